// Stand-in for the ad SDK's immutable list base, with its shared empty cursor.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Collections;
import java.util.ListIterator;

import ads.client.ListCursor;

public abstract class p6_2<E> extends AbstractList<E> {
    public static final ListCursor<Object> q = new Cursor<>(Collections.emptyListIterator());

    static final class Cursor<E> implements ListCursor<E> {
        private final ListIterator<E> iterator;

        Cursor(ListIterator<E> iterator) {
            this.iterator = iterator;
        }

        public boolean hasNext() { return iterator.hasNext(); }
        public E next() { return iterator.next(); }
        public boolean hasPrevious() { return iterator.hasPrevious(); }
        public E previous() { return iterator.previous(); }
        public int nextIndex() { return iterator.nextIndex(); }
        public int previousIndex() { return iterator.previousIndex(); }
        public void remove() { throw new UnsupportedOperationException(); }
        public void set(E element) { throw new UnsupportedOperationException(); }
        public void add(E element) { throw new UnsupportedOperationException(); }
    }
}
