/*
 * Remote API proxy built on an IBinder and a string, both passed unchanged to its base class.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends RemoteProxy implements RemoteApi {
    public BinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
