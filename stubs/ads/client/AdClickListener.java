// Stand-in for the ad SDK's click listener.
package ads.client;

public interface AdClickListener {
  void onAdClicked();
}
