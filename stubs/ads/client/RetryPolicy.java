// Stand-in for the ad SDK's retry policy: keeps how many times a request may be retried.
package ads.client;

public final class RetryPolicy {
  public final int maxRetries;

  public RetryPolicy(int maxRetries) {
    this.maxRetries = maxRetries;
  }
}
