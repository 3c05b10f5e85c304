/*
 * Single action whose execution may fail with a RemoteException or ActionException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteAction {
    void execute() throws RemoteException, ActionException;
}
