/*
 * Holds an immutable list of track groups copied from a source, with a shared EMPTY instance built
 * from TrackGroupsSource.EMPTY. Equality and hashing delegate to that list.
 */
package unnamed;

public final class TrackSelection {
    public static final TrackSelection EMPTY;
    public final ImmutableList groups;

    static {
        ListDefaults defaults = ImmutableList.DEFAULTS;
        EMPTY = new TrackSelection(TrackGroupsSource.EMPTY);
        SeekUtil.encode(0);
    }

    public TrackSelection(TrackGroupsSource trackGroupsSource) {
        this.groups = ImmutableList.copyOf(trackGroupsSource);
    }

    // True if a group of the given type has at least one selected track.
    public final boolean hasTrackType(int i) {
        for (int i2 = 0; i2 < this.groups.size(); i2++) {
            TrackGroup trackGroup = (TrackGroup) this.groups.get(i2);
            // The check returns on the first selected flag whose group has the requested type. A
            // group with no selected flags is never matched, whatever its type.
            for (boolean z : trackGroup.selected) {
                if (z) {
                    if (trackGroup.group.type == i) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check compares exact classes rather than using instanceof. Because the class is
        // final, both give the same result.
        return obj != null && TrackSelection.class == obj.getClass() && this.groups.equals(((TrackSelection) obj).groups);
    }

    public final int hashCode() {
        return this.groups.hashCode();
    }
}
