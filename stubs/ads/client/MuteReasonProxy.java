// Stand-in for the ad SDK's AIDL proxy of a mute-this-ad reason in another process: each getter is
// a transaction (1 the id, 2 the text) on the remote binder.
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MuteReasonProxy implements MuteReasonSource {
  static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IMuteThisAdReason";

  private final IBinder remote;

  public MuteReasonProxy(IBinder remote) {
    this.remote = remote;
  }

  private String call(int code) throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      remote.transact(code, data, reply, 0);
      reply.readException();
      return reply.readString();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public String getReasonId() throws RemoteException {
    return call(1);
  }

  @Override
  public String getReasonText() throws RemoteException {
    return call(2);
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
