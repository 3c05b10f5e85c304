/*
 * Keeps the latest active-view state of an ad web view and, when needsUpdate is set, encodes it to
 * JSON and hands it to the executor on each event. Events overwrite activeViewInfo in place, so
 * every update sends the newest state.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveViewTracker implements ActiveViewListener {
  public boolean needsUpdate = false;
  public boolean ignoreSource = false;
  public final ActiveViewInfo activeViewInfo = new ActiveViewInfo();

  public AdWebView webView;

  public final Executor executor;
  public final JsonEncoder jsonEncoder;

  public final Clock clock;

  public ActiveViewTracker(Executor taskRunner, JsonEncoder jsonEncoder, Clock clock) {
    this.executor = taskRunner;
    this.jsonEncoder = jsonEncoder;
    this.clock = clock;
  }

  @Override
  public final void onActiveViewEvent(ActiveViewEvent event) {
    // When ignoreSource is set, every event counts as not visible, whatever the event reports.
    boolean isVisible = ignoreSource ? false : event.visible;
    activeViewInfo.active = isVisible;
    activeViewInfo.timestamp = clock.elapsedRealtime();
    activeViewInfo.event = event;
    if (needsUpdate) {
      sendActiveViewUpdate();
    }
  }

  public final void sendActiveViewUpdate() {
    try {
      JSONObject json = jsonEncoder.encode(activeViewInfo);

      // With no web view there is nothing to update, so the encoded JSON is dropped.
      if (this.webView != null) {
        executor.execute(new ChangeRunnable(this, 27, json));
      }
    } catch (JSONException e) {
      zze.zzb("Failed to call video active view js", e);
    }
  }
}
