/*
 * Passes ad callbacks to one EventLogger created at construction. A click starts the logger, an
 * error marks it failed with the error text, and an impression marks it successful. Errors and
 * impressions hand the logger to the AdEventSink given at construction. Every action first checks
 * the eventTracking flag at call time, and close and leave-application do nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zze;

public final class AdEventLogger implements AdListener2, AdEventListener, AdLifecycleListener {
    public final AdEventSink listener;
    /**
     * One instance is changed and submitted for both errors and impressions, so whatever an
     * earlier event set on it is still there at the next submit.
     */
    public final EventLogger eventLog;

    public AdEventLogger(Context context, AdEventSink adEventSink) {
        this.listener = adEventSink;
        this.eventLog = EventLogger.create(context, 13);
    }

    @Override
    public final void onAdClicked() {
        if (((Boolean) AdFlags.eventTracking.get()).booleanValue()) {
            // A click only starts the logger and submits nothing; a later error or impression
            // delivers it to the sink.
            this.eventLog.start();
        }
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdError(zze error) {
        if (((Boolean) AdFlags.eventTracking.get()).booleanValue()) {
            // The error's zza() result is turned into text and kept as the logged failure message.
            String message = error.zza().toString();
            EventLogger eventLogger = this.eventLog;
            eventLogger.setErrorMessage(message);
            eventLogger.setSuccess(false);
            this.listener.submit(eventLogger);
        }
    }

    @Override
    public final void onAdImpression() {
        if (((Boolean) AdFlags.eventTracking.get()).booleanValue()) {
            EventLogger eventLogger = this.eventLog;
            eventLogger.setSuccess(true);
            this.listener.submit(eventLogger);
        }
    }

    @Override
    public final void onAdLeftApplication() {
    }
}
