/*
 * Decodes incoming binder transactions for the app-open ad load callback interface and turns them
 * into calls to onAdLoaded or onAdFailedToLoad, which subclasses implement.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AppOpenAdLoadCallbackStub extends BinderStub implements AppOpenAdLoadCallback {
    public AppOpenAdLoadCallbackStub() {
        // The descriptor names the interface this stub answers for.
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    // Code 1 delivers the loaded ad, code 2 is read and ignored, code 3 delivers a load error.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            AppOpenAdHandle appOpenAd;
            IBinder readStrongBinder = data.readStrongBinder();
            // A null binder yields a null ad; otherwise an implementation found in the same
            // process is used directly and any other binder is wrapped in AppOpenAdHandleProxy.
            if (readStrongBinder == null) {
                appOpenAd = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                if (queryLocalInterface instanceof AppOpenAdHandle) {
                    appOpenAd = (AppOpenAdHandle) queryLocalInterface;
                } else {
                    appOpenAd = new AppOpenAdHandleProxy(readStrongBinder);
                }
            }
            ParcelUtils.ensureFullyRead(data);
            onAdLoaded(appOpenAd);
            reply.writeNoException();
        } else if (code == 2) {
            data.readInt();
            ParcelUtils.ensureFullyRead(data);
            reply.writeNoException();
        } else if (code != 3) {
            // Any code other than 1, 2 or 3 returns false, reporting the transaction as unhandled.
            return false;
        } else {
            // The error is read with the parcelable type's CREATOR before the failure callback
            // runs.
            zze error = (zze) ParcelUtils.readParcelable(data, zze.CREATOR);
            ParcelUtils.ensureFullyRead(data);
            onAdFailedToLoad(error);
            reply.writeNoException();
        }
        return true;
    }
}
