/*
 * Orders KeyedItem objects by calling compareTo on their key fields, so other objects fail with
 * ClassCastException and a null key on the first item fails with NullPointerException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalKeyOrdering extends AbstractComparator implements Serializable {
    // Compares two items by the natural order of their keys.
    @Override
    public final int compare(Object one, Object x) {
        KeyedItem first = (KeyedItem) one;
        NaturalKeyOrdering firstOrdering = OrderingHolder.NATURAL_KEY;
        Comparable left = first.key;
        KeyedItem second = (KeyedItem) x;
        NaturalKeyOrdering secondOrdering = OrderingHolder.NATURAL_KEY;
        return left.compareTo(second.key);
    }

    @Override
    public final boolean equals(Object o) {
        // Every instance equals every other, which fits a hashCode built only from two shared
        // instances.
        return o == this || o instanceof NaturalKeyOrdering;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(KeyFunction.INSTANCE, ComparableOrder.INSTANCE);
    }

    @Override
    public final String toString() {
        String function = KeyFunction.INSTANCE.toString();
        int length = function.length();
        // Capacity 31 is the 30 characters of the prefix plus the closing parenthesis, so the
        // function text fits without the builder growing.
        return TextJoiner.join(new StringBuilder(length + 31), "Ordering.natural().onResultOf(", function, ")");
    }

    public NaturalKeyOrdering() {
        super(0);
    }
}
