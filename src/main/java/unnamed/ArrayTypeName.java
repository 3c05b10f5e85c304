/*
 * Describes an array type as an element name wrapped in a number of array levels. It is compared
 * and hashed by both parts, so equal descriptions can serve as the same map key.
 */
package unnamed;

public final class ArrayTypeName {

    public final ElementName elementType;
    public final int dimensions;

    public ArrayTypeName(ElementName elementType, int dimensions) {
        this.elementType = elementType;
        this.dimensions = dimensions;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayTypeName)) {
            return false;
        }
        ArrayTypeName arrayTypeName = (ArrayTypeName) obj;
        return this.elementType.equals(arrayTypeName.elementType) && this.dimensions == arrayTypeName.dimensions;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two parts with the usual 31 multiplier. elementType must be non-null, or
        // both equals and hashCode throw.
        return (this.elementType.hashCode() * 31) + Integer.hashCode(this.dimensions);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // With dimensions 2 and an element that prints as E, the result is
        // kotlin/Array<kotlin/Array<E>>. Zero or negative dimensions leave just E.
        for (int i = 0; i < this.dimensions; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.elementType);
        for (int i2 = 0; i2 < this.dimensions; i2++) {
            sb.append(">");
        }
        return sb.toString();
    }
}
