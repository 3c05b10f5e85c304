/*
 * Holds a package name, id and Notification and sends them to a NotifyService through the binder
 * of its NotifyServiceProxy. The argument is cast to NotifyServiceProxy, so any other
 * implementation fails with ClassCastException.
 */
package unnamed;

import android.app.Notification;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotifyTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    // Sends the notification through the service binder as a one-way call.
    public final void sendTo(NotifyService INm) throws RemoteException {
        String pkg = this.packageName;
        int idx = this.id;
        Notification n = this.notification;
        NotifyServiceProxy proxy = (NotifyServiceProxy) INm;
        Parcel parcel = Parcel.obtain();
        try {
            // The write order must match what the service reads: token, package, id, a null tag,
            // the presence flag, then the notification.
            parcel.writeInterfaceToken(NotifyService.INTERFACE_TOKEN);
            parcel.writeString(pkg);
            parcel.writeInt(idx);
            parcel.writeString(null);
            // Marks the following notification as present.
            parcel.writeInt(1);
            n.writeToParcel(parcel, 0);
            // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so there is no reply
            // parcel and the call does not wait for the service.
            proxy.remote.transact(1, parcel, null, 1);
        } finally {
            // The parcel is recycled even when transact throws.
            parcel.recycle();
        }
    }

    @Override
    public final String toString() {
        return "NotifyTask[packageName:" + this.packageName + ", id:" + this.id + ", tag:" + null + "]";
    }
}
