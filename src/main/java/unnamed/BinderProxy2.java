/*
 * Exposes a mutable binder field through asBinder; returns null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 implements BinderSource {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        IBinder binder = this.binder;
        return binder;
    }
}
