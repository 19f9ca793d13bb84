// Stand-in for the ad SDK's tracker of the last response's status code and latency.
package ads.client;

public final class ResponseTracker {
  public final Object statusLock = new Object();
  public int statusCode;
  public final Object latencyLock = new Object();
  public long latency;
}
