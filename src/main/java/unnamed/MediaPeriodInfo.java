/*
 * Extends the base period info with an id and a segment list built from the given list through
 * ImmutableList.R.
 */
package unnamed;

import java.util.List;

public final class MediaPeriodInfo extends BaseMediaPeriodInfo {

    public final String id;
    public final ImmutableList segments;

    public MediaPeriodInfo(String str, MediaPeriodInfo mediaPeriodInfo, String str2, long j, int i, long j2, Metadata metadata, String str3, String str4, long j3, long j4, boolean z, List list) {
        super(str, mediaPeriodInfo, j, i, j2, metadata, str3, str4, j3, j4, z);
        this.id = str2;
        this.segments = ImmutableList.R(list);
    }

    public MediaPeriodInfo(String str, long j, long j2, String str2, String str3) {
        // Short form that passes no parent, an empty id, zero, -1, a fixed long constant, no
        // metadata, a false flag and an empty segment list.
        this(str, null, "", 0L, -1, -9223372036854775807L, null, str2, str3, j, j2, false, EmptyLists.EMPTY);
    }
}
