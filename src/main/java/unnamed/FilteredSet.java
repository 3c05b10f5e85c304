/*
 * Abstract set whose bulk removal depends on its kind. Kind 0 removes by walking whichever side is
 * cheaper, and other kinds pass removeAll to a shared helper. Both removeAll for kind 0 and
 * retainAll reject a null collection before doing any work.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class FilteredSet extends AbstractSet {
    public final int kind;

    public FilteredSet(int i) {
        this.kind = i;
    }

    @Override
    public boolean removeAll(Collection collection) {
        Collection collection2 = collection;
        switch (this.kind) {
            case 0:
                collection.getClass();
                // A counted collection is reduced to its distinct elements, so each element is
                // removed once whatever its count.
                if (collection2 instanceof CountedCollection) {
                    collection2 = ((CountedCollection) collection2).elementSet();
                }
                boolean z = false;
                // When the argument is not a Set, or is no larger than this set, each of its
                // elements is removed by lookup; otherwise this set is iterated and members found
                // in the argument are dropped. Example: this set holds 3 and the argument is a Set
                // of 100, so there are 3 contains checks instead of 100 removals.
                if (!(collection2 instanceof Set) || collection2.size() <= size()) {
                    for (Object remove : collection2) {
                        z |= remove(remove);
                    }
                } else {
                    Iterator it = iterator();
                    while (it.hasNext()) {
                        if (collection2.contains(it.next())) {
                            it.remove();
                            z = true;
                        }
                    }
                }
                return z;
            default:
                return SuspendMachine.removeAllImpl(this, collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // getClass throws NullPointerException on a null collection before
                // AbstractSet.retainAll runs.
                collection.getClass();
                return super.retainAll(collection);
            default:
                collection.getClass();
                return super.retainAll(collection);
        }
    }
}
