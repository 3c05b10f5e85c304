/*
 * Runs one deferred call on a MeasurementProxy's service, with action choosing the call. 0 sets a
 * conditional user property from a Bundle, 1 sets the measurement-enabled flag, 2 requests a batch
 * upload through a wrapped callback, and any other value registers an event listener. Each branch
 * passes proxy.service through Preconditions.checkNotNull, so execute throws NullPointerException
 * while the service is null.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceTask extends TimedTask {
   public final int action;
   public final Object argument;
   public final MeasurementProxy proxy;

   /**
    * This constructor always creates action 1, the enabled-flag call.
    */
   public ServiceTask(MeasurementProxy proxy, Boolean enabled) {
      super(proxy, true);
      this.action = 1;
      this.argument = enabled;
      this.proxy = proxy;
   }

   @Override
   public final void execute() {
      switch (action) {
         case 0:
            // Only actions 0 and 1 pass the inherited timestamp along with their argument.
            Preconditions.checkNotNull(proxy.service).setConditionalUserProperty((Bundle) this.argument, timestamp);
            return;
         case 1:
            Preconditions.checkNotNull(proxy.service).setMeasurementEnabled((Boolean) this.argument, timestamp);
            return;
         case 2:
            {
               MeasurementService service = Preconditions.checkNotNull(proxy.service);
               UploadBatchesCallback callback = (UploadBatchesCallback) this.argument;
               // The wrapper receives this task as well as the caller's callback.
               service.retrieveAndUploadBatches(new BatchesCallbackWrapper(this, callback));
               return;
            }
         default:
            Preconditions.checkNotNull(proxy.service).registerOnMeasurementEventListener((MeasurementEventListener) this.argument);
            return;
      }
   }

   public ServiceTask(MeasurementProxy proxy, Object argument, int action) {
      super(proxy, true);
      this.action = action;
      this.argument = argument;
      this.proxy = proxy;
   }
}
