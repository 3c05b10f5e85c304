/*
 * Stateless key with one shared INSTANCE. Any two objects of exactly this class are equal and hash
 * to one constant, so they act as a single map key.
 */
package unnamed;

public final class EmptyKey {
    public static final EmptyKey INSTANCE = new EmptyKey();

    static {
        SeekUtil.I(1);
        SeekUtil.I(2);
        SeekUtil.I(3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other || (other != null && EmptyKey.class == other.getClass())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
