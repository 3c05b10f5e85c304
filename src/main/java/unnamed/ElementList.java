/*
 * List-backed value that turns into a string only when it holds exactly one element, and that
 * compares, hashes and iterates through its underlying element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ElementList extends Value2 implements Iterable {
    public final ArrayList elements = new ArrayList();

    @Override // unnamed.Value2
    public final String asString() {
        ArrayList arrayList = this.elements;
        int size = arrayList.size();
        if (size != 1) {
            int length = String.valueOf(size).length();
            // Sizes the builder to the 37-character message prefix plus the digits of size, so
            // size 12 gives capacity 39; the null is returned only if fail returns.
            ErrorReporter2.fail(StringBuilderUtil.appendToString(new StringBuilder(length + 37), "Array must have size 1, but has size ", size));
            return null;
        }
        return ((Value2) arrayList.get(0)).asString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof ElementList) && ((ElementList) obj).elements.equals(this.elements);
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.elements.iterator();
    }
}
