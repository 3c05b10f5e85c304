/*
 * Maps int keys to objects using two parallel arrays kept sorted by key and searched by binary
 * search over the first size slots. A slot holding the shared ListDialogHelper.DELETED object
 * counts as empty: get reports it as absent and put may reuse it. While the garbage flag is set,
 * size, keyAt and valueAt compact first, so the positions they use refer only to live entries. put
 * overwrites an existing key, reuses a dead slot, or shifts entries up to open a gap, growing both
 * arrays when they are full.
 */
package unnamed;

import java.util.Arrays;

public final class IntSparseArray implements Cloneable {
   public boolean garbage;
   /**
    * Number of used slots at the front of keys and values; slots past it are spare capacity.
    */
   public int size;
   public int[] keys;
   public Object[] values;

   public IntSparseArray(int initialCapacity) {
      // The loop picks the first value of the form 2^shift − 12 that is at least 40: 4, then 20,
      // then 52 at shift 6. So both arrays start with 52 / 4 = 13 slots.
      int shift = 4;
      int capacity;
      while (true) {
         capacity = 40;
         if (shift >= 32) {
            break;
         }

         capacity = (1 << shift) - 12;
         if (40 <= capacity) {
            break;
         }

         ++shift;
      }

      int length = capacity / 4;
      this.keys = new int[length];
      this.values = new Object[length];
   }

   public final Object get(int key) {
      // A non-negative result is the key's slot; a DELETED value there gives null, just as a
      // missing key does.
      int index = ViewFinder.binarySearch(this.size, key, this.keys);
      if (index >= 0) {
         Object value = this.values[index];
         if (value != ListDialogHelper.DELETED) {
            return value;
         }
      }

      return null;
   }

   public final int keyAt(int index) {
      if (this.garbage) {
         ListDialogHelper.compact(this);
      }

      return this.keys[index];
   }

   public final void put(int key, Object value) {
      int index = ViewFinder.binarySearch(this.size, key, this.keys);
      if (index >= 0) {
         this.values[index] = value;
         return;
      }

      // A negative search result is the bitwise complement of the insertion point, so -3 becomes
      // 2.
      int insertAt = ~index;
      int currentSize = this.size;
      // If the slot at the insertion point is dead, the key can take it without shifting. Order is
      // kept because the key sorts after the entry before it and before the next live key.
      if (insertAt < currentSize) {
         Object[] currentValues = this.values;
         if (currentValues[insertAt] == ListDialogHelper.DELETED) {
            this.keys[insertAt] = key;
            currentValues[insertAt] = value;
            return;
         }
      }

      // Compaction runs only when the arrays are full and dead slots exist. The insertion point is
      // searched again because compaction moves entries.
      if (this.garbage && currentSize >= this.keys.length) {
         ListDialogHelper.compact(this);
         insertAt = ~ViewFinder.binarySearch(this.size, key, this.keys);
      }

      int sizeBeforeGrow = this.size;
      if (sizeBeforeGrow >= this.keys.length) {
         // The new capacity is (size + 1) * 4, rounded up to the next 2^shift − 12. For size 13
         // that is 56, which rounds to 116 and gives 29 slots. If no candidate fits, the unrounded
         // value is kept.
         int capacity = (sizeBeforeGrow + 1) * 4;
         for (int shift = 4; shift < 32; ++shift) {
            int candidate = (1 << shift) - 12;
            if (capacity <= candidate) {
               capacity = candidate;
               break;
            }
         }

         int length = capacity / 4;
         this.keys = Arrays.copyOf(this.keys, length);
         this.values = Arrays.copyOf(this.values, length);
      }

      int sizeAfterGrow = this.size;
      // Entries from insertAt up to size move one slot up to open the gap; when inserting at the
      // end nothing moves.
      if (sizeAfterGrow - insertAt != 0) {
         int[] currentKeys = this.keys;
         ListUtils.copyIntRange(insertAt + 1, insertAt, sizeAfterGrow, currentKeys, currentKeys);
         Object[] currentValues = this.values;
         ListUtils.copyObjectRange(insertAt + 1, insertAt, this.size, currentValues, currentValues);
      }

      this.keys[insertAt] = key;
      this.values[insertAt] = value;
      this.size += 1;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // super.clone copies every field, size and garbage included. Both arrays are then cloned so
      // the copy can change independently, but the stored value objects are shared.
      Object copy = super.clone();
      copy.getClass();
      IntSparseArray array = (IntSparseArray) copy;
      array.keys = (int[]) this.keys.clone();
      array.values = (Object[]) this.values.clone();
      return array;
   }

   public final int size() {
      if (this.garbage) {
         ListDialogHelper.compact(this);
      }

      return this.size;
   }

   public final Object valueAt(int index) {
      if (this.garbage) {
         ListDialogHelper.compact(this);
      }

      return this.values[index];
   }

   @Override
   public final String toString() {
      // size() compacts first, so the loop below sees live entries only.
      if (this.size() <= 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');
         int count = this.size;

         for (int i = 0; i < count; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            builder.append(this.keyAt(i));
            builder.append('=');
            Object value = this.valueAt(i);
            // A map that contains itself prints "(this Map)" instead of recursing without end.
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         return builder.append('}').toString();
      }
   }
}
