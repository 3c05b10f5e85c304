/*
 * Key that only equals other CacheKey instances, after which KeyBase decides; hashing uses the key
 * field alone.
 */
package unnamed;

public final class CacheKey extends KeyBase {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CacheKey ? super.equals(obj) : false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
