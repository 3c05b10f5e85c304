/*
 * Provides one lazily built object per thread, chosen by the kind fixed at construction: a Random,
 * a locale-independent DecimalFormat, an io.sentry.util.g, a 32-byte buffer, a zero Long, a
 * SecureRandom, or a Cipher for one of several AES or ChaCha20 transformations. ThreadLocal calls
 * initialValue the first time a thread reads the value, so each thread gets its own instance
 * instead of sharing one. Ciphers come from CipherFactories.DEFAULT.cipherProvider, and some kinds
 * return null when the cipher cannot be created or fails a usability check.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalSupplier extends ThreadLocal {

    /**
     * Selects the branch in initialValue. Any value outside 0 to 10 uses the default branch.
     */
    public final int kind;

    public ThreadLocalSupplier(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        Object cipher;
        int kind = this.kind;
        Provider suitableProvider = null;
        switch (kind) {
            case 0: {
                return
                        new Random();
            }
            case 1: {
                // Up to sixteen fractional digits with a '.' separator from Locale.ROOT,
                // regardless of the device locale. For example, 1.5 formats as "1.5" and 3.0 as
                // "3".
                return
                        new DecimalFormat(
                                "#.################",
                                DecimalFormatSymbols.getInstance(
                                        Locale.ROOT)
                        );
            }
            case 2: {
                return
                        new io.sentry.util.g();
            }
            case 3: {
                // A heap buffer of 32 bytes per thread, with position 0 and limit 32.
                return
                        ByteBuffer.allocate(32);
            }
            case 4: {
                // Boxed to a Long holding zero.
                return
                        0L;
            }
            case 5: {
                try {
                    cipher = (Cipher) CipherFactories.DEFAULT.cipherProvider
                            .newCipher("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    // The null return below is reached only if throwIllegalState returns normally.
                    // The same pattern applies to kinds 7, 9, 10 and the default branch.
                    ConfigDispatcher.throwIllegalState(e);
                    return null;
                }
                return cipher;
            }
            case 6: {
                try {
                    cipher =
                            (Cipher) CipherFactories.DEFAULT.cipherProvider
                                    .newCipher("ChaCha20-Poly1305");
                    // Unlike the AES kinds, a creation failure here returns null directly. A
                    // cipher that fails ChaChaChecks is also replaced by null.
                    if (!ChaChaChecks.isUsable((Cipher) cipher)) {
                        cipher = null;
                    }
                } catch (GeneralSecurityException e) {
                    return null;
                }
                return cipher;
            }
            case 7: {
                try {
                    cipher = (Cipher) CipherFactories.DEFAULT.cipherProvider
                            .newCipher("AES/GCM-SIV/NoPadding");
                    // A cipher that fails GcmSivChecks becomes null without any report. A creation
                    // failure still goes through throwIllegalState.
                    if (!GcmSivChecks.isUsable((Cipher) cipher)) {
                        cipher = null;
                    }
                } catch (GeneralSecurityException e) {
                    ConfigDispatcher.throwIllegalState(e);
                    return null;
                }
                return cipher;
            }
            case 8: {
                SecureRandom rng = null;
                try {
                    // Provider order: SHA1PRNG from SecurityProviders.findProvider, then SHA1PRNG
                    // from a Conscrypt provider, then a default SecureRandom.
                    Provider provider = SecurityProviders.findProvider();
                    if (provider != null) {
                        rng = SecureRandom.getInstance("SHA1PRNG", provider);
                    }
                } catch (final GeneralSecurityException e) {
                    // Ignored
                }
                if (rng == null) {
                    try {
                        // Conscrypt is reached by reflection, so the code needs no compile-time
                        // dependency on it. Any lookup or invocation failure leaves
                        // suitableProvider null.
                        final Class conscryptClass =
                                Class.forName("org.conscrypt.Conscrypt");
                        final Method method = conscryptClass.getMethod("newProvider");
                        suitableProvider = (Provider) method.invoke(null, (Object[]) null);
                    } catch (final ClassNotFoundException
                            | NoSuchMethodException
                            | IllegalArgumentException
                            | InvocationTargetException
                            | IllegalAccessException ex) {
                        // Ignored
                    }
                    if (suitableProvider != null) {
                        try {
                            rng = SecureRandom
                                    .getInstance("SHA1PRNG", suitableProvider);
                        } catch (final GeneralSecurityException e) {
                            // No SHA1PRNG from Conscrypt. Fall back to the SecureRandom default.
                        }
                    }
                    if (rng == null) {
                        // The last resort guarantees rng is non-null before nextLong is called.
                        rng = new SecureRandom();
                    }
                }
                // Draws one value before the generator is handed out.
                rng.nextLong();
                return rng;
            }
            case 9: {
                try {
                    cipher = (Cipher) CipherFactories.DEFAULT
                            .cipherProvider.newCipher("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    ConfigDispatcher.throwIllegalState(e);
                    return null;
                }
                return cipher;
            }
            case 10: {
                try {
                    cipher = (Cipher) CipherFactories.DEFAULT
                            .cipherProvider.newCipher("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    ConfigDispatcher.throwIllegalState(e);
                    return null;
                }
                return cipher;
            }
            default: {
                try {
                    // Handles every kind above 10 with the same CTR transformation as kind 10,
                    // spelled in upper case.
                    cipher = (Cipher) CipherFactories.DEFAULT
                            .cipherProvider.newCipher("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    ConfigDispatcher.throwIllegalState(e);
                    return null;
                }
                return cipher;
            }
        }
    }
}
