/*
 * Client-side Binder proxy for the signal generator interface named in the constructor. Each call
 * obtains a Parcel, writes its arguments in a fixed order and sends a transaction with its own
 * code: 1, 8 or 11. The remote side reads arguments in that same order, so changing a write order
 * or a code breaks the call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignalGeneratorProxy extends RemoteProxy implements SignalGenerator {
    public SignalGeneratorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final void generateSignals(DynamicObject context, SignalRequest request, SignalParams params) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeValue(parcel, context);
        ParcelUtils.writeParcelable(parcel, request);
        ParcelUtils.writeValue(parcel, params);
        // Sent with no reply read back, so nothing returns to the caller except a thrown
        // RemoteException.
        transactVoid(1, parcel);
    }

    @Override
    public final void sendEvent(DynamicObject context) throws RemoteException {
        Parcel cd = obtainParcel();
        ParcelUtils.writeValue(cd, context);
        transactVoid(8, cd);
    }

    @Override
    public final DynamicObject generateSignal(DynamicObject context, DynamicObject extras, String intent, DynamicObject dynamicObject) throws RemoteException {
        Parcel cd = obtainParcel();
        ParcelUtils.writeValue(cd, context);
        ParcelUtils.writeValue(cd, extras);
        cd.writeString(intent);
        ParcelUtils.writeValue(cd, dynamicObject);
        // Only this call reads a reply, which is unwrapped into the returned DynamicObject.
        return ParcelResults.unwrap(transactWithReply(11, cd));
    }
}
