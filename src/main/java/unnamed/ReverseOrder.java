/*
 * Comparator giving the reverse of OrderingHolder.FORWARD_ORDER, with its hash and text form
 * derived from that ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrder extends AbstractComparator implements Serializable {

    public ReverseOrder() {
        super(0);
    }

    @Override
    public final int compare(Object left, Object right) {
        // The arguments are swapped, so where the forward ordering puts a before b, this one puts
        // b first.
        return OrderingHolder.FORWARD_ORDER.compare(right, left);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseOrder) {
            OrderingBase forwardOrder = OrderingHolder.FORWARD_ORDER;
            return forwardOrder.equals(forwardOrder);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negating keeps this hash apart from the forward ordering's hash, except when that hash
        // is 0 or Integer.MIN_VALUE.
        return -OrderingHolder.FORWARD_ORDER.hashCode();
    }

    @Override
    public final String toString() {
        return OrderingHolder.FORWARD_ORDER.toString().concat(".reverse()");
    }
}
