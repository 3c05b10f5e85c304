/*
 * Pairs a file with a timestamp so that sorting orders files by that timestamp.
 */
package unnamed;

import java.io.File;

public final class TimestampedFile implements Comparable {
    public File file;
    public long timestamp;

    // Newer timestamps sort first
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        long own = this.timestamp;
        // The cast means comparing with any other type throws ClassCastException.
        long other = ((TimestampedFile) obj).timestamp;
        if (own > other) {
            return -1;
        }
        return own == other ? 0 : 1;
    }
}
