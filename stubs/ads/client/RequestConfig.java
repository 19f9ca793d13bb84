// Stand-in for the ad SDK's request configuration.
package ads.client;

import com.google.android.gms.internal.ads.zzbdk;

public final class RequestConfig {
  public zzbdk adRequest;
}
