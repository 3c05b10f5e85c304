/*
 * Holds five immutable settings for signal collection: a client version, two boolean switches, a
 * timeout in milliseconds and a cache lifetime in seconds. equals and hashCode both use every
 * field, so instances built from the same arguments match as map keys. toString prints the fields
 * along with two flags that are always false.
 */
package unnamed;

public final class AdShield2Options {
    public final String clientVersion;
    public final long querySignalsCacheTtlSeconds;
    public final long querySignalsTimeoutMs;
    public final boolean shouldGetAdvertisingId;
    public final boolean isGooglePlayServicesAvailable;

    /**
     * The parameter order differs from the field order: the timeout comes before the cache
     * lifetime, so callers passing two longs must keep that sequence.
     */
    public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable, long querySignalsTimeoutMs, long querySignalsCacheTtlSeconds) {
        this.clientVersion = clientVersion;
        this.shouldGetAdvertisingId = shouldGetAdvertisingId;
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
        this.querySignalsTimeoutMs = querySignalsTimeoutMs;
        this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdShield2Options) {
            AdShield2Options adShield2Options = (AdShield2Options) obj;
            // clientVersion is compared with String.equals and the other four fields with ==. The
            // two fixed false flags printed by toString take no part.
            if (this.clientVersion.equals(adShield2Options.clientVersion) && this.shouldGetAdvertisingId == adShield2Options.shouldGetAdvertisingId && this.isGooglePlayServicesAvailable == adShield2Options.isGooglePlayServicesAvailable && this.querySignalsTimeoutMs == adShield2Options.querySignalsTimeoutMs && this.querySignalsCacheTtlSeconds == adShield2Options.querySignalsCacheTtlSeconds) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Each step XORs a value in and multiplies by 1000003. Booleans add 1231 or 1237, as
        // Boolean.hashCode does, and the two constant 1237 terms match false at the two fixed-flag
        // positions. The longs are cast to int, so only their low 32 bits count: a timeout of
        // 4294967296 hashes like 0.
        return ((((((((((((this.clientVersion.hashCode() ^ 1000003) * 1000003) ^ (this.shouldGetAdvertisingId ? 1231 : 1237)) * 1000003) ^ (this.isGooglePlayServicesAvailable ? 1231 : 1237)) * 1000003) ^ 1237) * 1000003) ^ ((int) this.querySignalsTimeoutMs)) * 1000003) ^ 1237) * 1000003) ^ ((int) this.querySignalsCacheTtlSeconds);
    }

    public final String toString() {
        boolean advertisingId = this.shouldGetAdvertisingId;
        String valueOf = String.valueOf(advertisingId);
        boolean playServices = this.isGooglePlayServicesAvailable;
        String valueOf2 = String.valueOf(playServices);
        String valueOf3 = String.valueOf(this.querySignalsTimeoutMs);
        String valueOf4 = String.valueOf(this.querySignalsCacheTtlSeconds);
        String str = this.clientVersion;
        // Capacity is presized from the value lengths plus fixed allowances for the labels;
        // StringBuilder still grows if the estimate falls short.
        StringBuilder sb = new StringBuilder(str.length() + 56 + valueOf.length() + 32 + valueOf2.length() + 57 + valueOf3.length() + 61 + valueOf4.length() + 1);
        sb.append("AdShield2Options{clientVersion=");
        sb.append(str);
        sb.append(", shouldGetAdvertisingId=");
        sb.append(advertisingId);
        sb.append(", isGooglePlayServicesAvailable=");
        sb.append(playServices);
        sb.append(", enableQuerySignalsTimeout=");
        sb.append(false);
        sb.append(", querySignalsTimeoutMs=");
        sb.append(valueOf3);
        sb.append(", enableQuerySignalsCache=");
        sb.append(false);
        sb.append(", querySignalsCacheTtlSeconds=");
        sb.append(valueOf4);
        sb.append("}");
        return sb.toString();
    }
}
