/*
 * Yields the value of each Map.Entry from the wrapped iterator; the int passes unchanged to
 * MappingIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends MappingIterator {
    @Override
    public final Object extractValue(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    public MapValueIterator(Iterator iterator, int i) {
        super(iterator, i);
    }
}
