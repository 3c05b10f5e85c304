/*
 * Most callbacks go unchanged to the delegate set by setDelegate, while zzj, f, r1 and z reach the
 * listener set by t0. Every method synchronizes on this forwarder, and those that read listener
 * state also lock the listener itself. A receiver that is not yet set turns the matching call into
 * a no-op, and p1 does nothing at all.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Forwards ad events to a delegate listener and reports load results to a callback.
 */
public final class RewardedAdForwarder extends pm6 implements y47 {
    /**
     * Set through t0. Its a flag gates error delivery: r1 and z deliver only while it is false,
     * and each sets it to true.
     */
    public k64 listener;
    /**
     * Set through setDelegate; receives every pass-through callback.
     */
    public qm6 delegate;

    @Override
    public final synchronized void zzj() throws RemoteException {
        if (this.delegate != null)
            this.delegate.zzj();
        if (this.listener == null) return;
        synchronized (this.listener) {
            zt6 callback = (zt6) this.listener.c;
            callback.zzc(null);
        }
    }

    @Override
    public final synchronized void zze() throws RemoteException {
        if (this.delegate != null) this.delegate.zze();
    }

    @Override
    public final synchronized void zzf() throws RemoteException {
        if (this.delegate != null) this.delegate.zzf();
    }

    @Override
    public final synchronized void zzh() throws RemoteException {
        if (this.delegate != null) this.delegate.zzh();
    }

    @Override
    public final synchronized void zzi() throws RemoteException {
        if (this.delegate != null) this.delegate.zzi();
    }

    @Override
    public final synchronized void zzq() throws RemoteException {
        if (this.delegate != null) this.delegate.zzq();
    }

    @Override
    public final synchronized void Y() throws RemoteException {
        if (this.delegate != null) this.delegate.Y();
    }

    @Override
    public final synchronized void w() throws RemoteException {
        if (this.delegate != null) this.delegate.w();
    }

    @Override
    public final synchronized void zzz() throws RemoteException {
        if (this.delegate != null) this.delegate.zzz();
    }

    @Override
    public final synchronized void G() throws RemoteException {
        if (this.delegate != null) this.delegate.G();
    }

    @Override
    public final synchronized void zzk() throws RemoteException {
        if (this.delegate != null) this.delegate.zzk();
    }

    @Override
    public final synchronized void zzo() throws RemoteException {
        if (this.delegate != null) this.delegate.zzo();
    }

    @Override
    public final synchronized void zzs(int errorCode) {
        if (this.delegate != null) this.delegate.zzs(errorCode);
    }

    @Override
    public final synchronized void f(int code) {
        // Passes the code to the listener's c method without taking its lock or touching the a
        // flag.
        if (this.listener != null) this.listener.c(code);
    }

    @Override
    public final synchronized void zzv(String adUnitId) throws RemoteException {
        if (this.delegate != null) this.delegate.zzv(adUnitId);
    }

    @Override
    public final synchronized void r1(int code, String message) {
        // A null message is replaced by text that hk7.c builds from the code and the listener's b
        // object. The error is wrapped in a zze with undefined as its third argument and nulls
        // after it.
        if (this.listener == null) return;
        synchronized (this.listener) {
            // The check and set of a happen under the listener lock, so when r1 and z race, only
            // the first delivers an error.
            if (!this.listener.a) {
                this.listener.a = true;
                if (message == null) {
                    message = hk7.c(code, ((ii7) this.listener.b).a);
                }
                this.listener.e(new zze(code, message, "undefined", null, null));
            }
        }
    }

    @Override
    public final synchronized void C(zze error) throws RemoteException {
        if (this.delegate != null) this.delegate.C(error);
    }

    @Override
    public final synchronized void k0(String type, String data) throws RemoteException {
        if (this.delegate != null) this.delegate.k0(type, data);
    }

    /**
     * Stores an ik7 as the qm6 delegate. Because every method locks this object, a replacement
     * never takes effect in the middle of a forwarded call.
     */
    public final synchronized void setDelegate(ik7 adapterDelegate) {
        this.delegate = adapterDelegate;
    }

    @Override
    public final synchronized void t0(k64 customEventCallback) {
        this.listener = customEventCallback;
    }

    @Override
    public final synchronized void l1(cr6 internalListener) throws RemoteException {
        if (this.delegate != null) this.delegate.l1(internalListener);
    }

    /**
     * Ignores its arguments; neither receiver sees this event.
     */
    @Override
    public final synchronized void p1(eh6 internalRewardedListener, String transactionId) {
    }

    @Override
    public final synchronized void z(zze error) {
        // Same once-only delivery as r1, but the given error is passed through unchanged.
        if (this.listener == null) return;
        synchronized (this.listener) {
            if (!this.listener.a) {
                this.listener.a = true;
                this.listener.e(error);
            }
        }
    }

    @Override
    public final synchronized void R(ar6 rewardItem) {
        if (this.delegate != null) this.delegate.R(rewardItem);
    }
}
