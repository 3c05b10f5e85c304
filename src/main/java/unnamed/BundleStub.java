/*
 * Binder stub that accepts only transaction code 1: it reads a Bundle from the incoming parcel,
 * requires that no data remains after it, and hands the Bundle to onBundleReceived; any other code
 * returns false as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleStub extends BinderStub {
    public BundleStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        if (code == 1) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel);
            ParcelUtils.enforceNoDataAvail(parcel);
            onBundleReceived(bundle);
            return true;
        }
        return false;
    }

    public abstract void onBundleReceived(Bundle bundle);
}
