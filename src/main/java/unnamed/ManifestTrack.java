/*
 * Value object holding a track's URI, normalized label, tags, entry list and duration, with equals
 * and hashCode computed over those fields.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class ManifestTrack {
    public final long duration;
    public final ImmutableList entries;
    public final String label;
    public final List tags;
    public final Uri uri;

    static {
        MessageFormatter.of(0, 1, 2, 3, 4);
        SeekUtil.toRadixString(5);
        SeekUtil.toRadixString(6);
        SeekUtil.toRadixString(7);
    }

    public ManifestTrack(Uri uri, String str, SuspendMachine suspendMachine, List list, ImmutableList immutableList, long j) {
        this.uri = uri;
        // The label is stored after StringUtil.normalize, so equals and hashCode compare the
        // normalized form.
        this.label = StringUtil.normalize(str);
        this.tags = list;
        this.entries = immutableList;
        ListBuilder builder = ImmutableList.Q();
        for (int i = 0; i < immutableList.size(); i++) {
            ManifestEntry manifestEntry = (ManifestEntry) immutableList.get(i);
            // A null element in the entry list fails here.
            manifestEntry.getClass();
            builder.add(new ManifestEntry());
        }
        builder.build();
        this.duration = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestTrack)) {
            return false;
        }
        ManifestTrack manifestTrack = (ManifestTrack) obj;
        // uri, tags and entries are compared with their own equals, so only label is checked
        // null-safely.
        if (this.uri.equals(manifestTrack.uri) && Objects.equals(this.label, manifestTrack.label) && Objects.equals(null, null) && this.tags.equals(manifestTrack.tags) && this.entries.equals(manifestTrack.entries) && this.duration == manifestTrack.duration) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.uri.hashCode();
        String str = this.label;
        // 29791 is 31 cubed. The (int) cast on duration keeps only its low 32 bits, so durations
        // that differ by a multiple of 2^32 hash alike.
        int w = ((((((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 29791) + this.tags.hashCode()) * 31 * 31) + this.entries.hashCode()) * 31 * 31;
        long j = this.duration;
        return w + ((int) j);
    }
}
