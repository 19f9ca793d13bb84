// Stand-in for the ad SDK's client registry: its flag reader answers each flag's current value,
// the default until one is set.
package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientRegistry {
  public static final ClientRegistry INSTANCE = new ClientRegistry();

  public final FlagReader flagReader = new FlagReader();

  public static final class FlagReader {
    private final Map<TypedFlag<?>, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T read(TypedFlag<T> flag) {
      return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
    }

    public <T> void set(TypedFlag<T> flag, T value) {
      values.put(flag, value);
    }
  }
}
