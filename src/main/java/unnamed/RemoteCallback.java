/*
 * Binder callback with six notifications: a signal with a string, a byte payload, integer error
 * and status codes, completion and start. Each may throw RemoteException across the process
 * boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {

    void onSignal(RemoteValue remoteObject, String str) throws RemoteException;

    void onPayload(byte[] remoteObject) throws RemoteException;

    void onError(int remoteObject) throws RemoteException;

    void onStatus(int remoteObject) throws RemoteException;

    void onComplete() throws RemoteException;

    void onStarted() throws RemoteException;
}
