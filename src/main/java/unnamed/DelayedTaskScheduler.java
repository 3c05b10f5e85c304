/*
 * Runs a subclass's run() after a delay by posting one FadeRunnable, built over this scheduler and
 * the runtime, to a main-looper Handler that every instance shares. schedule always cancels first,
 * so each call leaves at most one post of this instance queued. cancel removes that post and
 * resets lastScheduledTime to 0.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

public abstract class DelayedTaskScheduler {
    public static volatile LooperHandler mainHandler;
    public final FadeRunnable postedTask;
    public final ServiceRuntime runtime;
    public volatile long lastScheduledTime;

    public DelayedTaskScheduler(ServiceRuntime runtime) {
        Preconditions.checkNotNull(runtime);
        this.runtime = runtime;
        this.postedTask = new FadeRunnable(17, this, runtime, false);
    }

    /**
     * A negative delay only cancels. Otherwise the clock time is stamped before posting, and a
     * false result from postDelayed is logged as a warning with the delay rather than thrown.
     */
    public final void schedule(long delay) {
        cancel();
        if (delay >= 0) {
            ServiceRuntime runtime = this.runtime;
            this.lastScheduledTime = runtime.getClock().currentTimeMillis();
            if (!handler().postDelayed(this.postedTask, delay)) {
                runtime.getMonitor().warning.log(delay, "Failed to schedule delayed post. time");
            }
        }
    }

    public final void cancel() {
        this.lastScheduledTime = 0L;
        handler().removeCallbacks(this.postedTask);
    }

    public abstract void run();

    // One handler on the main looper is shared by all schedulers and created on first use.
    public final Handler handler() {
        LooperHandler handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedTaskScheduler.class) {
            if (mainHandler == null) {
                mainHandler = new LooperHandler(this.runtime.getContext().getMainLooper());
            }

            handler = mainHandler;
        }
        return handler;
    }
}
