/*
 * Base for scheduled work that records wall-clock and elapsed time from the owner's clock at
 * construction, then runs execute unless the owner was cancelled first.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

import java.util.Objects;

public abstract class TimedTask implements Runnable {
   public final TaskScheduler owner;
   public final long startElapsedTime;
   public final long startWallTime;
   public final boolean notifyOnFailure;

   public TimedTask(TaskScheduler owner, boolean notifyOnFailure) {
      Objects.requireNonNull(owner);
      this.owner = owner;
      Clock clock = owner.clock;
      this.startWallTime = clock.currentTimeMillis();
      this.startElapsedTime = clock.elapsedRealtime();
      this.notifyOnFailure = notifyOnFailure;
   }

   public abstract void execute();

   public void onFinished() {
   }

   /**
    * onFinished runs when the task is skipped or after a failure reported to the owner, but not
    * after a successful execute, so that path does its own finishing if it needs any.
    */
   @Override
   public final void run() {
      TaskScheduler owner = this.owner;
      if (owner.cancelled) {
         this.onFinished();
      } else {
         try {
            this.execute();
         } catch (Exception e) {
            owner.handleFailure(e, false, this.notifyOnFailure);
            this.onFinished();
         }

      }
   }
}
