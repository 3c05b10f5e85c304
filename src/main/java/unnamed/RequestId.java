/*
 * Builds a request identifier from the current second, its millisecond remainder, a process-wide
 * counter and the process id. These are hex-encoded and split into pieces, then combined with a
 * seed derived once per class load from a random UUID and the clock.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestId {

    public static final String sessionSeed;
    public static final AtomicLong counter;

    public final String id;

    static {
        // Computed once in the static initializer, so every RequestId in the process shares the
        // same seed.
        sessionSeed = ListDialogHelper.hashToHex(UUID.randomUUID().toString() + System.currentTimeMillis());
        counter = new AtomicLong(0);
    }

    public RequestId() {
        long currentTimeMillis = new Date().getTime();
        long seconds = currentTimeMillis / 1000;
        long millis = currentTimeMillis % 1000;
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // Seconds since the epoch are cast to int and written big-endian, which is ByteBuffer's
        // default order.
        allocate.putInt((int) seconds);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        byte[] array = allocate.array();
        byte[] shortBytes = toShortBytes(millis);
        // incrementAndGet gives each concurrent constructor a distinct value, but only the low 16
        // bits survive, so 65537 encodes as 00 01, the same as 1.
        byte[] shortBytes2 = toShortBytes(counter.incrementAndGet());
        int pid = android.os.Process.myPid();
        byte[] keyBytes = array;
        byte[] pidBytes = toShortBytes((short) (Integer.valueOf(pid).shortValue()));

        String hexCode = ListDialogHelper.toHex(
                new byte[]{
                        keyBytes[0], keyBytes[1], keyBytes[2], keyBytes[3], shortBytes[0], shortBytes[1], shortBytes2[0], shortBytes2[1], pidBytes[0], pidBytes[1]
                });

        this.id = String.format(Locale.US, "", new Object[]{hexCode.substring(0, 12), hexCode.substring(12, 16), hexCode.subSequence(16, 20), sessionSeed.substring(0, 12)}).toUpperCase(Locale.US);
    }

    /**
     * Keeps only the low 16 bits of value, in big-endian order; a millisecond remainder below 1000
     * always fits.
     */
    public static byte[] toShortBytes(long value) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        allocate.putShort((short) value);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    public final String toString() {
        return this.id;
    }
}
