/*
 * A registry that holds nothing, shared through a single instance. Every set getter returns
 * EmptySets.INSTANCE, entry lookup returns an empty collection, and serializer and deserializer
 * lookups return null.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class EmptyMemberScope implements ProviderRegistry {
    public static final EmptyMemberScope instance = new EmptyMemberScope();

    @Override
    public final Set getProviders() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final Set getTypes() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final Set getNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final Collection getEntries(SymbolName name) {
        // getClass() on the otherwise unused name throws NullPointerException when name is null.
        name.getClass();
        return ItemConfig.EMPTY;
    }

    @Override
    public final ScopeClassifier createSerializer(SymbolName name) {
        name.getClass();
        return null;
    }

    @Override
    public final ScopeTypeAlias createDeserializer(SymbolName name) {
        name.getClass();
        return null;
    }
}
