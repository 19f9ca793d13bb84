// Stand-in for the ad SDK's ad-event listener.
package ads.client;

public interface AdEventListener {
  void onAdEvent();
}
