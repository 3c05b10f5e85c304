/*
 * Wraps a byte array, keeping the caller's array object.
 */
package unnamed;

public final class KeyMaterial {
    public final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes;
    }
}
