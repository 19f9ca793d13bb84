// Stand-in for a protocol-buffer list that can be frozen.
package ads.client;

import java.util.List;

public interface ProtoList<E> extends List<E> {
  boolean isModifiable();
}
