/*
 * Play services connection callbacks around a wp6 client and a zt6 result future. A failed
 * connection is reported into resultFuture. destroy marks the object disconnected and shuts the
 * client down while holding lock.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.concurrent.Executor;

public abstract class RemoteServiceConnection
        implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    public final zt6 resultFuture = new zt6();
    public wp6 client;
    public kq6 connector;
    public final Object lock = new Object();
    public boolean requested = false;

    public RemoteServiceConnection() {
        this.disconnected = false;
    }

    public static void attachCompletionListener(Context context, zt6 future, Executor executor) {
        // Returns without attaching anything unless at least one of af6.j and af6.h yields true.
        if (!(Boolean) af6.j.D() && !(Boolean) af6.h.D()) {
            return;
        }
        bi0 bi = new bi0(context, false);
        future.addListener(new fb8(future, 0, bi), executor);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        zzo.zzd("Disconnected from remote ad request service.");
        sg7 failure = new sg7(1);
        this.resultFuture.zzd(failure);
    }
    @Override
    public void onConnectionSuspended(int i) {


        zzo.zzd("Cannot connect to remote service, fallback to local instance.");

    }
    public boolean disconnected;
    /**
     * client must be assigned before this runs. Holding lock keeps the flag update and the
     * disconnect atomic with respect to other code synchronizing on the same object. disconnect is
     * called only while the client is connected or connecting.
     */
    public final void destroy() {
        synchronized (this.lock) {
            this.disconnected = true;
            if (this.client.isConnected() || this.client.isConnecting()) {
                this.client.disconnect();
            }
            Binder.flushPendingCommands();
        }
    }

}
