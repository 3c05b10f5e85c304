/*
 * Live view of the elements present in both backing sets: each query reads set1 and set2 at call
 * time, and every mutator throws UnsupportedOperationException. equals uses cheap upper bounds
 * from intersectionSize to reject some sets before iterating. size counts exactly by walking set1.
 * Iteration is delegated to IntersectionIterator over the same two sets.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionSet extends AbstractSet
{
    public final Set set1;
    public final Set set2;

    public IntersectionSet(final Set set1, final Set set2) {
        this.set1 = set1;
        this.set2 = set2;
    }

    /**
     * This is an upper bound, not the size: the smaller of the two sizes, recursing into nested
     * intersections. For {1,2,3} and {2,3,4,5} it gives 3, while size() gives 2.
     */
    public final int intersectionSize() {
        return Math.min((this.set1 instanceof IntersectionSet) ? ((IntersectionSet)this.set1).intersectionSize() : this.set1.size(), (this.set2 instanceof IntersectionSet) ? ((IntersectionSet)this.set2).intersectionSize() : this.set2.size());
    }

    @Override
    public final boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(final Object o) {
        return this.set1.contains(o) && this.set2.contains(o);
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        return this.set1.containsAll(collection) && this.set2.containsAll(collection);
    }

    // Every element of this set must be in the other one, and the other one may hold no more elements.
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Set) {
            final Set set = (Set)o;
            // n is the other set's size, or only an upper bound when it is itself an intersection;
            // n2 is exact for plain sets and 0 for intersections.
            final int n = (set instanceof IntersectionSet) ? ((IntersectionSet)set).intersectionSize() : set.size();
            if (n >= 0) {
                final int n2 = (set instanceof IntersectionSet) ? 0 : set.size();
                // If even this set's upper bound is below the other's exact size, the two cannot
                // be equal.
                if (this.intersectionSize() >= n2) {
                    int n3 = 0;
                    final IntersectionIterator iterator = new IntersectionIterator(this, this.set1, this.set2);
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        // A set that throws on the element's type or on null is treated as not
                        // containing it, so equals returns false.
                        try {
                            if (!set.contains(next)) {
                                return false;
                            }
                            ++n3;
                        }
                        catch (NullPointerException ex) {
                            return false;
                        }
                        catch (ClassCastException ex2) {
                            return false;
                        }
                    }
                    // All n3 elements were found in the other set, so reaching its bound n means
                    // it holds nothing more.
                    if (n3 == n) {
                        return true;
                    }
                    if (n3 < n2) {
                        return false;
                    }
                    // Counts the other set only up to n3 + 1 elements, stopping as soon as that
                    // proves it larger.
                    int n4 = 0;
                    final Iterator iterator2 = set.iterator();
                    while (iterator2.hasNext()) {
                        iterator2.next();
                        ++n4;
                        if (n4 > n3) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return Collections.disjoint(this.set2, this.set1);
    }

    @Override
    public final Iterator iterator() {
        return new IntersectionIterator(this, this.set1, this.set2);
    }

    @Override
    public final boolean remove(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        // The exact count costs one set2 lookup per element of set1.
        int n = 0;
        final Iterator iterator = this.set1.iterator();
        while (iterator.hasNext()) {
            if (this.set2.contains(iterator.next())) {
                ++n;
            }
        }
        return n;
    }
}
