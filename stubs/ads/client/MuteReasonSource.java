// Stand-in for the ad SDK's AIDL interface of a mute-this-ad reason.
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface MuteReasonSource extends IInterface {
  String getReasonId() throws RemoteException;

  String getReasonText() throws RemoteException;
}
