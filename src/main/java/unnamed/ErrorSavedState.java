/*
 * Saves a text input's error text and error-enabled flag by parcelling them after the superclass
 * state. The parcel constructor reads them in the order writeToParcel writes them: super state,
 * the CharSequence, then an int where 1 means enabled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ErrorSavedState extends ParcelableState {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new CreatorFactory(11);
    public CharSequence error;
    public boolean isErrorEnabled;

    public ErrorSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.isErrorEnabled = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        TextUtils.writeToParcel(this.error, out, flags);
        out.writeInt(this.isErrorEnabled ? 1 : 0);
    }

    public ErrorSavedState(Parcelable superState) {
        // Here the fields keep Java defaults, a null error and a false flag, until the caller sets
        // them.
        super(superState);
    }
}
