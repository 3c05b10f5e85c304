/*
 * Defers a timed call chosen by the kind each constructor fixes: kind 0 starts a TimedTracker,
 * kind 1 notifies a TimedCallback's listener with a true flag, and kind 2 stops the hub's time
 * tracker for a ScreenTracker. Each constructor pairs its kind with a matching target type, so the
 * casts in run hold for objects built here.
 */
package unnamed;

import java.util.Objects;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object target;

    public TaskRunnable2(TimedTracker tracker, long timestamp) {
        this.kind = 0;
        this.timestamp = timestamp;
        // Kinds 0 and 2 reject a null target here, at construction.
        Objects.requireNonNull(tracker);
        this.target = tracker;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.timestamp;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((TimedTracker) target).startAt(time);
                return;
            }
            case 1: {
                ((TimedCallback) target).listener.onTime(time, true);
                return;
            }
            default: {
                ScreenTracker screenTracker = (ScreenTracker) target;
                TimedTracker tracker = ((MeasurementHub) screenTracker.hub).timeTracker;
                // The tracker is checked before stopAt, and pendingScreen is cleared only after
                // stopAt returns.
                MeasurementHub.checkInitialized(tracker);
                tracker.stopAt(time);
                screenTracker.pendingScreen = null;
                return;
            }
        }
    }

    public TaskRunnable2(TimedCallback callback, long timestamp) {
        this.kind = 1;
        this.target = callback;
        this.timestamp = timestamp;
    }

    public TaskRunnable2(ScreenTracker screenTracker, long timestamp) {
        this.kind = 2;
        this.timestamp = timestamp;
        Objects.requireNonNull(screenTracker);
        this.target = screenTracker;
    }
}
