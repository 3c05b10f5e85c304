/*
 * Abstract base whose four public fields serve several roles. They act as a cursor over an
 * IndexedStore for hasNext, skipInvalid, checkForComodification and remove, and as a base offset
 * and bound into a ByteBuffer for readShort. In setAccessibilityTag they act as a tag key, an API
 * threshold and a value class. Subclasses supply readTag, writeTag and shouldUpdateTag, and must
 * set source to the type the called method casts to.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewTagIterator {
    public int index;

    public int lastIndex;

    public int expectedModCount;

    /**
     * Cast to IndexedStore, ByteBuffer or Class depending on the method, so a value of the wrong
     * type fails with a ClassCastException.
     */
    public Object source;

    public ViewTagIterator() {
        if (BuildConfig.instance == null) {
            BuildConfig.instance = new BuildConfig(6);
        }
    }

    /**
     * Reads two bytes at lastIndex + pos when pos is below expectedModCount, and otherwise returns
     * 0. With lastIndex 4 and pos 2 it reads bytes 6 and 7.
     */
    public int readShort(int pos) {
        if (pos < expectedModCount) {
            return ((ByteBuffer) this.source).getShort(lastIndex + pos);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((IndexedStore) source).modCount != expectedModCount) {
            ModificationChecks.fail();
        }
    }

    /**
     * Moves past negative slots up to length. For example, slots -1, -1, 5 starting from index 0
     * stop at index 2.
     */
    public void skipInvalid() {
        while (index < ((IndexedStore) source).length && ((IndexedStore) source).slots[index] < 0) {
            index++;
        }
    }

    public abstract boolean shouldUpdateTag(Object existing, Object update);

    public abstract void writeTag(View view, Object value);

    public abstract Object readTag(View view);

    public void setAccessibilityTag(View view, Object value) {
        if (Build.VERSION.SDK_INT >= lastIndex) {
            writeTag(view, value);
            return;
        }
        Object reading;
        if (Build.VERSION.SDK_INT >= lastIndex) {
            reading = readTag(view);
        } else {
            reading = view.getTag(index);
            if (!((Class) source).isInstance(reading)) {
                reading = null;
            }
        }
        // Only after this check is a delegate wrapper installed, reusing the one inside a
        // DelegateAdapter so it is not wrapped twice, before the tag is set.
        if (shouldUpdateTag(reading, value)) {
            View.AccessibilityDelegate delegate = ViewHelpers.getAccessibilityDelegate(view);
            DelegateWrapper delegateWrapper = null;
            if (delegate != null) {
                if (delegate instanceof DelegateAdapter) {
                    delegateWrapper = ((DelegateAdapter) delegate).wrapper;
                } else {
                    delegateWrapper = new DelegateWrapper(delegate);
                }
            }
            if (delegateWrapper == null) {
                delegateWrapper = new DelegateWrapper();
            }
            ViewHelpers.setAccessibilityDelegate(view, delegateWrapper);
            view.setTag(index, value);
            ViewHelpers.notifyAccessibilityChanged(expectedModCount, view);
        }
    }

    public boolean hasNext() {
        int current = index;
        IndexedStore store = (IndexedStore) source;
        return current < store.length;
    }

    /**
     * Requires a preceding element, since lastIndex -1 reports an error. Resyncing
     * expectedModCount afterwards keeps this iterator's own removal from tripping the check.
     */
    public void remove() {
        IndexedStore store = (IndexedStore) source;
        checkForComodification();
        if (lastIndex != -1) {
            store.checkMutable();
            store.removeEntryAt(lastIndex);
            lastIndex = -1;
            expectedModCount = store.modCount;
            return;
        }
        ErrorReporter2.fail("Call next() before removing element from the iterator.");
    }

    /** Leaves the shared instance untouched. */
    public ViewTagIterator(int i) {
    }
}
