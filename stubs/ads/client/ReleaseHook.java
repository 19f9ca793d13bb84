// Stand-in for the ad SDK's hook run on a released reference.
package ads.client;

public interface ReleaseHook {
  void accept(Object reference);
}
