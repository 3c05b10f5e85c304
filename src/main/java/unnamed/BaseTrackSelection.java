/*
 * Base for a selection of several entries from one TrackGroup. The constructor resolves the given
 * group indices to formats, sorts the formats with FormatComparator(0), and then fills tracks from
 * the sorted formats, so tracks[i] and formats[i] always describe the same entry. The lookup
 * methods map between selection positions, group indices and formats by linear scan. Per-position
 * exclusion deadlines live in blacklistUntil. getSelectedIndex comes from TrackSelection and is
 * left to subclasses.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements TrackSelection {
    /**
     * Holds, for each position, the elapsedRealtime value in milliseconds until which that entry
     * is excluded. The initial 0 means the entry is not excluded.
     */
    public final long[] blacklistUntil;
    public final TrackGroup trackGroup;
    public final int length;
    public final TrainingState[] formats;
    /**
     * Filled lazily by hashCode, with 0 meaning not yet computed. A hash that really is 0 is
     * therefore recomputed on each call.
     */
    public int hashCodeCache;
    public final int[] tracks;

    public BaseTrackSelection(TrackGroup trackGroup, int[] iArr) {
        int i = 0;
        // An empty index array is rejected before anything is allocated.
        Check.checkArgument(iArr.length > 0);
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        int length = iArr.length;
        this.length = length;
        this.formats = new TrainingState[length];
        for (int i2 = 0; i2 < iArr.length; i2++) {
            this.formats[i2] = trackGroup.d[iArr[i2]];
        }
        Arrays.sort(this.formats, new FormatComparator(0));
        this.tracks = new int[this.length];
        int i3;
        while (true) {
            i3 = this.length;
            if (i >= i3) {
                break;
            }
            // tracks is filled after the sort, from the sorted formats, so its order follows
            // formats rather than the caller's iArr.
            this.tracks[i] = trackGroup.a(this.formats[i]);
            i++;
        }
        this.blacklistUntil = new long[i3];
    }

    /**
     * Refuses, and returns false, when excluding position i would leave no other entry usable. An
     * entry that is already excluded can always have its deadline extended.
     */
    @Override
    public final boolean blacklist(int i, long j) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean isBlacklisted = isBlacklisted(i, elapsedRealtime);
        int i2 = 0;
        // The loop stops at the first other position that is not excluded. Example: length 2,
        // position 1 already excluded, blacklist(0, d). At i2=0 the position equals i, so the flag
        // stays false; at i2=1 the position is excluded, so it stays false. The call therefore
        // returns false.
        while (i2 < this.length && !isBlacklisted) {
            isBlacklisted = (i2 == i || isBlacklisted(i2, elapsedRealtime)) ? false : true;
            i2++;
        }
        if (!isBlacklisted) {
            return false;
        }
        long[] jArr = this.blacklistUntil;
        long j2 = jArr[i];
        int i3 = SeekUtil.SDK_INT;
        // j is how long to exclude, in milliseconds. The max below means a new call never shortens
        // a deadline already set further out.
        long j3 = elapsedRealtime + j;
        // Saturate at Long.MAX_VALUE when the addition overflows.
        jArr[i] = Math.max(j2, ((j ^ j3) & (elapsedRealtime ^ j3)) < 0 ? Long.MAX_VALUE : j3);
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        // Equality compares the group and the sorted index array. Two selections built from the
        // same indices in a different order are therefore equal.
        return this.trackGroup.equals(baseTrackSelection.trackGroup) && Arrays.equals(this.tracks, baseTrackSelection.tracks);
    }

    @Override
    public final TrainingState getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int getFormatIndex(int i) {
        return this.tracks[i];
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = Arrays.hashCode(this.tracks) + (System.identityHashCode(this.trackGroup) * 31);
        }
        return this.hashCodeCache;
    }

    @Override
    public final int indexOfFormat(TrainingState trainingState) {
        for (int i = 0; i < this.length; i++) {
            // Matches by reference, not by equals.
            if (this.formats[i] == trainingState) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int indexOfGroupIndex(int i) {
        for (int i2 = 0; i2 < this.length; i2++) {
            if (this.tracks[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final boolean isBlacklisted(int i, long j) {
        // The test is strict, so a deadline equal to the current time counts as expired.
        return this.blacklistUntil[i] > j;
    }

    @Override
    public void onPlaybackSpeed(float f) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public int getPreferredQueueSize(List list, long j) {
        // The default keeps the whole queue.
        return list.size();
    }

    @Override
    public final int length() {
        return this.tracks.length;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        // getSelectedIndex is supplied by a subclass. An out-of-range index throws
        // ArrayIndexOutOfBoundsException here.
        return this.tracks[getSelectedIndex()];
    }

    @Override
    public final TrainingState getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }
}
