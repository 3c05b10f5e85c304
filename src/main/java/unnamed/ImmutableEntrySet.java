/*
 * Presents a CompactMap's entries as an indexed read-only list, building each entry on demand from
 * the map's shared array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntrySet extends BaseImmutableList {
   public final CompactMap map;

   public ImmutableEntrySet(CompactMap map) {
      super();
      this.map = map;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   // Keys and values are stored alternately in one array
   @Override
   public final Object get(int index) {
      CompactMap map = this.map;
      // For example, index 3 reads the key at slot 6 and the value at slot 7; indices from
      // map.size up are rejected, and a null in either slot throws.
      IndexChecks.checkElementIndex(index, map.size);
      Object key = map.keysAndValues[index << 1];
      Objects.requireNonNull(key);
      Object value = map.keysAndValues[(index << 1) + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
