// Stand-in for the ad SDK's string value mapper.
package ads.client;

public abstract class ValueMapper {
  public abstract String mapValue(String key, String value);
}
