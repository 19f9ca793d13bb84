// Stand-in for the ad SDK's listener set: dispatch hands each listener to the consumer once.
package ads.client;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher<T> {
  private final Set<T> listeners = new CopyOnWriteArraySet<>();

  public void add(T listener) {
    listeners.add(listener);
  }

  public void dispatch(EventConsumer<T> consumer) {
    for (T listener : listeners) {
      consumer.dispatch(listener);
    }
  }
}
