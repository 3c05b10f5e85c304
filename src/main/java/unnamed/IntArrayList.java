/*
 * A growable list of primitive ints kept in values, of which only the first size slots are live.
 * The boxed List methods unbox and delegate to the int versions, while addInt and setInt skip
 * boxing. Each mutator calls ensureMutable first, and EMPTY is a shared instance marked not
 * mutable. Index checks go through ensureIndexInRange, which builds an "Index:…, Size:…" message
 * for IndexErrors. A full array grows to about 1.5 times plus one, while addAll from another
 * IntArrayList grows to exactly the size needed.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An implementation of {@link AbstractList2} which wraps a raw int array and manages its own growth.
 */
public final class IntArrayList extends AbstractList2
        implements GrowableList, RandomAccess, Marker2 {

    public static final IntArrayList EMPTY;
    static {
        EMPTY = new IntArrayList(0, new int[0]);
        // Marks the shared empty instance as not mutable for the ensureMutable checks that each
        // mutator runs.
        EMPTY.isMutable = false;
    }

    /**
     * Slots from size up to values.length are spare capacity and hold no elements.
     */
    public int[] values;
    public int size;

    /**
     * Constructs a list backed by {@code values}, of which the first {@code size} elements are in use.
     */
    public IntArrayList(int size, int[] values) {
        // Wraps the given array without copying it and without checking that size is at most
        // values.length.
        this.values = values;
        this.size = size;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public Object get(int index) {
        return getInt(index);
    }

    public int getInt(int index) {
        ensureIndexInRange(index);
        return values[index];
    }

    @Override
    public int indexOf(Object o) {
        // null and non-Integer arguments never match, so contains(null) is false.
        if (!(o instanceof Integer)) {
            return -1;
        }
        int element = (Integer) o;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (values[i] == element) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        // Unboxing first means a null or non-Integer element fails before any state changes.
        int value = (Integer) element;
        ensureMutable();
        if (index >= 0 && index <= size) {
            if (size < values.length) {
                // There is spare room, so elements index..size-1 shift one slot right; when index
                // equals size nothing moves and the element is appended.
                System.arraycopy(values, index, values, index + 1, size - index);
            } else {
                // Resize to 1.5x the size
                int[] newValues = new int[((size * 3) / 2) + 1];

                // Copies around the gap in one pass. The new capacity is (size*3)/2+1, for example
                // 7 from size 4 and 1 from size 0, so an empty backing array still grows.
                System.arraycopy(values, 0, newValues, 0, index);
                System.arraycopy(values, index, newValues, index + 1, size - index);
                values = newValues;
            }

            values[index] = value;
            size++;
            modCount++;
            return;
        }
        // An out-of-range index leaves the list unchanged and passes size and this message prefix
        // to IndexErrors.raise.
        StringBuilder builder = CommonUtils.buildMessage(index, "Index:", ", Size:");
        IndexErrors.raise(size, builder);
    }

    @Override
    public boolean add(Object element) {
        addInt((Integer) element);
        return true;
    }

    @Override
    public Object set(int index, Object element) {
        return setInt(index, (Integer) element);
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();

        Charset charset = com.explorestack.protobuf.x3.a;
        if (collection == null) {
            throw new NullPointerException();
        }

        if (!(collection instanceof IntArrayList)) {
            // Other collection types go through the superclass addAll; only the path below copies
            // arrays directly.
            return super.addAll(collection);
        }

        IntArrayList list = (IntArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Headroom left below Integer.MAX_VALUE; comparing it with list.size avoids computing size
        // + list.size, which could wrap negative.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > values.length) {
            // Grows to exactly newSize with no extra slack.
            values = Arrays.copyOf(values, newSize);
        }

        // When the argument is this same list, list.size still holds the old size here, because
        // size is only updated on the next line.
        System.arraycopy(list.values, 0, values, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        int value = values[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public ResizableList withCapacity(int capacity) {
        // A capacity below size would drop elements, so it is sent to ArgumentErrors.raise
        // instead.
        if (capacity < size) {
            ArgumentErrors.raise();
            return null;
        }

        // The copy keeps size and gets capacity slots, so adds to the new list never write into
        // this list's array.
        return new IntArrayList(size, Arrays.copyOf(values, capacity));
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            ArgumentErrors.raise("toIndex < fromIndex");
            return;
        }

        // Only the order of the two indices is checked here. System.arraycopy throws for a
        // negative length or positions outside the array. For example, size 5 with range [1,3)
        // moves elements 3..4 down to 1..2 and leaves size at 3.
        System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
        size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            // Lists of other types fall back to the superclass comparison.
            return super.equals(o);
        }

        IntArrayList other = (IntArrayList) o;
        if (size != other.size) {
            return false;
        }

        int[] values = other.values;
        for (int i = 0; i < size; i++) {
            if (this.values[i] != values[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Matches the List.hashCode formula over boxed Integers, since an Integer hashes to
            // its own value; [1, 2] gives 31*(31+1)+2 = 994.
            result = (31 * result) + values[i];
        }
        return result;
    }

    /**
     * Like {@link #add} but with no autoboxing.
     */
    public void addInt(int element) {
        ensureMutable();
        // The array grows before the store when full; from capacity 0 the formula gives 1.
        if (size == values.length) {
            // Resize to 1.5x the size
            int[] newValues = new int[((size * 3) / 2) + 1];
            System.arraycopy(values, 0, newValues, 0, size);
            values = newValues;
        }

        values[size++] = element;
    }

    /**
     * Like {@link #set(int, Object)} but with no autoboxing.
     */
    public int setInt(int index, int element) {
        ensureMutable();
        ensureIndexInRange(index);
        int previousValue = values[index];
        values[index] = element;
        return previousValue;
    }

    public void ensureIndexInRange(int index) {
        if (index >= 0 && index < size) {
            return;
        }
        StringBuilder builder = CommonUtils.buildMessage(index, "Index:", ", Size:");
        IndexErrors.raise(size, builder);
    }
}
