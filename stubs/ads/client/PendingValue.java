// Stand-in for the ad SDK's pending value.
package ads.client;

public final class PendingValue {
  public Object value;

  public void clear() {
    value = null;
  }
}
