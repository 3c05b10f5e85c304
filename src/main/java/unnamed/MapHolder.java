/*
 * Exposes the map given to MapBase through the AppInfo getMap accessor.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder extends MapBase implements AppInfo {
    @Override
    public final Object getMap() {
        return this.map;
    }

    public MapHolder(LinkedHashMap map) {
        super(map);
    }
}
