/*
 * Binder interface with a single callback that receives each AdEvent.
 */
package ads.client;

import android.os.IInterface;

public interface AdEventCallback extends IInterface {
  void onAdEvent(AdEvent event);
}
