/*
 * Supplies a StyledDateAdapter for java.util.Date and null for every other type, including Date
 * subclasses, because the class is compared by identity.
 */
package unnamed;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements AdapterFactory {
    @Override
    public final ValueAdapter create(JsonEngine engine, TypeKey type) {
        Class rawType = type.getRawType();
        return rawType != Date.class ? null : new StyledDateAdapter(DateKind.DATE, 2, 2);
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
