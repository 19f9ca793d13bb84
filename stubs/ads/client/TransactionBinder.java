// Stand-in for the ad SDK's Binder base: attaches itself as the local interface of its descriptor,
// checks the interface token of each call and hands it to dispatchTransaction.
package ads.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class TransactionBinder extends Binder implements IInterface {
  public TransactionBinder(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
      data.enforceInterface(getInterfaceDescriptor());
      if (dispatchTransaction(code, data, reply, flags)) {
        return true;
      }
    }
    return super.onTransact(code, data, reply, flags);
  }

  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    return false;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
