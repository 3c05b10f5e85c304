/*
 * Binder stub registered under the IRewardedCallback descriptor. zzdi decodes incoming
 * transactions, and each handler forwards to the RewardedAdForwarder found in the c field of the
 * stored ii7. The si7 constructor argument is not kept.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedCallbackStub extends k96 implements sn6 {
    public final ii7 adapter;

    public RewardedCallbackStub(si7 adapterImpl, ii7 rewardedAdOptions) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        this.adapter = rewardedAdOptions;
    }

    @Override
    public final void a(zze adError) {
        RewardedAdForwarder listener = (RewardedAdForwarder) this.adapter.c;
        listener.z(adError);
    }

    @Override
    public final boolean zzdi(int opCode, Parcel in, Parcel out, int flags) throws RemoteException {
        // Codes 2, 3 and 4 map to zze, zzf and a. Any other code returns false without a reply,
        // and only handled codes write the no-exception reply. Code 3 reads a string and code 4 a
        // zze parcelable, each followed by a ParcelUtils.f call on the same parcel.
        switch (opCode) {
            case 2:
                this.zze();
                break;
            case 3:
                String errorMessage = in.readString();
                ParcelUtils.f(in);
                this.zzf(errorMessage);
                break;
            case 4:
                zze adError = (zze) ParcelUtils.b(in, zze.CREATOR);
                ParcelUtils.f(in);
                this.a(adError);
                break;
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }

    @Override
    public final void zze() throws RemoteException {
        RewardedAdForwarder listener = (RewardedAdForwarder) this.adapter.c;
        listener.zzj();
    }

    @Override
    public final void zzf(String message) {
        RewardedAdForwarder listener = (RewardedAdForwarder) this.adapter.c;
        // Reports through r1 with code 0, so a null message gets its text from hk7.c for code 0.
        listener.r1(0, message);
    }
}
