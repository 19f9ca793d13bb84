// Stand-in for the ad SDK's immutable list base.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class p6_2<E> extends AbstractList<E> {
}
