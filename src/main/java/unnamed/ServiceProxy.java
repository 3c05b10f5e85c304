/*
 * Binder client for ServiceApi: disconnect sends transaction code 2 with an empty parcel, and
 * setClientName writes the name into a parcel and sends code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends RemoteProxy implements ServiceApi {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void disconnect() throws RemoteException {
        sendTransaction(2, obtainParcel());
    }

    @Override
    public final void setClientName(String str) throws RemoteException {
        // The parcel comes from obtainParcel, so it already carries whatever header the base proxy
        // writes before the string.
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        sendTransaction(3, parcel);
    }
}
