/*
 * Binder stub for an ads initialization callback. asInterface turns an IBinder into an
 * InitializationCallback. Incoming transaction code 1 is unpacked into a list of adapter statuses
 * and handed to onInitialized.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public abstract class InitializationCallbackStub extends BaseBinderStub implements InitializationCallback {
    public InitializationCallbackStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    public static InitializationCallback asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        // A binder in the same process returns its local object, so no parceling is needed. A
        // remote binder is wrapped in a proxy under the same descriptor.
        return iInterface instanceof InitializationCallback ? (InitializationCallback) iInterface : new InitializationCallbackProxy(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Any other transaction code is reported as not handled.
        if (i != 1) {
            return false;
        }
        ArrayList statuses = parcel.createTypedArrayList(AdapterStatusEntry.CREATOR);
        // The parcel check runs before the callback, and the reply gets no-exception only after
        // onInitialized returns.
        ParcelUtils.ensureConsumed(parcel);
        this.onInitialized(statuses);
        parcel2.writeNoException();
        return true;
    }
}
