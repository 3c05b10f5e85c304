/*
 * Creates a Typeface from one font family object by calling Typeface's
 * createFromFamiliesWithDefault through reflection.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceReflector extends TypefaceHelper {
    @Override // unnamed.TypefaceHelper
    public final Method findCreateFromFamiliesMethod(Class cls) throws NoSuchMethodException {
        Class[] clsArr = new Class[4];
        // The first parameter type is an array of cls, taken from the class of a one-element array
        // made by Array.newInstance.
        clsArr[0] = Array.newInstance(cls, 1).getClass();
        clsArr[1] = String.class;
        clsArr[3] = clsArr[2] = Integer.TYPE;
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", clsArr);
        // setAccessible lets the later invoke pass access checks even if the method is not public.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override // unnamed.TypefaceHelper
    public final Typeface createTypeface(Object obj) {
        Object[] objArr = new Object[4];
        Integer num = -1;
        try {
            // Wraps obj as the only element of a fontFamilyClass array, and Array.set throws
            // IllegalArgumentException if obj is not of that class; "sans-serif" is passed as the
            // default family name.
            Object families = objArr[0] = Array.newInstance(this.fontFamilyClass, 1);
            objArr[1] = "sans-serif";
            objArr[2] = num;
            objArr[3] = num;
            Array.set(families, 0, obj);
            // The method is static, so invoke gets a null receiver.
            return (Typeface) this.createFromFamiliesWithDefault.invoke(null, objArr);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked; the null return is reached only if
            // throwUnchecked returns.
            ConfigDispatcher.throwUnchecked(e);
            return null;
        }
    }
}
