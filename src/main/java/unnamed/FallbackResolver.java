/*
 * Resolves a Definition by name. A primaryMap hit is returned unwrapped for any kind; on a miss,
 * kind i picks a fallback, and that result is wrapped in a SourcedDefinition naming its origin.
 */
package unnamed;

import java.util.Map;

public final class FallbackResolver implements DefinitionResolver {
    public final Map primaryMap;
    public final Map secondaryMap;
    public final Map tertiaryMap;
    public final LazyProvider delegate;
    public final NativeAdData config;

    public FallbackResolver(Map map, Map map2, Map map3, LazyProvider delegate, NativeAdData nativeAdData) {
        this.primaryMap = map;
        this.secondaryMap = map2;
        this.tertiaryMap = map3;
        this.delegate = delegate;
        this.config = nativeAdData;
    }

    @Override
    public final Definition resolve(int i, String str) {
        Definition cached = (Definition) this.primaryMap.get(str);
        if (cached != null) {
            return cached;
        }
        Definition fallback;
        // Only kinds 1 and 4 have fallbacks. Kind 4 tags tertiaryMap hits STATIC and secondaryMap
        // hits DELEGATE.
        if (i != 1) {
            if (i != 4) {
                return null;
            }
            StaticDefinition staticDefinition = (StaticDefinition) this.tertiaryMap.get(str);
            if (staticDefinition != null) {
                return new SourcedDefinition(staticDefinition, DefinitionOrigin.STATIC);
            }
            fallback = (Definition) this.secondaryMap.get(str);
            if (fallback == null) {
                return null;
            }
        } else if (this.config.payload == null || (fallback = ((DefinitionResolver) this.delegate.get()).resolve(i, str)) == null) {
            return null;
        }
        SourcedDefinition sourced = new SourcedDefinition(fallback, DefinitionOrigin.DELEGATE);
        return sourced;
    }
}
