/*
 * Binder stub that receives native ad load callbacks over IPC and forwards them to the
 * RewardedAdForwarder held by a ForwarderHolder. zzdi decodes each transaction by code and calls
 * the matching method. Code 1 delivers a native ad mapper, which is stored in the NativeAdHolder
 * before the load is reported. Code 2 reports an error string, and code 3 reports a load failure.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class RtbNativeCallbackStub extends BinderStub implements NativeCallbackInterface {

    public final NativeAdHolder adHolder;
    public final ForwarderHolder forwarder;

    public RtbNativeCallbackStub(NativeAdHolder nativeAdHolder, ForwarderHolder forwarderHolder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
        this.adHolder = nativeAdHolder;
        this.forwarder = forwarderHolder;
    }

    @Override
    public final void onNativeAdMapperLoaded(NativeAdMapper iUnifiedNativeAdMapper) throws RemoteException {
        // The mapper is stored before onAdLoaded so that it is already in the holder when the load
        // is reported. It is null when the incoming binder was null.
        this.adHolder.nativeAdMapper = iUnifiedNativeAdMapper;
        ((RewardedAdForwarder) this.forwarder.forwarder).onAdLoaded();
    }


    @Override
    public final void onAdLoadFailed(zze adError) {
        ((RewardedAdForwarder) this.forwarder.forwarder).onAdFailed(adError);
    }

    @Override
    public final void onError(String str) {
        ((RewardedAdForwarder) this.forwarder.forwarder).reportError(0, str);
    }

    @Override
    public final boolean zzdi(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 3 each read their payload, check the parcel with enforceNoDataAvail,
        // dispatch, and share the writeNoException reply below. Any other code returns false
        // without replying.
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            NativeAdMapper iUnifiedNativeAdMapper = null;
            if (binder != null) {
                // A local binder whose interface is already a NativeAdMapper is used directly. A
                // remote one is wrapped in NativeAdMapperProxy.
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
                iUnifiedNativeAdMapper = queryLocalInterface instanceof NativeAdMapper ? (NativeAdMapper) queryLocalInterface : new NativeAdMapperProxy(binder);
            }
            ParcelUtils.enforceNoDataAvail(data);
            onNativeAdMapperLoaded(iUnifiedNativeAdMapper);
        } else if (code == 2) {
            String readString = data.readString();
            ParcelUtils.enforceNoDataAvail(data);
            onError(readString);
        } else if (code != 3) {
            return false;
        } else {
            zze adError = (zze) ParcelUtils.readTypedObject(data, zze.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            onAdLoadFailed(adError);
        }
        reply.writeNoException();
        return true;
    }
}
