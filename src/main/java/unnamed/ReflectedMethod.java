/*
 * Wraps a reflected Method and exposes it as a member, a wrapped return type, a parameter list and
 * wrapped type parameters.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

public final class ReflectedMethod extends ReflectedMember implements MethodElement {
    public final Method method;

    public ReflectedMethod(Method method) {
        this.method = method;
    }

    @Override
    public final Member getMember() {
        return this.method;
    }

    /**
     * Sorts the generic return type into one wrapper: a primitive class gets the primitive
     * wrapper, a generic array or array class gets the array wrapper, and a wildcard gets the
     * wildcard wrapper. Everything else, including plain classes, parameterized types and type
     * variables, gets the classifier wrapper. For example, int[] gives the array wrapper and
     * List<String> the classifier wrapper.
     */
    public final ReflectTypeToken getReturnJavaType() {
        Type type = this.method.getGenericReturnType();
        boolean isClass = type instanceof Class;
        if (isClass) {
            Class<?> cls = (Class<?>) type;
            if (cls.isPrimitive()) {
                return new ReflectedPrimitiveType(cls);
            }
        }
        // Generic arrays and array classes share one wrapper; wildcards get their own.
        if (!(type instanceof GenericArrayType) && (!isClass || !((Class<?>) type).isArray())) {
            if (type instanceof WildcardType) {
                return new ReflectedWildcardType((WildcardType) type);
            }
            return new ReflectedClassifierType(type);
        }
        return new ReflectedArrayType(type);
    }

    public final List getParameters() {
        Method method = this.method;
        // The varargs flag is passed along with the types and annotations so that createParameters
        // can tell whether the last parameter is varargs.
        return createParameters(method.getGenericParameterTypes(), method.getParameterAnnotations(), this.method.isVarArgs());
    }

    @Override
    public final ArrayList getTypeParameters() {
        TypeVariable<Method>[] typeVariables = this.method.getTypeParameters();
        // Gives one wrapper per declared type variable, in declaration order; a non-generic method
        // yields an empty list.
        ArrayList result = new ArrayList<>(typeVariables.length);
        for (TypeVariable<Method> typeVariable : typeVariables) {
            result.add(new ReflectedTypeParameter(typeVariable));
        }
        return result;
    }
}
