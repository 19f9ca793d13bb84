// Stand-in for the ad SDK's ad listener: every callback does nothing unless overridden.
package adapi;

public abstract class BaseAdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
