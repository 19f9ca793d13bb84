// Stand-in for the ad SDK's array-backed immutable list, with the shared empty list.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public class y6_2<E> extends AbstractList<E> {
    public static final y6_2<Object> t = new y6_2<>(new Object[0]);

    private final Object[] items;

    y6_2(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
