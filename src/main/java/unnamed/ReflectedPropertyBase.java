/*
 * Property reference that builds its reflected form through ReflectionSupport.factory and forwards
 * getter and delegate requests to that form; calling it as a function just reads the property with
 * get.
 */
package unnamed;

public abstract class ReflectedPropertyBase extends PropertyReference implements ReflectedProperty {

    @Override
    public ReflectionResult computeReflected() {
        return ReflectionSupport.factory.reflect(this);
    }

    @Override
    public ValueTransform getGetter() {
        // Assumes getReflected returns a ReflectedProperty; any other result fails the cast.
        return ((ReflectedProperty) getReflected()).getGetter();
    }

    @Override
    public Object getDelegate(Object instance) {
        return ((ReflectedProperty) getReflected()).getDelegate(instance);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    public ReflectedPropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
