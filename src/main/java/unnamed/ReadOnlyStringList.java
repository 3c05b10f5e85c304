/*
 * Presents a StringListSource as a random-access, read-only List of strings, passing size, element
 * access and iteration on to the source. Iterators are wrapped around the source's own iterators.
 * sort always throws, and AbstractList's add, set and remove are not overridden, so they throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList implements RandomAccess, SortableList {
    public final StringListSource delegate;

    public ReadOnlyStringList(StringListSource stringListSource) {
        this.delegate = stringListSource;
    }

    @Override
    public final List unmodifiableList() {
        // Wraps the source's elements field directly, so later changes to the source show through
        // the returned view.
        return Collections.unmodifiableList(this.delegate.elements);
    }

    @Override
    public final Object get(int i) {
        // The cast makes a non-string element fail with ClassCastException here rather than later
        // at the caller.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Item getElement(int i) {
        return this.delegate.getElement(i);
    }

    @Override
    public final Iterator iterator() {
        WrappedIterator wrappedIterator = new WrappedIterator(1);
        // The wrapper gets its source only after construction, so this assignment must come before
        // the iterator is returned.
        wrappedIterator.source = this.delegate.iterator();
        return wrappedIterator;
    }

    @Override
    public final ReadOnlyStringList asList() {
        // The list serves as its own list view, with no copy made.
        return this;
    }

    @Override
    public final ListIterator listIterator(int i) {
        WrappedListIterator wrappedListIterator = new WrappedListIterator(0);
        wrappedListIterator.source = this.delegate.listIterator(i);
        return wrappedListIterator;
    }

    @Override
    public final void sort(Comparator2 comparator2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
