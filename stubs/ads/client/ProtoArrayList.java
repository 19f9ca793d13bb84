// Stand-in for an array-backed protocol-buffer list: once frozen, every change throws.
package ads.client;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Only EMPTY_LIST is ever frozen in this stub, unlike protobuf, whose lists are frozen through
 * makeImmutable; addAll at an index, removeAll and retainAll also skip the frozen check here,
 * where protobuf's lists throw.
 */
public final class ProtoArrayList<E> extends ArrayList<E> implements ProtoList<E> {
  public static final ProtoArrayList<Object> EMPTY_LIST = new ProtoArrayList<>();

  static {
    EMPTY_LIST.modifiable = false;
  }

  private boolean modifiable = true;

  public ProtoArrayList() {
  }

  public ProtoArrayList(Collection<? extends E> items) {
    super(items);
  }

  @Override
  public boolean isModifiable() {
    return modifiable;
  }

  private void ensureModifiable() {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public boolean add(E element) {
    ensureModifiable();
    return super.add(element);
  }

  @Override
  public void add(int index, E element) {
    ensureModifiable();
    super.add(index, element);
  }

  @Override
  public boolean addAll(Collection<? extends E> items) {
    ensureModifiable();
    return super.addAll(items);
  }

  @Override
  public E set(int index, E element) {
    ensureModifiable();
    return super.set(index, element);
  }

  @Override
  public E remove(int index) {
    ensureModifiable();
    return super.remove(index);
  }

  @Override
  public boolean remove(Object element) {
    ensureModifiable();
    return super.remove(element);
  }

  @Override
  public void clear() {
    ensureModifiable();
    super.clear();
  }
}
