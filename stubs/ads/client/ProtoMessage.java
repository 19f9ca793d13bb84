// Stand-in for a protocol-buffer lite message base: a registry of default instances, builders made
// through dynamicMethod (5 = new builder), and modifiable copies of frozen lists.
package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage<M, B> implements Cloneable {
  static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

  public ProtoMessage() {
  }

  public static <T> void registerDefaultInstance(Class<T> type, T instance) {
    DEFAULT_INSTANCES.put(type, instance);
  }

  @SuppressWarnings("unchecked")
  public B createBuilder() {
    return (B) dynamicMethod(5, null, null);
  }

  public static <E> ProtoList<E> mutableCopyOf(ProtoList<E> list) {
    return new ProtoArrayList<>(list);
  }

  // A field-by-field copy, for a builder that writes to a message that was already built.
  Object copy() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  public abstract Object dynamicMethod(int ordinal, Object arg0, Object arg1);
}
