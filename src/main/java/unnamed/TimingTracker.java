/*
 * Tracks request counts and timing under one lock. record stores the first and latest timestamps
 * and increments count and counter, and rollback undoes one increment of both when its flag is on.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;

public final class TimingTracker {
   public long firstValue = -1;
   public long lastValue = -1;
   /**
    * Both counters start at -1, so the first counted request brings them to 0.
    */
   public int count = -1;
   public int counter = -1;
   public long elapsed = 0;
   public final zzj util;
   public final String name;
   public int scheduled = 0;
    public int rejected = 0;
    public int dropped = 0;
    public final Object lock = new Object();

    public TimingTracker(String name, zzj util) {
        this.name = name;
        this.util = util;
   }

    public final void record(zzm request, long timestamp) {
      synchronized (this.lock) {
         long currentTime = this.util.zzm();
         long currentTimeMillis = zzt.zzk().currentTimeMillis();
         if (this.firstValue == -1L) {
            // On the first record only, counter restarts at -1 when the gap between the current
            // time and util.zzm() exceeds the flagged threshold; otherwise it continues from
            // util.zzo().
            if (currentTimeMillis - currentTime > (long)zzbd.zzc().a(FlagConstants.COUNTER_RESET_THRESHOLD)) {
               this.counter = -1;
            } else {
               this.counter = this.util.zzo();
            }

            this.firstValue = timestamp;
            this.lastValue = timestamp;
         } else {
            this.lastValue = timestamp;
         }

         // Requests marked with "gw" == 1 are only counted when the flag allows it.
         if (((Boolean)zzbd.zzc().a(FlagConstants.COUNT_GW_REQUESTS)).booleanValue() || request.zzc == null || request.zzc.getInt("gw", 2) != 1) {
            ++this.count;
            ++this.counter;
            // When counter reaches 0 a new span starts: elapsed resets and the current time goes
            // to util.zzp. Later requests measure elapsed from util.zzq().
            if (this.counter == 0) {
               this.elapsed = 0L;
               this.util.zzp(currentTimeMillis);
            } else {
               this.elapsed = currentTimeMillis - this.util.zzq();
            }
         }

      }
   }

    public final void rollback() {
        if ((Boolean) RollbackFlags.ENABLED.getValue()) {
            synchronized (this.lock) {
                --this.count;
                --this.counter;
            }
        }

    }
}
