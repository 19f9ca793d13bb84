/*
 * Holds a shared RetryPolicy, constructed once with the argument 2.
 */
package ads.client;

public final class AdsConstants {
  public static final RetryPolicy RETRY_POLICY = new RetryPolicy(2);

}
