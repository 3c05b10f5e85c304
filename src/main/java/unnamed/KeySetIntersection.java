/*
 * A deferred computation that intersects two key sets when invoked. Mode 0 pairs the source's
 * primary keys with the keys of the primary map, and every other mode pairs the secondary ones.
 * The key sets are read at each invoke, so results follow the maps' current contents.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class KeySetIntersection implements Function0 {
    public final int mode;
    public final ConfigMaps maps;
    public final ConfigSource source;

    public KeySetIntersection(ConfigMaps configMaps, ConfigSource configSource, int n) {
        this.mode = n;
        this.maps = configMaps;
        this.source = configSource;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Set set = this.maps.primary.keySet();
                return CollectionUtils.intersect(this.source.getPrimaryKeys(), set);
            }
            // Any mode other than 0 lands here, including negative values.
            default: {
                Set set = this.maps.secondary.keySet();
                return CollectionUtils.intersect(this.source.getSecondaryKeys(), set);
            }
        }
    }
}
