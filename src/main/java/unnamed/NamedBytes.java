/*
 * Pairs a name with a byte array and compares and hashes by the array's contents, not its
 * identity.
 */
package unnamed;

import java.util.Arrays;

public final class NamedBytes extends NamedKey {
    public final byte[] bytes;

    public NamedBytes(String name, byte[] bytes) {
        super(name);
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // NamedBytes.
        if (obj == null || NamedBytes.class != obj.getClass()) {
            return false;
        }
        NamedBytes namedBytes = (NamedBytes) obj;
        return this.name.equals(namedBytes.name) && Arrays.equals(this.bytes, namedBytes.bytes);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 × 31, so the result is 31 × (527 + name hash) + content hash.
        int hashCode = (this.name.hashCode() + 527) * 31;
        return Arrays.hashCode(this.bytes) + hashCode;
    }
}
