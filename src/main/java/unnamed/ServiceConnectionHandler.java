/*
 * Connection callbacks for a Play services client that report to a ServiceResultCallback. When the
 * client connects, the service is fetched from the holder's client and passed on, and a
 * DeadObjectException from that fetch is sent to onError instead. A suspended connection is also
 * reported to onError, as a RuntimeException that names the cause.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceConnectionHandler implements BaseGmsClient.BaseConnectionCallbacks {
    public final ServiceResultCallback callback;
    public final ServiceClientHolder holder;

    public ServiceConnectionHandler(ServiceClientHolder holder, ServiceResultCallback callback) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
    public final void onConnected(Bundle bundle) {
        try {
            // The service object is cast to RemoteService before it is handed over.
            this.callback.onServiceConnected((RemoteService) this.holder.client.getService());
        } catch (DeadObjectException e) {
            this.callback.onError(e);
        }
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
    public final void onConnectionSuspended(int cause) {
        // The builder's capacity is the 23 characters of "onConnectionSuspended: " plus the digits
        // of cause. For example, cause 1 gives a capacity of 24.
        String message = MessageFormatter.appendAndBuild(new StringBuilder(String.valueOf(cause).length() + 23), "onConnectionSuspended: ", cause);
        this.callback.onError(new RuntimeException(message));
    }
}
