package androidx.media2.player;

import com.miterix.environmentalscience.MainActivity;
import com.mopub.common.SdkInitializationListener;

/**
 * MoPub's init listener for the home screen: once the SDK has initialised, the banner loads.
 */
public final class BannerInitListener implements SdkInitializationListener {
    public final MainActivity activity;

    public BannerInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished() {
        // The banner is gone when the activity was destroyed before the SDK finished.
        if (activity.bannerAd != null) {
            activity.bannerAd.loadAd();
        }
    }
}
