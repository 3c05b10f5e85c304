/*
 * Looks up bound objects by BindingKey; the Class-based defaults build a key with BindingKey.of
 * and call the key-based methods.
 */
package unnamed;

import java.util.Set;

public interface InstanceRegistry {
    default Object getInstance(Class cls) {
        return getInstanceByKey(BindingKey.of(cls));
    }

    default Object getInstanceByKey(BindingKey keyQualifier) {
        ValueHolder holder = findBinding(keyQualifier);
        if (holder == null) {
            return null;
        }
        return holder.get();
    }

    default Set getSetByKey(BindingKey keyQualifier) {
        // Unlike getInstanceByKey there is no null check: the holder from getBinding is used
        // directly and its value cast to Set.
        return (Set) getBinding(keyQualifier).get();
    }

    default ValueHolder getProvider(Class cls) {
        return findBinding(BindingKey.of(cls));
    }

    ValueHolder getBinding(BindingKey keyQualifier);

    ValueHolder findBinding(BindingKey keyQualifier);

    DeferredBinding getScopeBinding(BindingKey keyQualifier);

}
