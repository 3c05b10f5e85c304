/*
 * Growable object list backed by an array. The first elementCount slots hold the elements and the
 * rest are spare capacity. Each mutator calls ensureIsMutable first and bumps modCount, and a full
 * array grows through CapacityMath.growCapacity. EMPTY_LIST is a shared zero-length instance built
 * with mutable set to false, and mutableCopyWithCapacity hands out mutable copies.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends BaseMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST;
    /**
     * Its length is the capacity, which may exceed elementCount.
     */
    public Object[] array;
    public int elementCount;

    static {
        ObjectArrayList objectArrayList = new ObjectArrayList(EMPTY_ARRAY, 0, false);
        EMPTY_LIST = objectArrayList;
    }

    public ObjectArrayList(Object[] array, int elementCount, boolean mutable) {
        super(mutable);

        this.array = array;
        this.elementCount = elementCount;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureIsMutable();
        // The index may equal elementCount, which appends; anything outside 0..elementCount falls
        // through to the index exception.
        if (i >= 0) {
            int i2 = this.elementCount;
            if (i <= i2) {
                int i3 = i + 1;
                Object[] objArr = this.array;
                int length = objArr.length;
                // With spare room the tail shifts right in place: at size 3 and capacity 5, add(1,
                // x) moves slots 1-2 to 2-3, then writes x at slot 1.
                if (i2 < length) {
                    System.arraycopy(objArr, i, objArr, i3, i2 - i);
                } else {
                    // When the array is full, the prefix and the tail are copied into a larger
                    // array, leaving slot i free for the new element.
                    Object[] objArr2 = new Object[CapacityMath.growCapacity(length, 3, 2, 1, 10)];
                    System.arraycopy(this.array, 0, objArr2, 0, i);
                    System.arraycopy(this.array, i, objArr2, i3, this.elementCount - i);
                    this.array = objArr2;
                }
                this.array[i] = obj;
                this.elementCount++;
                modCount++;
                return;
            }
        }
        Preconditions2.throwIndexOutOfBounds(MessageFormatter.format(i, this.elementCount, "Index:", ", Size:"));
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureIsMutable();
        ensureIndexInRange(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        modCount++;
        return obj2;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.elementCount) {
            Preconditions2.throwIndexOutOfBounds(MessageFormatter.format(i, this.elementCount, "Index:", ", Size:"));
        }
    }



    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override
    public final MutableCopyList mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every current element, otherwise throwIllegalArgument
        // runs. A capacity of 0, which implies an empty list, reuses EMPTY_ARRAY instead of
        // allocating.
        if (i >= this.elementCount) {
            Object[] objArr = this.array;
            Object[] objArr2 = EMPTY_ARRAY;
            if (i != 0) {
                objArr2 = Arrays.copyOf(objArr, i);
            }
            return new ObjectArrayList(objArr2, this.elementCount, true);
        }
        Preconditions2.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.elementCount;
        // Later elements shift left to close the gap: at size 4, remove(1) copies two elements
        // from slot 2 to slot 1. Removing the last element needs no copy.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.elementCount--;
        modCount++;
        return obj;
    }

    @Override
    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.elementCount;
        int length = this.array.length;
        // The array grows only when every slot is used; the element is then written at
        // elementCount.
        if (i == length) {
            int newCapacity = CapacityMath.growCapacity(length, 3, 2, 1, 10);
            Object[] objArr = this.array;
            Object[] copyOf = Arrays.copyOf(objArr, newCapacity);
            this.array = copyOf;
        }
        Object[] objArr2 = this.array;
        int i2 = this.elementCount;
        this.elementCount = i2 + 1;
        objArr2[i2] = obj;
        modCount++;
        return true;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }
}
