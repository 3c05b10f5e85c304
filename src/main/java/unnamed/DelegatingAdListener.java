/*
 * Forwards each ad event to the listener currently held in the atomic delegate and does nothing
 * while that is empty. A remote-call failure or null pointer during the call is caught and
 * reported with a message instead of propagating.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdt;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzo;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingAdListener implements AdEventListener {
    public final AtomicReference delegate = new AtomicReference();

    @Override
    public final void onAdEvent(zzt event) {
        // The delegate is read once, so a concurrent swap cannot change the listener between the
        // null check and the call.
        Object listener = this.delegate.get();
        if (listener != null) {
            try {
                ((zzdt)listener).zze(event);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }

        }
    }
}
