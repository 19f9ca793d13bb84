// Stand-in for the ad SDK's list iterator type.
package ads.client;

import java.util.ListIterator;

public interface ListCursor<E> extends ListIterator<E> {
}
