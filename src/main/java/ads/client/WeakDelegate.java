/*
 * Message handler that holds its target weakly and forwards each delivery to a delegate while that
 * target is alive.
 */
package ads.client;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakDelegate<T> implements MessageHandler<Object> {
  public final HandlerRegistry      cache;
  public final WeakReference<T>     reference;
  public final String               key;
  public final MessageHandler<T>    delegate;

  public WeakDelegate(HandlerRegistry cache, WeakReference<T> reference, String key, MessageHandler<T> delegate) {
    this.cache = cache;
    this.reference = reference;
    this.key = key;
    this.delegate = delegate;
  }

  // Unregisters itself once the weakly held target has been collected.
  @Override
  public final void deliver(Object ignored, Map<String, String> data) {
    // The target is read once into a local, so it stays reachable for the rest of this call.
    T target = this.reference.get();
    if (target == null) {
      cache.removeHandler(key, this);
    } else {
      delegate.deliver(target, data);
    }
  }
}
