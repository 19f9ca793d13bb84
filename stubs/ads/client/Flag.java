// Stand-in for the ad SDK's flag key.
package ads.client;

public final class Flag<T> {
  public final String key;

  public Flag(String key) {
    this.key = key;
  }
}
