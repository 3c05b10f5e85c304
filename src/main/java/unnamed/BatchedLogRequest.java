/*
 * A value object that wraps a list of log requests. Its equality, hash code and text form all come
 * from that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest
        extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList requests) {
        this.logRequests = requests;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this ? true : (obj instanceof LogRequestBatch ? this.logRequests.equals(((BatchedLogRequest)((LogRequestBatch)obj)).logRequests) : false);
    }

    @Override
    public final int hashCode() {
        // Mixes the list's hash with the constant 1000003 by XOR, so two instances with equal
        // lists hash alike.
        return 1000003 ^ this.logRequests.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
