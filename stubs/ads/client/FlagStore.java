// Stand-in for the ad SDK's flag store: each flag reads false until a value is set.
package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
  public static final FlagStore instance = new FlagStore();

  public final Values values = new Values();

  public static final class Values {
    private final Map<Flag<?>, Object> set = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Flag<T> flag) {
      return set.containsKey(flag) ? (T) set.get(flag) : (T) Boolean.FALSE;
    }

    public <T> void set(Flag<T> flag, T value) {
      set.put(flag, value);
    }
  }
}
