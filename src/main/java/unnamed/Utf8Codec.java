/*
 * UTF-8 helpers for byte arrays and Strings: isWellFormed checks a byte range, encodedLength
 * counts the bytes a String needs, and encode writes a String into a slice of a byte array. Both
 * String methods reject unpaired surrogates with Utf8Exception. isWellFormed relies on
 * partialCodePoint for a multi-byte sequence cut off by the end of the range. PROCESSOR_TYPE is
 * always 0.
 */
package unnamed;

public abstract class Utf8Codec {
    public static final int PROCESSOR_TYPE;

    static {
        PROCESSOR_TYPE = 0;
        if (UnsafeSupport.hasArrayAccess && UnsafeSupport.hasByteBufferAccess) {
            int base = ArrayOffsets.base;
        }
    }

    /**
     * Called with i just past a lead byte and i2 as the range end, so i2 - i is the 0 to 2
     * continuation bytes present; any other count throws AssertionError. When the lead is at most
     * -12 and each continuation is at most -65, it returns the lead XORed with the shifted
     * continuation bytes; otherwise it returns -1.
     */
    public static int partialCodePoint(byte[] bArr, int i, int i2) {
        int i3 = i2 - i;
        byte b = bArr[i - 1];
        if (i3 == 0) {
            if (b <= -12) {
                return b;
            }
            return -1;
        }
        if (i3 == 1) {
            byte b2 = bArr[i];
            if (b <= -12 && b2 <= -65) {
                return b ^ (b2 << 8);
            }
        } else if (i3 == 2) {
            byte b3 = bArr[i];
            byte b4 = bArr[i + 1];
            if (b <= -12 && b3 <= -65 && b4 <= -65) {
                return b ^ (b3 << 8) ^ (b4 << 16);
            }
        } else {
            throw new AssertionError();
        }
        return -1;
    }

    public static boolean isWellFormed(byte[] bArr, int i, int i2) {
        // Skips the ASCII prefix before the general loop, so for the bytes 0x41, 0xC3, 0xA9 only
        // 0x41 is skipped.
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        while (i < i2) {
            int i4 = i + 1;
            int b = bArr[i];
            if (b < 0) {
                // Two-byte lead: leads below -62 are rejected and the next byte must be a
                // continuation, at most -65; 0xC3 followed by 0xA9 passes and advances by 2.
                if (b < -32) {
                    if (i4 < i2) {
                        if (b < -62) {
                            return false;
                        }
                        i += 2;
                        if (bArr[i4] > -65) {
                            return false;
                        }
                        continue;
                    }
                } else if (b < -16) {
                    if (i4 < i2 - 1) {
                        int i5 = i + 2;
                        byte b2 = bArr[i4];
                        // Three-byte lead: besides the continuation check, lead -32 needs a second
                        // byte of at least -96 and lead -19 one below -96, which excludes overlong
                        // forms and surrogates.
                        if (b2 <= -65 && ((b != -32 || b2 >= -96) && (b != -19 || b2 < -96))) {
                            i += 3;
                            if (bArr[i5] > -65) {
                                return false;
                            }
                            continue;
                        }
                        return false;
                    }
                    // With fewer than two bytes left after the lead, partialCodePoint judges the
                    // cut-off tail.
                    b = partialCodePoint(bArr, i4, i2);
                } else {
                    if (i4 < i2 - 2) {
                        int i6 = i + 2;
                        byte b3 = bArr[i4];
                        if (b3 <= -65) {
                            // Four-byte lead: lead and second byte are combined in one shift, and
                            // the top two bits must be zero, which bounds both bytes together
                            // before the last two continuations are checked.
                            int i7 = (b << 28) + (b3 + 112);
                            if ((i7 >> 30) == 0) {
                                int i8 = i + 3;
                                if (bArr[i6] <= -65) {
                                    i += 4;
                                    if (bArr[i8] <= -65) {
                                        continue;
                                    }
                                }
                                return false;
                            }
                        }
                        return false;
                    }
                    b = partialCodePoint(bArr, i4, i2);
                }
                // an incomplete or malformed trailing sequence never yields 0
                return b == 0;
            }
            // ASCII bytes inside the loop advance by one.
            i = i4;
        }
        return true;
    }

    public static int encodedLength(String str) {
        int length = str.length();
        int i = 0;
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        // Starts from one byte per char; chars from 128 to 2047 add 1 through (127 - c) >>> 31,
        // which is 1 only for c above 127.
        int i2 = length;
        while (i < length) {
            char cCharAt2 = str.charAt(i);
            // From the first char of 2048 or more, the inner loop finishes the string. It adds 2
            // for each such char and 1 for each char from 128 to 2047. A valid surrogate pair adds
            // 2 for its first char and skips the second, which makes 4 bytes with the base count.
            // "aé€" gives 3 + 1 + 2 = 6.
            if (cCharAt2 >= 2048) {
                int length2 = str.length();
                int i3 = 0;
                while (i < length2) {
                    char cCharAt3 = str.charAt(i);
                    if (cCharAt3 >= 2048) {
                        i3 += 2;
                        if (Character.MIN_SURROGATE <= cCharAt3 && cCharAt3 <= Character.MAX_SURROGATE) {
                            if (Character.codePointAt(str, i) < 65536) {
                                // A surrogate that does not form a pair yields a code point below
                                // 65536 and throws Utf8Exception at its index.
                                throw new Utf8Exception(i, length2);
                            }
                            i++;
                        }
                    } else {
                        i3 += (127 - cCharAt3) >>> 31;
                    }
                    i++;
                }
                i2 += i3;
                break;
            }
            i2 += (127 - cCharAt2) >>> 31;
            i++;
        }
        // A total below the char count means the int sum wrapped, and adding 2^32 reports the true
        // length.
        if (i2 >= length) {
            return i2;
        }
        ConfigDispatcher.throwUtf8LengthOverflow(i2 + 4294967296L);
        return 0;
    }

    /**
     * Writes str into bArr from offset i, using at most i2 bytes, and returns the index after the
     * last byte written.
     */
    public static int encode(String str, byte[] bArr, int i, int i2) {
        int iCodePointAt;
        char charAt2;
        int length = str.length();
        int i3 = 0;
        int i4 = i + i2;
        // ASCII fast path: when the whole string is ASCII and fits, it returns i + length
        // directly.
        while (i3 < length) {
            int i5 = i3 + i;
            if (i5 >= i4 || (charAt2 = str.charAt(i3)) >= 128) {
                break;
            }
            bArr[i5] = (byte) charAt2;
            i3++;
        }
        if (i3 == length) {
            return i + length;
        }
        int i6 = i + i3;
        for (; i3 < length; i3++) {
            char cCharAt = str.charAt(i3);
            if (cCharAt < 128 && i6 < i4) {
                bArr[i6] = (byte) cCharAt;
                i6++;
            } else if (cCharAt < 2048 && i6 <= i4 - 2) {
                int i7 = i6 + 1;
                bArr[i6] = (byte) ((cCharAt >>> 6) | 960);
                i6 += 2;
                bArr[i7] = (byte) ((cCharAt & '?') | 128);
            } else if ((cCharAt < 55296 || 57343 < cCharAt) && i6 <= i4 - 3) {
                int i8 = i6 + 1;
                bArr[i6] = (byte) ((cCharAt >>> '\f') | 480);
                int i9 = i8 + 1;
                bArr[i8] = (byte) (((cCharAt >>> 6) & 63) | 128);
                i6 = i9 + 1;
                bArr[i9] = (byte) ((cCharAt & '?') | 128);
            } else if (i6 <= i4 - 4) {
                int i10 = i3 + 1;
                if (i10 != str.length()) {
                    char charAt3 = str.charAt(i10);
                    if (Character.isSurrogatePair(cCharAt, charAt3)) {
                        iCodePointAt = Character.toCodePoint(cCharAt, charAt3);
                        int i11 = i6 + 1;
                        bArr[i6] = (byte) ((iCodePointAt >>> 18) | 240);
                        int i12 = i11 + 1;
                        bArr[i11] = (byte) (((iCodePointAt >>> 12) & 63) | 128);
                        int i13 = i12 + 1;
                        bArr[i12] = (byte) (((iCodePointAt >>> 6) & 63) | 128);
                        i6 = i13 + 1;
                        bArr[i13] = (byte) ((iCodePointAt & 63) | 128);
                        i3 = i10;
                        continue;
                    }
                    i3 = i10;
                }
                throw new Utf8Exception(i3 - 1, length);
            } else {
                // When there is no room, an unpaired surrogate still throws Utf8Exception first;
                // otherwise throwIndexError gets the char and the write position.
                if (cCharAt >= 55296 && 57343 >= cCharAt) {
                    int i14 = i3 + 1;
                    if (i14 == str.length() || !Character.isSurrogatePair(cCharAt, str.charAt(i14))) {
                        throw new Utf8Exception(i3, length);
                    }
                }
                ConfigDispatcher.throwIndexError(cCharAt, i6);
                return 0;
            }
        }
        return i6;
    }
}
