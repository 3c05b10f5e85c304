/*
 * Writes timing fields into a shared stats message. execute gets the current time by invoking the
 * inherited method reflectively with no receiver and, while holding the wrapper's lock, stores it
 * as the current time. A non-zero elapsedStart also stores the start time and the difference as
 * duration: start 1000 and now 1600 give 600.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class TimestampWriteTask extends CollectorBase {
   public final long elapsedStart;

   public TimestampWriteTask(TaskContext context, ExecutionPolicy policy, long elapsedStart, int index) {
      super(context, "", "", policy, index, 25);
      this.elapsedStart = elapsedStart;
   }

   @Override
   public final void execute() throws IllegalAccessException, InvocationTargetException {
      long now = (Long) method.invoke(null, null);
      BaseWrapper wrapper = this.wrapper;
      synchronized (wrapper) {
         wrapper.ensureMutable();
         ((StatsBuilder) wrapper.message).setCurrentTime(now);
         long start = this.elapsedStart;
         if (start != 0L) {
            wrapper.ensureMutable();
            ((StatsBuilder) wrapper.message).setDuration(now - start);
            wrapper.ensureMutable();
            ((StatsBuilder) wrapper.message).setStartTime(start);
         }
      }
   }
}
