/*
 * Lookup table of parallel per-entry arrays (keys, counts, times, bit flags) of equal length, plus
 * a level count and a total duration.
 */
package unnamed;

public final class SeekTable {
    public final DataSource source;
    public final long[] counts;
    public final int[] times;
    public final int size;
    public final long[] keys;
    public final int[] bitFlags;
    public final int levels;
    public final long totalDuration;

    public SeekTable(DataSource source, long[] counts, int[] times, int levels, long[] keys, int[] bitFlags, long totalDuration) {
        Check.require(times.length == keys.length);
        Check.require(counts.length == keys.length);
        Check.require(bitFlags.length == keys.length);
        this.source = source;
        this.counts = counts;
        this.times = times;
        this.levels = levels;
        this.keys = keys;
        this.bitFlags = bitFlags;
        this.totalDuration = totalDuration;
        // size is the shared entry count, because the checks above force all four arrays to the
        // same length.
        this.size = counts.length;
        // This sets bit 29 in the caller's own array, since the array reference is stored, not
        // copied.
        if (bitFlags.length > 0) {
            // mark the last entry
            bitFlags[bitFlags.length - 1] = bitFlags[bitFlags.length - 1] | 536870912;
        }
    }

    public final int findFlaggedIndex(long target) {
        long[] values = this.keys;
        // Starts at the index returned by SeekUtil.binarySearch and walks forward to the first
        // entry with bit 0 set; -1 means none was found.
        for (int index = SeekUtil.binarySearch(values, target, true); index < values.length; index++) {
            if ((this.bitFlags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
