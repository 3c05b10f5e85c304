/*
 * Wraps an array of ad group states and looks groups up by index, answering negative indexes with
 * one shared INITIAL_STATE built once in the static initializer. The initializer starts from an
 * empty template state and copies each of its arrays into a state with count 0. Every template
 * array has length zero, so every copy is empty as well. Equality and hashing depend only on the
 * group array, compared element by element.
 */
package unnamed;

import java.util.Arrays;

public final class AdGroupSet {
    public static final AdGroupSet EMPTY = new AdGroupSet(new AdGroupState[0]);
    public static final AdGroupState INITIAL_STATE;
    public final AdGroupState[] adGroups;

    static {
        AdGroupState adGroupState = new AdGroupState(-1, new int[0], new MediaEntry[0], new long[0], new String[0], new AdInfo[0]);
        int[] iArr = adGroupState.states;
        int length = iArr.length;
        int max = Math.max(0, length);
        int[] copyOf = Arrays.copyOf(iArr, max);
        Arrays.fill(copyOf, length, max, 0);
        long[] jArr = adGroupState.durationsUs;
        int length2 = jArr.length;
        int max2 = Math.max(0, length2);
        long[] copyOf2 = Arrays.copyOf(jArr, max2);
        Arrays.fill(copyOf2, length2, max2, -9223372036854775807L);
        MediaEntry[] mediaEntries = adGroupState.mediaItems;
        MediaEntry[] copyOf3 = Arrays.copyOf(mediaEntries, 0);
        String[] strArr = adGroupState.ids;
        String[] strArr2 = (String[]) Arrays.copyOf(strArr, 0);
        AdInfo[] adInfos = adGroupState.adInfos;
        INITIAL_STATE = new AdGroupState(0, copyOf, copyOf3, copyOf2, strArr2, (AdInfo[]) Arrays.copyOf(adInfos, Math.max(0, adInfos.length)));
        String str = DeviceInfo.name;
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public AdGroupSet(AdGroupState[] adGroupStates) {
        this.adGroups = adGroupStates;
    }

    /**
     * Any negative index, not just -1, yields INITIAL_STATE; an index at or past the array length
     * throws ArrayIndexOutOfBoundsException.
     */
    public final AdGroupState getGroupState(int i) {
        if (i >= 0) {
            return this.adGroups[i];
        }
        return INITIAL_STATE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdGroupSet.class != obj.getClass()) {
            return false;
        }
        AdGroupSet adGroupSet = (AdGroupSet) obj;
        return Arrays.equals(this.adGroups, adGroupSet.adGroups);
    }

    @Override
    public final int hashCode() {
        // Adding the constant still keeps hashCode consistent with equals, which also looks only
        // at adGroups.
        return Arrays.hashCode(this.adGroups) + 961;
    }

    @Override
    public final String toString() {
        return "AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=" + Arrays.toString(this.adGroups) + ")";
    }
}
