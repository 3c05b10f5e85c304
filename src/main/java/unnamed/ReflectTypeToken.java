/*
 * Base for wrappers around a java.lang.reflect.Type whose equality, hash code and string form all
 * come from getReflectType(). Because equals tests against the base class, tokens of different
 * subclasses that wrap equal types compare equal.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract class ReflectTypeToken implements AnnotationOwner {
    @Override
    public ReflectAnnotation findAnnotation(QualifiedName fqName) {
        // Scans the annotations in order, maps each annotation's class to a class id and then to a
        // qualified name, and compares that name with fqName. The first match is returned; if none
        // match, the result is null.
        for (Object element : (Iterable<?>) getAnnotations())
            if (StringUtils.areEqual(ClassIdResolver.classIdOf(AdUtils.javaClassOf(AdUtils.annotationClassOf(((ReflectAnnotation) element).annotation))).toQualifiedName(), fqName))
                return (ReflectAnnotation) element;
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ReflectTypeToken)
            if (StringUtils.areEqual(getReflectType(), ((ReflectTypeToken) other).getReflectType()))
                return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return getReflectType().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getReflectType();
    }

    /**
     * The Java type this token holds.
     */
    public abstract Type getReflectType();
}
