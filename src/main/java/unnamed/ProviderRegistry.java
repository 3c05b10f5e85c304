/*
 * Lists registered names, types and providers, and for a given Descriptor returns its entries or
 * creates a serializer or deserializer.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ProviderRegistry {

    Set getNames();
    Set getTypes();

    Collection getEntries(Descriptor descriptor);

    Serializer createSerializer(Descriptor descriptor);
    Deserializer createDeserializer(Descriptor descriptor);

    Set getProviders();
}
