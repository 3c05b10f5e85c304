/*
 * Parcelable that writes itself into a parcel as a strong binder reference instead of as field
 * data.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBinder implements Parcelable {

    public static final Parcelable.Creator<ParcelableBinder> CREATOR = new ParcelableCreator(2);
    public BinderInterface binder;

    /**
     * Empty by default; the class is not final, so subclasses may override it.
     */
    public void onExtras(int i, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Locking on this makes concurrent writes share one stub instead of racing to create two.
        synchronized (this) {
            // The binder stub is created lazily on first write
            if (this.binder == null) {
                this.binder = new BinderStub(this);
            }
            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }
}
