/*
 * Seek index for one stream whose track type must be 1 or 2. The constructor fixes the header tag,
 * the total duration and the per-frame duration; offsets and frameIndices start with room for 512
 * entries and entryCount counts the filled ones. findSeekPoints turns a time into a frame index,
 * locates the nearest stored entry with a floor search and returns it with its successor.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekIndex {

    public final long durationUs;
    public final StreamFormat format;
    public final TrainingEventListener sink;
    public final int streamId;
    public final int header;

    public int currentIndex;
    public int frameIndex;
    public int sampleIndex;
    public int packetIndex;
    public int entryCount;
    public long lastPosition;
    public long[] offsets;
    public int[] frameIndices;
    public int bytesPerFrame;

    public SeekIndex(int id, StreamFormat f, TrainingEventListener s) {
            int m0 = f.length;
            format = f;
            int t = f.getTrackType();
            Check.checkArgument(t == 1 || t == 2);
            int h = t == 2 ? 0x63640000 : 0x62770000;
            // the two ASCII digits of the stream number
            int digits = (id / 10 + 48) | (id % 10 + 48) << 8;
            header = h | digits;
            // Duration is length times scale times one million over rate, rounded down: length
            // 100, scale 1, rate 25 gives 4,000,000 us.
            durationUs = SeekUtil.scaleLargeValue(m0, f.scale * 1000000L, f.rate, RoundingMode.DOWN);
            sink = s;
            streamId = t == 2 ? digits | 0x62640000 : -1;
            lastPosition = -1;
            offsets = new long[512];
            frameIndices = new int[512];
            bytesPerFrame = m0;
    }

    public PlaybackPosition getSeekPoint(int i) {
        // Time is the stored frame index times the duration per frame; with the numbers above each
        // frame is 40,000 us.
        return new PlaybackPosition(frameIndices[i] * (durationUs / bytesPerFrame), offsets[i]);
    }

    public SeekPointPair findSeekPoints(long us) {
        // With no entries yet, both points are time 0 at lastPosition, which stays -1 until it is
        // set.
        if(entryCount == 0) {
            PlaybackPosition start = new PlaybackPosition(0, lastPosition);
            return new SeekPointPair(start, start);
        }
        int frameIndex = (int) (us / (durationUs / bytesPerFrame));
        int index = SeekUtil.binarySearchFloor(frameIndices, frameIndex, true, true);
        if(frameIndices[index] == frameIndex) {
            PlaybackPosition exact = getSeekPoint(index);
            return new SeekPointPair(exact, exact);
        }
        PlaybackPosition p = getSeekPoint(index);
        int i1 = index + 1;
        // A time between entries gives the entry found and the next one; past the last entry both
        // points are the last entry.
        if(i1 < entryCount) return new SeekPointPair(p, getSeekPoint(i1));
        else return new SeekPointPair(p, p);
    }
}
