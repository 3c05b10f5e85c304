/*
 * z0 packs the callback (via l96.e) and then the string into the Parcel from zza, and sends it
 * through zzdf as code 1. The receiving side must read the fields in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelableProxy extends j96 implements mh6 {
    public ParcelableProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override
    public final void z0(eh6 callback, String string) throws RemoteException {
        Parcel data = this.zza();
        l96.e(data, callback);
        data.writeString(string);
        this.zzdf(1, data);
    }
}
