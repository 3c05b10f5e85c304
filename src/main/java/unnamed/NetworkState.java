/*
 * Records four yes/no facts about a network connection as one value object. Equality, hashing and
 * the text form all use the flags in the same order: connected, validated, metered, not roaming.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * Arguments follow that order, which differs from the field declarations. isValidated is the
     * second argument and isMetered the third.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) object;
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each flag counts as 0 or 1 in a base-31 sum. All four true gives ((31+1)*31+1)*31+1 =
        // 30784, and all false gives 0.
        int i2 = (this.isConnected ? 1 : 0) * 31;
        int i4 = (i2 + (this.isValidated ? 1 : 0)) * 31;
        int i6 = (i4 + (this.isMetered ? 1 : 0)) * 31;
        return i6 + (this.isNotRoaming ? 1 : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        // The last flag and the closing parenthesis are passed to
        // StringBuilderUtils.appendAndFinish, which produces the returned string.
        return StringBuilderUtils.appendAndFinish(sb, this.isNotRoaming, ')');
    }
}
