/*
 * Looks up how to build or wrap primitives using two maps copied out of an e38 builder.
 * getPrimitive picks an hh8 by the pair of the input's runtime class and the requested class. wrap
 * picks an lh8 by the requested class alone. A missing entry in either map ends in a
 * GeneralSecurityException that names the key.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry
{
    public final HashMap primitiveConstructors;

    public final HashMap wrappers;

    public PrimitiveRegistry(e38 builder)
    {
        // Both maps are shallow copies, so later changes to the builder's maps do not reach this
        // registry.
        this.primitiveConstructors = new HashMap((HashMap)builder.a);

        this.wrappers = new HashMap((HashMap)builder.b);
    }

    public final Object getPrimitive(an1 primitive, Class primitiveClass) throws GeneralSecurityException
    {
        jh8 keyWithClasses = new jh8(primitive.getClass(), primitiveClass);

        if (this.primitiveConstructors.containsKey(keyWithClasses))
        {
            return ((hh8)this.primitiveConstructors.get(keyWithClasses)).c.c_4(primitive);
        }
        else
        {
            String keyType = keyWithClasses.toString();

            StringBuilder stringBuilder = new StringBuilder(keyType.length() + 102);

            String msg = stringBuilder.append("No PrimitiveConstructor for ").append(keyType).append(" available, see https://developers.google.com/tink/faq/registration_errors").toString();

            throw new GeneralSecurityException(msg);
        }
    }
    public final Object wrap(db7 primitiveSet, sg8 annotations, Class primitiveClass) throws GeneralSecurityException
    {
        if (this.wrappers.containsKey(primitiveClass))
        {
            lh8 wrapper = (lh8)this.wrappers.get(primitiveClass);

            // The j58 handed to the wrapper holds both this registry and the wrapper.
            j58 primitive = new j58(this, wrapper);

            return wrapper.a(primitiveSet, annotations, primitive);
        }
        else
        {
            Class<?> wrapperType = primitiveClass;

            String msg = "No wrapper found for " + wrapperType.toString();

            throw new GeneralSecurityException(msg);
        }
    }
}
