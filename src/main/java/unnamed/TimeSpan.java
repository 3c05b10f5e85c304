/*
 * Holds two millisecond values, a start and an end, each required to be zero or more. ZERO_ALL and
 * MAX_START_ZERO_END are shared preset instances.
 */
package unnamed;

public final class TimeSpan {
    public static final TimeSpan ZERO_ALL = new TimeSpan(0, 0);
    public static final TimeSpan MAX_START_ZERO_END = new TimeSpan(Long.MAX_VALUE, 0);
    public final long startMillis;
    public final long endMillis;

    static {
        new TimeSpan(Long.MAX_VALUE, Long.MAX_VALUE);
        new TimeSpan(0, Long.MAX_VALUE);
    }

    public TimeSpan(long startMillis, long endMillis) {
        // A negative start or end is rejected here, before any field is set.
        Checks.checkArgument(startMillis >= 0);
        Checks.checkArgument(endMillis >= 0);
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimeSpan timeSpan = (TimeSpan) o;
        return this.startMillis == timeSpan.startMillis && this.endMillis == timeSpan.endMillis;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits first, so a start of 4294967301 hashes the same as
        // 5. MAX_START_ZERO_END hashes to -31, because (int) Long.MAX_VALUE is -1.
        return (int) this.startMillis * 31 + (int) this.endMillis;
    }
}
