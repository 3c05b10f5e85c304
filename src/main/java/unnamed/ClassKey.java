/*
 * Identifies a class for lookup and carries a HeaderFields value alongside it. Equality and
 * hashing use only the class, so two keys for the same class with different HeaderFields values
 * are equal.
 */
package unnamed;

public final class ClassKey {
    public final Class type;
    public final HeaderFields loader;
    public ClassKey(Class cls, HeaderFields classLoader) {
        this.type = cls;
        this.loader = classLoader;
    }
    /**
     * Converts the binary class name to a resource path, e.g. a.b.C becomes a/b/C.class.
     */
    public final String getResourcePath() {
        String replace = this.type.getName().replace('.', '/');
        replace.getClass();
        return replace.concat(".class");
    }
    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassKey) {
            ClassKey other2 = (ClassKey) other;
            if (StringUtils.areEqual(this.type, other2.type)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
    @Override
    public final String toString() {
        return ClassKey.class.getName() + ": " + this.type;
    }
}
