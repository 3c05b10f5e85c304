/*
 * Binder callback interface whose methods may throw RemoteException; two of them receive an
 * ObjectWrapper argument.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventCallback2 extends IInterface {
    void clearListeners() throws RemoteException;

    void onEventCompleted(ObjectWrapper objectWrapper) throws RemoteException;

    void onEventReceived(ObjectWrapper objectWrapper) throws RemoteException;
}
