// Stand-in for the ad SDK's mediation listener: holds the remote listener and the native ad state,
// and tells the remote listener of failed loads.
package ads.client;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import adapi.AdLoadError;
import listener.BannerListener;
import listener.InterstitialListener;
import listener.NativeListener;
import nativead.CustomNativeAd;

public class MediationAdapterListener implements BannerListener, InterstitialListener, NativeListener {
  public final RemoteAdapterListener remoteListener;
  public Object nativeAdData;
  public CustomNativeAd customNativeAd;

  public MediationAdapterListener(RemoteAdapterListener remoteListener) {
    this.remoteListener = remoteListener;
  }

  public void onBannerAdFailedToLoad(AbstractAdViewAdapter adapter, AdLoadError error) {
    failedToLoad(error);
  }

  public void onNativeAdFailedToLoad(AbstractAdViewAdapter adapter, AdLoadError error) {
    failedToLoad(error);
  }

  private void failedToLoad(AdLoadError error) {
    androidx.savedstate.d_2.l("Adapter called onAdFailedToLoad.");
    try {
      remoteListener.onAdFailedToLoad(error);
    } catch (RemoteException e) {
      androidx.savedstate.d_2.t("#007 Could not call remote method.", e);
    }
  }
}
