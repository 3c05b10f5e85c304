/*
 * Schedules a callback at a given time, or a task at a given time under a coroutine context, which
 * returns a ScheduledJob.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface EventScheduler {
    void schedule(long time, ScheduleCallback callback);

    ScheduledJob scheduleWithContext(long time, ScheduleTask task, CoroutineContext context);
}
