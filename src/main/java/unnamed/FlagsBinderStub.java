/*
 * Binder stub that handles only transaction code 1. For that code it passes a FlagsError about
 * flags accessed before initialization to zzt.zzh().d and writes a no-exception reply. Every other
 * code returns false and is left unhandled.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.zzt;

public final class FlagsBinderStub extends BinderStubBase {
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        zzt.zzh().d("FlagsAccessedBeforeInitialized", new FlagsError("Flags were accessed before initialized."));
        parcel2.writeNoException();
        return true;
    }

    public FlagsBinderStub(String str) {
        super(str);
    }
}
