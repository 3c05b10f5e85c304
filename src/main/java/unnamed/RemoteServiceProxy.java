/*
 * Binder proxy whose getDelegate sends request code 20 with a new request and reads the reply as a
 * WrappedObject.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteServiceProxy extends RemoteProxy {

  public RemoteServiceProxy(IBinder iBinder, String descriptor) {
    super(iBinder, descriptor);
  }

  public final WrappedObject getDelegate() throws RemoteException {
    return ParcelResults.readWrapper(sendRequest(20, newRequest()));
  }

}
