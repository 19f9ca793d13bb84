// Stand-in for the ad SDK's response details.
package ads.client;

public final class ResponseDetails {
  public String identifier;
}
