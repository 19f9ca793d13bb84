// Stand-in for the ad SDK's flag definitions.
package ads.client;

public final class Flags {
  public static final Flag<Boolean> RESPONSE_TRACKING = new Flag<>("gads:response_tracking:enabled");
}
