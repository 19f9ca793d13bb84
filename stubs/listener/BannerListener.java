// Stand-in for the ad SDK's mediation listener type of the same name (a marker).
package listener;

public interface BannerListener {
}
