/*
 * Navigation argument type for arrays of one Serializable class. The constructor rejects any other
 * class and builds the matching array class from its JVM name, for example String becomes
 * "[Ljava.lang.String;". Values are read from and written to a Bundle as a serializable array,
 * default values are refused, and equality and hashing depend only on that array class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public final class SerializableArrayNavType extends q33 {

    public final Class arrayClass;

    public SerializableArrayNavType(Class cls) {
        super(true);

        if (!Serializable.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(cls + " does not implement Serializable.");
        }

        try {
            arrayClass = Class.forName("[L" + cls.getName() + ";");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object a(Bundle bundle, String key) {
        bundle.getClass();
        // Calling getClass on the key makes a null key fail with NullPointerException here.
        key.getClass();
        return (Serializable[]) bundle.get(key);
    }

    @Override
    public final String b() {
        return arrayClass.getName();
    }

    @Override
    public final Object d(String key) {
        key.getClass();
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void e(String key, Object obj, Bundle bundle) {
        Serializable[] serializable = (Serializable[]) obj;
        key.getClass();
        Class cls = arrayClass;
        // The cast throws ClassCastException before storing when the array has the wrong element
        // type.
        cls.cast(serializable);
        bundle.putSerializable(key, serializable);
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) return true;
        if (obj == null || !SerializableArrayNavType.class.equals(obj.getClass())) return false;
        return iz1.c(arrayClass, ((SerializableArrayNavType) obj).arrayClass);
    }

    @Override
    public final int hashCode() {
        return arrayClass.hashCode();
    }
}
