// Stand-in for the ad SDK's relay of ad events to its listeners.
package ads.client;

public final class EventRelay {
  public final ListenerDispatcher<AdEventListener> listeners = new ListenerDispatcher<>();
}
