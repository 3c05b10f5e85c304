/*
 * Holds one track's samples as parallel arrays of offsets, sizes, timestamps and flags, which must
 * have equal lengths. It finds the first keyframe at or after a time by binary search over the
 * timestamps.
 */
package unnamed;

import java.util.Arrays;

public final class SampleTable {

    public final SampleTrack track;

    public final long[] offsets;

    public final int[] sizes;

    public final int sampleCount;

    public final long[] timestamps;

    public final int[] flags;

    public final long durationUs;

    public final int trackType;

    public SampleTable(SampleTrack track, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags,
                       long durationUs, int trackType) {
        Checks.checkArgument(sizes.length == timestamps.length);
        Checks.checkArgument(offsets.length == timestamps.length);
        boolean flagsMatch = flags.length == timestamps.length;
        Checks.checkArgument(flagsMatch);

        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        // sampleCount is taken from the maximumSize argument, not from any array length.
        this.sampleCount = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.trackType = trackType;

        if (flags.length > 0) {
            // Sets bit 0x20000000 on the last sample in the caller's own array, which the table
            // keeps by reference.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    public final int findKeyframeIndex(long timeUs) {
        String s = BuildInfo.device;
        long[] times = this.timestamps;
        // Timestamps must be sorted ascending. An exact hit moves forward past duplicates, and a
        // miss uses ~index as the insertion point. For {0,10,10,20} and 10, the search settles on
        // index 2.
        int index = Arrays.binarySearch(times, timeUs);
        if (index >= 0) {
            while (true) {
                int nextIndex = index + 1;
                if (nextIndex >= times.length || times[nextIndex] != timeUs) {
                    break;
                }
                index = nextIndex;
            }
        } else {
            index = ~index;
        }
        // Returns the first sample at or after that index whose flag bit 1 is set, or -1.
        for (int currentIndex = index; currentIndex < times.length; currentIndex++) {
            int sampleFlags = this.flags[currentIndex];
            if ((sampleFlags & 1) != 0) {
                return currentIndex;
            }
        }
        return -1;
    }
}
