/*
 * Implements TaggedItemSet with no items: findMatch returns null, iteration uses a shared empty
 * iterator, and it prints as EMPTY.
 */
package unnamed;

import java.util.Iterator;

// A set that never holds any item.
public final class EmptySet implements TaggedItemSet {
    @Override
    public final boolean contains(Tag tag) {
        return TaggedItemSets.containsTag(this, tag);
    }

    @Override
    public final TaggedItem findMatch(Tag tag) {
        // Dereferences tag so a null argument still throws.
        tag.getClass();
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
