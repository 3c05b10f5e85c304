/*
 * Describes an AES-CMAC PRF configuration by its key length in bytes. fromKeySize admits only 16
 * or 32. Equality and hash depend only on that length and the class, so instances with the same
 * size are interchangeable as map keys.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends jc8 {
    public final int keySize;

    public AesCmacPrfParameters(int keySize) {
        this.keySize = keySize;
    }

    /**
     * Validates before constructing. For example, 24 is rejected, and the message reports 192
     * because the size is multiplied by 8. sneakyThrow rethrows the checked exception unwrapped,
     * so callers get InvalidAlgorithmParameterException without a throws clause.
     */
    public static AesCmacPrfParameters fromKeySize(int keySize) {
        try {
            if (keySize != 16 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", keySize * 8));
            }
            return new AesCmacPrfParameters(keySize);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AesCmacPrfParameters)) {
            return false;
        }
        return ((AesCmacPrfParameters) other).keySize == keySize;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(AesCmacPrfParameters.class, keySize);
    }

    @Override
    public final String toString() {
        return MessageFormatter.n(new StringBuilder(String.valueOf(keySize).length() + 34), "AesCmac PRF Parameters (", keySize, "-byte key)");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
