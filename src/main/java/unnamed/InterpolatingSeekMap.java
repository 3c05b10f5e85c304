/*
 * Converts between reference times and byte positions, held in two parallel arrays, by linear
 * interpolation between neighbouring entries. interpolate searches its first array and reads from
 * its second, so getSeekPoints passes times then positions and getTimeUs passes them swapped.
 */
package unnamed;

import android.util.Pair;

public final class InterpolatingSeekMap implements SeekMap {
    public final long durationUs;
    public final long[] positions;
    public final long[] times;

    public InterpolatingSeekMap(long durationUs, long[] positions, long[] times) {
        this.positions = positions;

        this.times = times;

        // When this sentinel duration is passed, the last time entry supplies the duration, so
        // times must not be empty in that case.
        if (durationUs == -9223372036854775807L) {
            durationUs = MediaUtil.toUs(times[times.length - 1]);
        }

        this.durationUs = durationUs;
    }

    // Linear interpolation between the two nearest reference points
    public static Pair interpolate(long timeUs, long[] times, long[] positions) {
        int index = MediaUtil.binarySearchFloor(times, timeUs, true);

        long time0 = times[index];
        long position0 = positions[index];

        int nextIndex = index + 1;

        // At the last reference point there is nothing to interpolate toward, so that point is
        // returned with its own time rather than the requested one.
        if (nextIndex == times.length) {
            return Pair.create(time0, position0);
        }

        long time1 = times[nextIndex];
        long position1 = positions[nextIndex];

        // Equal neighbouring times give a ratio of 0 instead of dividing by zero. Example: times 0
        // and 1000, positions 100 and 500, timeUs 250 give 0.25 × 400 + 100 = 200.
        double timeDiff = (time1 == time0) ? 0 : ((double) timeUs - (double) time0) / (double) (time1 - time0);
        double positionDiff = timeDiff * (position1 - position0);

        return Pair.create(timeUs, (long) positionDiff + position0);
    }

    @Override
    public int getFlags() {
        return -2147483647;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDataEndPosition() {
        return -1;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        String str = MediaUtil.deviceInfo;
        // The request is clamped to 0..durationUs before conversion, and the same point is used
        // for both seek bounds.
        Pair interpolation = interpolate(MediaUtil.fromUs(Math.max(0L, Math.min(timeUs, durationUs))), this.times, this.positions);
        SeekPoint seekPoint = new SeekPoint(MediaUtil.toUs((Long) interpolation.first), (Long) interpolation.second);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long getTimeUs(long position) {
        return MediaUtil.toUs((Long) interpolate(position, this.positions, this.times).second);
    }
}
