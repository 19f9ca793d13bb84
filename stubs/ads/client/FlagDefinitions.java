// Stand-in for the ad SDK's flag definitions.
package ads.client;

public final class FlagDefinitions {
  public static final TypedFlag<Boolean> SIGNAL_CHECK_ENABLED = new TypedFlag<>("gads:signal_check:enabled", false);
}
