/*
 * Holds mutable request constraints: size, bitrate and audio limits, sequence filters, flags, and
 * override and language collections. The no-argument constructor sets every size, bitrate and
 * audio limit to Integer.MAX_VALUE and every filter to an empty sequence. copyFrom replaces all of
 * them from a RequestParams, and setStrings rebuilds roleFilter and returns this for chaining.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class RequestConfig {

    public int minWidth;

    public int minHeight;

    public int maxWidth;

    public int maxHeight;

    public int maxBitrate;

    public int minBitrate;

    public boolean allowMixed;

    public boolean forceHighest;

    public ImmutableSeq videoFilter;

    public ImmutableSeq audioFilter;

    public ImmutableSeq textFilter;

    public ImmutableSeq roleFilter;

    public ImmutableSeq overrideFilter;

    public EmptyKey trackOverrides;

    public boolean tunneling;

    public int enabled;

    public int audioChannels;

    public int audioBitrate;

    public HashSet selectionOverrides;

    public HashMap languages;

    /**
     * Besides the limits, this leaves enabled at 0, sets allowMixed, forceHighest and tunneling to
     * true, and creates empty language and override collections.
     */
    public RequestConfig() {
        minWidth = Integer.MAX_VALUE;
        minHeight = Integer.MAX_VALUE;
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
        maxBitrate = Integer.MAX_VALUE;
        minBitrate = Integer.MAX_VALUE;
        allowMixed = true;
        forceHighest = true;
        SeqCursor builder = ImmutableSeq.EMPTY_CURSOR;
        ArraySeq empty = ArraySeq.EMPTY;
        videoFilter = empty;
        audioFilter = empty;
        textFilter = empty;
        audioChannels = Integer.MAX_VALUE;
        audioBitrate = Integer.MAX_VALUE;
        overrideFilter = empty;
        trackOverrides = EmptyKey.INSTANCE;
        roleFilter = empty;
        tunneling = true;
        enabled = 0;
        languages = new HashMap();
        selectionOverrides = new HashSet();
    }

    /**
     * Drops every language-map entry whose override's group type equals the argument. Removing
     * through the iterator lets the map change during the walk without a
     * ConcurrentModificationException.
     */
    public void removeMatching(int index) {
        Iterator it = this.languages.values().iterator();
        while (it.hasNext()) {
            SelectionOverride override = (SelectionOverride) it.next();
            if (override.group.type == index) {
                it.remove();
            }
        }
    }

    public final void copyFrom(RequestParams params) {
        this.minWidth = params.minWidth;
        this.minHeight = params.minHeight;
        this.maxWidth = params.maxWidth;
        this.maxHeight = params.maxHeight;
        this.maxBitrate = params.maxBitrate;
        this.minBitrate = params.minBitrate;
        this.allowMixed = params.allowMixed;
        this.forceHighest = params.forceHighest;
        this.videoFilter = params.videoFilter;
        this.audioFilter = params.audioFilter;
        this.textFilter = params.textFilter;
        this.audioChannels = params.audioChannels;
        this.audioBitrate = params.audioBitrate;
        this.overrideFilter = params.overrideFilter;
        this.trackOverrides = params.trackOverrides;
        this.roleFilter = params.roleFilter;
        this.tunneling = params.tunneling;
        this.enabled = params.enabled;
        // Both collections are copied into new ones, so adding or removing entries here leaves
        // params untouched, though the elements themselves are shared.
        this.selectionOverrides = new HashSet(params.selectionOverrides);
        this.languages = new HashMap(params.languages);
    }

    /**
     * Replaces roleFilter with each string wrapped by TextValues.of, in argument order, and sets
     * tunneling to false.
     */
    public RequestConfig setStrings(String... str) {
        SeqBuilder builder1 = ImmutableSeq.builder();
        for (String str1 : str) {
            builder1.add(TextValues.of(str1));
        }
        this.roleFilter = builder1.build();
        this.tunneling = false;
        return this;
    }

    /**
     * Leaves every field at its Java default, so the limits are 0 and the filters and collections
     * are null until copyFrom or direct assignment fills them.
     */
    public RequestConfig(int unused) {}

}
