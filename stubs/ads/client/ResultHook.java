// Stand-in for the ad SDK's holder of a result.
package ads.client;

public interface ResultHook {
  Object get();
}
