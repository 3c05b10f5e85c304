/*
 * Value type pairing a time in microseconds with a position, with field-wise equality, a hash and
 * a bracketed string; ZERO is the shared origin.
 */
package unnamed;

public final class PlaybackPosition {
    public static final PlaybackPosition ZERO;
    public final long position;
    public final long timeUs;

    static {
        ZERO = new PlaybackPosition(0L, 0L);
    }

    /**
     * The arguments run timeUs first and then position, the reverse of the field declaration
     * order.
     */
    public PlaybackPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PlaybackPosition.class != object.getClass()) {
            return false;
        }
        PlaybackPosition positionVar = (PlaybackPosition) object;
        return this.timeUs == positionVar.timeUs && this.position == positionVar.position;
    }

    public final int hashCode() {
        // Each long is cut to its low 32 bits before combining, so for timeUs 2 and position 5 the
        // hash is 2*31+5 = 67.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("[timeUs=");
        builder.append(this.timeUs);
        builder.append(", position=");
        return StringBuilderUtils.appendWithSuffix(builder, this.position, "]");
    }
}
