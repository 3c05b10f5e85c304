/*
 * Binder interface with a single release call, which may fail with RemoteException across the
 * process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ReleasableService extends IInterface {

	void release() throws RemoteException;

}
