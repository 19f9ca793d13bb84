// Stand-in for the ad SDK's native ad backed by a remote native ad.
package ads.client;

import com.google.android.gms.ads.c_2;

import java.util.List;

import nativead.NativeAd;
import nativead.NativeImage;

public class NativeAdImpl extends NativeAd {
  public final RemoteNativeAd delegate;
  public List<NativeImage> images;
  public NativeImage icon;
  public final c_2 videoController = new c_2();

  public NativeAdImpl(RemoteNativeAd delegate) {
    this.delegate = delegate;
  }
}
