// Stand-in for the ad SDK's typed flag: a key with a default value.
package ads.client;

public final class TypedFlag<T> {
  public final String key;
  public final T defaultValue;

  public TypedFlag(String key, T defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }
}
