/*
 * Binder stub that handles only transaction code 1: it reads one Bundle from the incoming parcel,
 * hands it to the subclass through onBundle and writes a no-exception reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends BaseBinder {
    public BundleCallbackStub(String DESCRIPTOR) {
        super(DESCRIPTOR);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes return false without reading the parcel or writing a reply.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(data);
        ParcelHelper.ensureConsumed(data);
        onBundle(bundle);
        reply.writeNoException();
        return true;
    }

    public abstract void onBundle(Bundle bundle);
}
