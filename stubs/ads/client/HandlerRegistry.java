// Stand-in for the ad SDK's registry of message handlers by key.
package ads.client;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class HandlerRegistry {
  public final Map<String, Set<MessageHandler<?>>> handlers = new HashMap<>();

  public synchronized void addHandler(String key, MessageHandler<?> handler) {
    handlers.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(handler);
  }

  public synchronized void removeHandler(String key, MessageHandler<?> handler) {
    Set<MessageHandler<?>> set = handlers.get(key);
    if (set != null && set.remove(handler) && set.isEmpty()) {
      handlers.remove(key);
    }
  }
}
