// Stand-in for the ad SDK's loaded request; config holds its RequestConfig.
package ads.client;

public final class RequestHolder {
  public Object config;
}
