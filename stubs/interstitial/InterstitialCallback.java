// Stand-in for the ad SDK's interstitial load callback base.
package interstitial;

public class InterstitialCallback {
    public InterstitialCallback() {
    }
}
