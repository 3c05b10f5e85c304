/*
 * Immutable set of track-selection limits, counts, flags, filters and overrides, built in one step
 * from a RequestConfig. Two instances are equal only when they have the exact same class and every
 * one of the twenty fields matches. hashCode folds the same fields, except trackOverrides, in
 * equals' order.
 */
package unnamed;

public class PlayerParams
{
    public final FrozenSet selectionOverrides;
    public final boolean forceHighest;
    public final int minBitrate;
    public final EmptyKey trackOverrides;
    public final int maxWidth;
    public final int maxBitrate;
    public final FrozenList audioFilter;
    public final FrozenList roleFilter;
    public final FrozenMap languages;
    public final int maxHeight;
    public final boolean allowMixed;
    public final int minHeight;
    public final int minWidth;
    public final int priority;
    public final FrozenList textFilter;
    public final int preferredAudioCount;
    public final int preferredTextCount;
    public final FrozenList overrideFilter;
    public final FrozenList videoFilter;
    public final boolean tunneling;
    
    static {
        final RequestConfig requestConfig = new RequestConfig();
        new PlayerParams(requestConfig);
        FieldKeys.key(1);
        FieldKeys.key(2);
        FieldKeys.key(3);
        FieldKeys.key(4);
        StringHelpers.keys(5, 6, 7, 8, 9);
        StringHelpers.keys(10, 11, 12, 13, 14);
        StringHelpers.keys(15, 16, 17, 18, 19);
        StringHelpers.keys(20, 21, 22, 23, 24);
        StringHelpers.keys(25, 26, 27, 28, 29);
        StringHelpers.keys(30, 31, 32, 33, 34);
    }
    
    /**
     * Each field is read from a differently named RequestConfig field, for example minWidth from
     * maxSize and priority from revision. Changing one side means checking this mapping. The map
     * and set are passed through FrozenMap.copyOf and FrozenSet.copyOf.
     */
    public PlayerParams(final RequestConfig requestConfig) {
        this.minWidth = requestConfig.maxSize;
        this.minHeight = requestConfig.maxCount;
        this.maxWidth = requestConfig.maxTime;
        this.maxHeight = requestConfig.maxDepth;
        this.preferredAudioCount = requestConfig.maxWidth;
        this.preferredTextCount = requestConfig.maxHeight;
        this.forceHighest = requestConfig.enabled;
        this.allowMixed = requestConfig.visible;
        this.videoFilter = requestConfig.primaryBrush;
        this.audioFilter = requestConfig.secondaryBrush;
        this.textFilter = requestConfig.tertiaryBrush;
        this.maxBitrate = requestConfig.minWidth;
        this.minBitrate = requestConfig.minHeight;
        this.overrideFilter = requestConfig.borderBrush;
        this.trackOverrides = requestConfig.kind;
        this.roleFilter = requestConfig.fillBrush;
        this.tunneling = requestConfig.cacheable;
        this.priority = requestConfig.revision;
        this.languages = FrozenMap.copyOf(requestConfig.entries);
        this.selectionOverrides = FrozenSet.copyOf(requestConfig.ids);
    }
    
    @Override
    public boolean equals(final Object o) {
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // PlayerParams. The filter and override fields are called directly and so must be
        // non-null.
        if (this != o) {
            if (o != null) {
                if (this.getClass() == o.getClass()) {
                    final PlayerParams playerParams = (PlayerParams)o;
                    // languages is compared with ResultUtils.sameEntries rather than equals.
                    if (this.minWidth == playerParams.minWidth && this.minHeight == playerParams.minHeight && this.maxWidth == playerParams.maxWidth && this.maxHeight == playerParams.maxHeight && this.allowMixed == playerParams.allowMixed && this.preferredAudioCount == playerParams.preferredAudioCount && this.preferredTextCount == playerParams.preferredTextCount && this.forceHighest == playerParams.forceHighest && this.videoFilter.equals(playerParams.videoFilter) && this.audioFilter.equals(playerParams.audioFilter) && this.textFilter.equals(playerParams.textFilter) && this.maxBitrate == playerParams.maxBitrate && this.minBitrate == playerParams.minBitrate && this.overrideFilter.equals(playerParams.overrideFilter) && this.trackOverrides.equals(playerParams.trackOverrides) && this.roleFilter.equals(playerParams.roleFilter) && this.tunneling == playerParams.tunneling && this.priority == playerParams.priority && ResultUtils.sameEntries(playerParams.languages, this.languages) && this.selectionOverrides.equals(playerParams.selectionOverrides)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Multipliers 961 and 28629151 are 31 squared and 31 to the fifth. Using them means the
        // result is the same as folding extra zero terms at those points of the usual 31-based
        // chain.
        int result = ((((((((this.minWidth + 31) * 31 + this.minHeight) * 31 + this.maxWidth) * 31 + this.maxHeight) * 28629151 + (this.allowMixed ? 1 : 0)) * 31 + this.preferredAudioCount) * 31 + this.preferredTextCount) * 31 + (this.forceHighest ? 1 : 0)) * 31;
        result = (this.videoFilter.hashCode() + result) * 31;
        result = (this.audioFilter.hashCode() + result) * 961;
        result = (((this.textFilter.hashCode() + result) * 961 + this.maxBitrate) * 31 + this.minBitrate) * 31;
        result = (this.overrideFilter.hashCode() + result) * 31;
        // trackOverrides contributes a fixed hash
        result = (((this.roleFilter.hashCode() + (result + 29791) * 31) * 961 + (this.tunneling ? 1 : 0)) * 31 + this.priority) * 28629151;
        result = (this.languages.hashCode() + result) * 31;
        return this.selectionOverrides.hashCode() + result;
    }
}
