/*
 * Holds a bottom sheet's layout and behavior settings so they survive being saved and restored
 * through a Parcel. Instances come either from a live BottomSheetBehavior, capturing its current
 * values, or from a Parcel written earlier by writeToParcel. The Parcel constructor and
 * writeToParcel must handle the five values in exactly the same order, after the parent state, or
 * restored values land in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * State persisted across instances
 */
public final class BottomSheetSavedState extends ParcelableState
{
    /**
     * Creator that Android uses to rebuild saved instances of this class from a Parcel.
     */
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new StateCreator(1);
    public final int peekHeight;
    public final int state;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;
    
    public BottomSheetSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        this.peekHeight = parcel.readInt();
        this.state = parcel.readInt();
        // Booleans travel as ints, and only 1 reads back as true, so any other stored value
        // becomes false.
        this.fitToContents = (parcel.readInt() == 1);
        this.hideable = (parcel.readInt() == 1);
        this.skipCollapsed = (parcel.readInt() == 1);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Parent state is written first because the Parcel constructor lets the parent read its
        // part before reading these fields.
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.state);
        parcel.writeInt((int)(this.fitToContents ? 1 : 0));
        parcel.writeInt((int)(this.hideable ? 1 : 0));
        parcel.writeInt((int)(this.skipCollapsed ? 1 : 0));
    }
    
    public BottomSheetSavedState(final BottomSheetBehavior<?> bottomSheetBehavior) {
        // Starts from the empty parent state, since only the behavior's own values are captured
        // here.
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = bottomSheetBehavior.L;
        this.state = bottomSheetBehavior.e;
        this.fitToContents = bottomSheetBehavior.b;
        this.hideable = bottomSheetBehavior.I;
        this.skipCollapsed = bottomSheetBehavior.J;
    }
}
