/*
 * Binder stub that receives H5 ads events over IPC and forwards each event string unchanged to an
 * OnH5AdsEventListener.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;

public final class H5AdsEventListenerStub extends BinderStub implements H5AdsEventApi {

    public final OnH5AdsEventListener listener;

    public H5AdsEventListenerStub(OnH5AdsEventListener onH5AdsEventListener) {
        super("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
        this.listener = onH5AdsEventListener;
    }

    @Override
    public final void onH5AdsEvent(String str) {
        this.listener.onH5AdsEvent(str);
    }

    @Override
    public final boolean zzdi(int code, Parcel data, Parcel reply, int flags) {
        // Transaction code 1 carries a single string, which is read and checked with
        // enforceNoDataAvail before dispatch. Any other code returns false and writes no reply.
        if (code == 1) {
            String string = data.readString();
            ParcelUtils.enforceNoDataAvail(data);
            onH5AdsEvent(string);
            reply.writeNoException();
        } else {
            return false;
        }
        return true;
    }
}
