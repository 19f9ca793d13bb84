// Stand-in for the ad SDK's action on an event target.
package ads.client;

public interface TargetAction {
  void applyTo(EventTarget target);
}
