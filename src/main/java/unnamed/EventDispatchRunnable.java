/*
 * Defers one of four actions until run, chosen by the kind each constructor fixes. Kind 0 reports
 * a rendered frame to the player's analytics, kind 1 marks and finishes a trace, kind 2 logs an
 * event on the tracker's response holder, and kind 3 logs a screen and posts a service task. Each
 * constructor stores matching payload and target types, so the casts in run hold for every object
 * built here, and each action receives the stored timestamp.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzea;

import java.util.Objects;

public final class EventDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; only the constructors set it, to 0, 1, 2 or 3.
     */
    public final int kind;
    public final Object payload;
    public final long timestamp;
    public final Object target;

    public EventDispatchRunnable(CallbackHolder holder, Object output, long timestamp) {
        this.kind = 0;
        this.payload = holder;
        this.target = output;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String detail = null;
        long time = this.timestamp;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CallbackHolder holder = (CallbackHolder) payload;

                String tag = PlayerUtil.TAG;

                PlayerComponentCallbacks callbacks = (PlayerComponentCallbacks) holder.callback;
                PlayerCore player = callbacks.player;

                AnalyticsHub analytics = player.analytics;
                AnalyticsEventTime eventTime = analytics.currentEventTime();
                // The frame event is always dispatched with id 26; listeners are queued and
                // flushed only when target is, by identity, the player's current video output.
                analytics.dispatch(eventTime, 26, new FrameRenderedEvent(eventTime, target, time));
                if (player.videoOutput == target) {
                    player.listeners.queue(26, PlayerEventInvokers.FIRST_FRAME);
                    player.listeners.flush();
                }
                return;
            }
            case 1: {
                TracedOperation operation = (TracedOperation) target;
                // The message is marked at the stored time before finish, which receives the
                // operation's toString text.
                operation.getTrace().mark(time, (String) payload);
                operation.getTrace().finish(operation.toString());
                return;
            }
            case 2: {
                AdLoadTracker tracker = (AdLoadTracker) target;
                ResponseHolder responseHolder = tracker.responseHolder;
                // With no response holder nothing is logged; the error's detail is read only from
                // a DetailedAdError and stays null otherwise.
                if (responseHolder != null) {
                    zzea error = (zzea) payload;
                    LoadState loadState = tracker.loadState;
                    if (error instanceof DetailedAdError) {
                        detail = ((DetailedAdError) error).detail;
                    }

                    int versionCode = tracker.adConfig.versionCode;
                    int attempt = tracker.getAttempt();
                    String requestId = tracker.getRequestId();
                    // The stored timestamp is logged under the fixed key name, together with the
                    // tracker's version code, attempt and request id.
                    long eventTime = this.timestamp;

                    String eventName = "paa";

                    responseHolder.logEvent(eventName, "pano_ts", eventTime, versionCode, attempt, detail, loadState, requestId);
                }
                return;
            }
            default: {
                ScreenTracker screenTracker = (ScreenTracker) target;
                screenTracker.logScreen((ScreenInfo) payload, false, time);
                screenTracker.pendingScreen = null;
                MeasurementHub hub = (MeasurementHub) screenTracker.hub;

                ServiceManager serviceManager = hub.getServiceManager();
                // run must execute on a thread that checkOnWorkerThread accepts, and readiness is
                // ensured before the task is posted.
                serviceManager.checkOnWorkerThread();
                serviceManager.ensureReady();

                serviceManager.post(new ServiceTask(serviceManager, null));
                return;
            }
        }
    }

    public EventDispatchRunnable(ScreenTracker screenTracker, ScreenInfo screen, long timestamp) {
        this.kind = 3;
        this.payload = screen;
        this.timestamp = timestamp;
        // A null tracker fails here, at construction, rather than later inside run.
        Objects.requireNonNull(screenTracker);
        this.target = screenTracker;
    }

    public EventDispatchRunnable(TracedOperation operation, String message, long timestamp) {
        this.kind = 1;
        this.payload = message;
        this.timestamp = timestamp;
        this.target = operation;
    }

    public EventDispatchRunnable(AdLoadTracker tracker, long timestamp, zzea error) {
        this.kind = 2;
        this.timestamp = timestamp;
        this.payload = error;
        this.target = tracker;
    }
}
