/*
 * A RandomAccess List adding sliceFrom, which returns a PrimitiveList from an index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface PrimitiveList extends List, RandomAccess {
   PrimitiveList sliceFrom(int fromIndex);
}
