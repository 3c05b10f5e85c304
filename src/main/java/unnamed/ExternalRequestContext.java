/*
 * Value object holding one nullable origin product id, which alone decides equality, hashing and
 * printing.
 */
package unnamed;

public final class ExternalRequestContext extends RequestContextBase {
    public final Integer originProductId;

    public ExternalRequestContext(Integer originProductId) {
        this.originProductId = originProductId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequestContextBase)) {
            return false;
        }
        Integer originAssociatedProductId = originProductId;
        Integer otherOriginAssociatedProductId = ((ExternalRequestContext) (RequestContextBase) o).originProductId;
        // Two null ids count as equal, and a null id never equals a non-null one.
        if (originAssociatedProductId == null) {
            return otherOriginAssociatedProductId == null;
        } else {
            return originAssociatedProductId.equals(otherOriginAssociatedProductId);
        }
    }

    @Override
    public final int hashCode() {
        Integer originAssociatedProductId = originProductId;
        // The id's hash is XORed into a fixed seed: a null id gives 1000003, and id 5 gives
        // 1000003 ^ 5 = 1000006.
        int hash = 1000003;
        return hash ^ (originAssociatedProductId == null ? 0 : originAssociatedProductId.hashCode());
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + originProductId + "}";
    }
}
