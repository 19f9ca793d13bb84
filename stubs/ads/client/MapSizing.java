// Stand-in for the ad SDK's map sizing: a HashMap capacity that holds the expected number of
// entries without rehashing at the default load factor of 0.75.
package ads.client;

public final class MapSizing {
  public static int capacity(int expectedSize) {
    return (int) Math.ceil(expectedSize / 0.75);
  }
}
