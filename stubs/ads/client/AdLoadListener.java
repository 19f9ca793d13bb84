// Stand-in for the ad SDK's ad-load listener.
package ads.client;

import com.google.android.gms.internal.ads.zzcbk;

public interface AdLoadListener {
  void collect(AdLoadResult result);

  void onRequestFailed(zzcbk reason);
}
