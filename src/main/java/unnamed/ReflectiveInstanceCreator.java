/*
 * Creates objects by invoking a stored reflective method on a stored receiver, passing the class
 * to create.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends ObjectAllocator
{
    public final Method method;
    public final Object instance;
    
    public ReflectiveInstanceCreator(final Method method, final Object instance) {
        this.instance = instance;
        this.method = method;
    }
    
    @Override
    public final Object createInstance(final Class cls) throws IllegalAccessException, InvocationTargetException {
        // A null description means the type can be instantiated; otherwise the call fails with
        // that description instead of invoking the method.
        final String describeNonInstantiable = TypeNames.describeNonInstantiable(cls);
        if (describeNonInstantiable == null) {
            // Errors raised by Method.invoke, such as IllegalAccessException or
            // InvocationTargetException, reach the caller through the throws clause.
            return this.method.invoke(this.instance, cls);
        }
        ExceptionThrower.fail("UnsafeAllocator is used for non-instantiable type: " + describeNonInstantiable);
        return null;
    }
}
