// Stand-in for the ad SDK's response information: status code and latency.
package ads.client;

public final class ResponseInfo {
  public int statusCode;
  public long latency;
}
