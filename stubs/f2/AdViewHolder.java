// Stand-in for the ad SDK's holder of an ad view.
package f2;

public final class AdViewHolder {
    public Object adView;
}
