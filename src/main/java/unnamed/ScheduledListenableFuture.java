/*
 * Future whose work is a task scheduled on the given TaskScheduler. Delay and ordering queries go
 * to that scheduled future, and cancelling this future cancels the scheduled task too.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledListenableFuture extends AbstractFutureBase implements ScheduledFuture {
    public final ScheduledFuture future;

    public ScheduledListenableFuture(TaskScheduler taskScheduler) {
        // The scheduled ConfirmCallback receives this object, so the task can act on this future
        // when it runs.
        this.future = taskScheduler.schedule(new ConfirmCallback(15, this));
    }

    @Override
    public final void cancelFuture() {
        // The scheduled task is interrupted only when this future was cancelled with interruption,
        // as recorded in its Cancellation value.
        this.future.cancel(this.value instanceof Cancellation && ((Cancellation) this.value).wasInterrupted);
    }

    @Override
    public final int compareTo(Object obj) {
        return this.future.compareTo((Delayed) obj);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }
}
