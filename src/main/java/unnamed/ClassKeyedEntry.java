/*
 * Pairs a Class key with the lg8 value associated with it.
 */
package unnamed;

public final class ClassKeyedEntry {
    public final lg8 wrapper;
    public final Class keyClass;
    public ClassKeyedEntry(Class cls,  lg8 wrapper) {
        this.wrapper = wrapper;
        this.keyClass = cls;
    }
}
