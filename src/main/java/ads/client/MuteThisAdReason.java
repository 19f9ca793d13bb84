/*
 * Binder stub carrying a fixed mute reason, an id and display text, that answers remote reads of
 * either string and turns incoming binders back into the reason interface.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MuteThisAdReason extends TransactionBinder implements MuteReasonSource {

  public final String reasonId;

  public final String reasonText;

  public MuteThisAdReason(String reasonId, String reasonText) {
    super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    this.reasonId = reasonId;
    this.reasonText = reasonText;
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    String value = null;
    // Code 1 reads reasonId and code 2 reasonText; any other code leaves value null and returns
    // false below without writing a reply.
    switch (code) {
      case 1: {
        value = reasonId;
        break;
      }
      case 2: {
        value = reasonText;
      }
    }
    switch (code) {
      case 1:
      case 2:
        reply.writeNoException();
        reply.writeString(value);
        return true;
      default:
        return false;
    }
  }

  public static MuteReasonSource asInterface(IBinder obj) {
    // A null binder yields null; a binder living in this process returns its local object
    // directly, and any other binder is wrapped in a proxy.
    if (obj == null) {
      return null;
    } else {
      IInterface iface = obj.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
      return iface instanceof MuteReasonSource ? (MuteReasonSource) iface : new MuteReasonProxy(obj);
    }
  }
  @Override
  public final String getReasonId() {
    return reasonId;
  }
  @Override
  public final String getReasonText() {
    return reasonText;
  }
}
