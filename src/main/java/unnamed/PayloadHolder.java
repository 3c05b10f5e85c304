/*
 * Carries a single AssetPackLoader reference set once at construction.
 */
package unnamed;

public final class PayloadHolder {
    public final AssetPackLoader payload;

    public PayloadHolder(AssetPackLoader payload) {
        this.payload = payload;
    }
}
