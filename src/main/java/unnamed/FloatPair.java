/*
 * A mutable pair of float offsets, handed out from a shared recycling pool and compared and hashed
 * by value.
 */
package unnamed;

public final class FloatPair extends PoolableObject {
    public static final RecyclePool POOL;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;

    static {
        // The pool is created once, when the class loads, from the value 256 and a template
        // instance, and its replenishPercentage is then set to 0.5.
        RecyclePool pool = RecyclePool.create(256, new FloatPair());
        POOL = pool;
        pool.replenishPercentage = 0.5f;
    }

    @Override
    public final PoolableObject copy() {
        // Returns a new pair with both offsets at 0, not a copy of this pair's values.
        return new FloatPair();
    }

    @Override
    public final boolean equals(Object o) {
        boolean res;
        if (o != null) {
            if (this == o) {
                return true;
            }
            // Uses float ==, so a pair holding NaN equals another pair only when both are the same
            // object.
            if ((o instanceof FloatPair)
                    && this.offsetX == ((FloatPair)o).offsetX
                    && this.offsetY == ((FloatPair)o).offsetY) {
                res = true;
            } else {
                res = false;
            }
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public final int hashCode() {
        // XOR of the raw bits, so swapped offsets such as (1,2) and (2,1) hash the same.
        return Float.floatToIntBits(this.offsetX) ^ Float.floatToIntBits(this.offsetY);
    }

    @Override
    public final String toString() {
        return this.offsetX + "" + this.offsetY;
    }

}
