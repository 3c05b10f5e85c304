/*
 * Holds the ad state for a playback as parallel per-ad arrays plus a count. The constructor
 * requires the states, adGroups and mediaInfo arrays to have equal length. It derives one content
 * URI per group from each group's properties, or null for a null group. equals and hashCode
 * compare the count and the supplied arrays but leave out the derived URI array.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState {

    public final long[] durationsUs;
    public final Uri[] contentUris;
    public final MediaEntry[] adGroups;
    public final String[] adIds;
    public final AdMediaInfo[] adMediaInfo;
    public final int adCount;
    public final int[] states;

    static {
        String deviceInfo = PlatformUtil.DEVICE_INFO;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
    }

    public AdPlaybackState(int adGroupsCount, int[] states, MediaEntry[] adGroups, long[] durations, String[] adIds, AdMediaInfo[] mediaInfo) {
        int count = states.length;
        int groupsCount = adGroups.length;
        // Only states, adGroups and mediaInfo are length-checked against each other; durations and
        // adIds are stored without a length check.
        Assertions.checkArgument(count == groupsCount);
        Assertions.checkArgument(count == mediaInfo.length);
        this.adCount = adGroupsCount;
        this.states = states;
        this.adGroups = adGroups;
        this.durationsUs = durations;
        // Sized to the group count, so index i of contentUris always matches index i of adGroups.
        this.contentUris = new Uri[groupsCount];
        for (int index = 0; index < this.contentUris.length; index++) {
            MediaEntry group = adGroups[index];
            this.contentUris[index] = group == null ? null : group.properties.uri;
        }
        this.adIds = adIds;
        this.adMediaInfo = mediaInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && AdPlaybackState.class == o.getClass()) {
            AdPlaybackState state = (AdPlaybackState) o;
            // contentUris is not compared because the constructor builds it from adGroups, which
            // are compared.
            return this.adCount == state.adCount && Arrays.equals(this.adGroups, state.adGroups) && Arrays.equals(this.states, state.states) && Arrays.equals(this.durationsUs, state.durationsUs) && Arrays.equals(this.adIds, state.adIds) && Arrays.equals(this.adMediaInfo, state.adMediaInfo);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.adCount;
        // The constant -1 fills a slot where no field is hashed, and the multipliers 961 (31
        // squared) and 29791 (31 cubed) fold in the skipped slots. For example, the adCount term
        // is multiplied by 31 before -1 is added, then by 961.
        return ((((((((((((result * 31) + -1) * 961) + Arrays.hashCode(this.adGroups)) * 31) + Arrays.hashCode(this.states)) * 31) + Arrays.hashCode(this.durationsUs)) * 29791) + Arrays.hashCode(this.adIds)) * 31) + Arrays.hashCode(this.adMediaInfo)) * 31;
    }
}
