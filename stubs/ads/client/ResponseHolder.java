// Stand-in for the ad SDK's loaded response; details holds its ResponseDetails.
package ads.client;

public final class ResponseHolder {
  public Object details;
}
