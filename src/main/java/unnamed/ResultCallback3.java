/*
 * Binder callback interface that delivers one Payload result; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback3 extends IInterface {
	void onResult(Payload payload) throws RemoteException;
}
