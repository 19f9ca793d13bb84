// Stand-in for the ad SDK's listener of an ad error.
package ads.client;

import com.google.android.gms.internal.ads.zzbdr;

public interface ErrorListener {
  void onError(zzbdr error);
}
