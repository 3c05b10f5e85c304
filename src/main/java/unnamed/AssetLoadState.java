/*
 * Immutable pair of a load status and an optional progress value, compared and hashed by value.
 */
package unnamed;

/** Update for asset loading progress */
public final class AssetLoadState {
    public final LoadState status;
    public final Integer progress;

    public AssetLoadState(LoadState status, Integer progress) {
        this.status = status;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof AssetLoadState) {
            AssetLoadState that = (AssetLoadState) other;
            // Status is compared with ==, so two states match only when they hold the same
            // LoadState object.
            return this.status == that.status && StringUtils.c(this.progress, that.progress);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null progress adds 0, so (status, null) and (status, 0) hash alike. A null status
        // makes this throw NullPointerException.
        return this.status.hashCode() * 31 + (this.progress == null ? 0 : this.progress);
    }

    @Override
    public final String toString() {
        return "AssetLoadState(status=" + status + ", progress=" + progress + ")";
    }
}
