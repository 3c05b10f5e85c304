/*
 * Contract for tracking ad events by TrackEventType. An event is started, with or without
 * parameters, then finished with the ad type, tracking parameters and an optional error, or
 * cleared. The tracker also exposes its event configuration, its key and the tracking URLs for
 * each event type.
 */
package unnamed;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;

public interface EventTracker {
   void clearEvent(TrackEventType eventType);

   void eventFinish(TrackEventType eventType, AdsType adsType, TrackingParams params, TrackingError error);

   void eventStart(TrackEventType eventType);

   void eventStart(TrackEventType eventType, StartParams params);

   AdExtension.EventConfiguration getEventConfiguration();

   Object getTrackingKey();

   List getTrackingUrls(TrackEventType eventType);
}
