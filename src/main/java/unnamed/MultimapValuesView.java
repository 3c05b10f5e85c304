/*
 * Collection over either every key-value entry of a BaseMultimap or one fixed element, with each
 * method switching on kind as set by the constructor used. The multimap form delegates size to
 * totalSize, membership to the key's collection in asMap, and iteration to EntryIterator. Copying,
 * hashing, printing and listing fall back to FutureBase only in the multimap form.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

// kind 0 views the entries of a multimap, kind 1 holds a single element.
public final class MultimapValuesView extends FutureBase {
    public final int kind;
    public final transient Object source;

    public MultimapValuesView(BaseMultimap multimap) {
        super();
        kind = 0;
        this.source = multimap;
    }

    public MultimapValuesView(Object obj) {
        super();
        // getClass throws NullPointerException, so the single-element form never holds null.
        kind = 1;
        obj.getClass();
        this.source = obj;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((BaseMultimap) this.source).totalSize;
            default:
                return 1;
        }
    }

    @Override
    public final boolean contains(Object o) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Only Map.Entry objects can match. The entry is found when its key has a
                // collection in asMap that contains the value, so an absent key gives false rather
                // than an exception.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    BaseMultimap multimap = (BaseMultimap) source;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Collection collection = (Collection) ((BackingMap) multimap.asMap())
                            .get(key);
                    return collection != null && collection.contains(value);
                }
                return false;
            default:
                return source.equals(o);
        }
    }

    @Override
    public final Iterator iterator() {

        switch (this.kind) {
            case 0:
                BaseMultimap multimap = (BaseMultimap) this.source;
                return new EntryIterator(multimap);
            default:
                return new SingletonIterator(this.source);
        }
    }

    @Override
    public final boolean isPartialView() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        switch (this.kind) {
            case 0:
                BaseMultimap multimap = (BaseMultimap) this.source;
                return new EntryIterator(multimap);
            default:
                return new SingletonIterator(this.source);
        }
    }

    @Override
    public int copyInto(Object[] destination, int offset) {
        switch (this.kind) {
            case 1:
                // Writes the element at offset and returns the next free slot: offset 3 fills slot
                // 3 and returns 4.
                destination[offset] = this.source;
                return offset + 1;
            default:
                return super.copyInto(destination, offset);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                return this.source.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                String obj = this.source.toString();
                // Capacity is the element's text length plus 2 for the brackets, giving "[x]" for
                // an element printing as x.
                int length = String.valueOf(obj).length();
                return StringConcat.join(new StringBuilder(length + 2), "[", obj, "]");
            default:
                return super.toString();
        }
    }

    @Override
    public Flows toList() {
        switch (this.kind) {
            case 1:
                return Flows.of(this.source);
            default:
                return super.toList();
        }
    }
}
