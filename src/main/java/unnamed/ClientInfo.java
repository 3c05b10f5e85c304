/*
 * Value type that pairs the fixed ANDROID_FIREBASE client type with an AndroidClientInfo. Its
 * equality, hashing and text vary only with that AndroidClientInfo, since the type is a constant.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (!(o instanceof ClientInfoBase)) {
                return false;
            }
            ClientInfoBase that = (ClientInfoBase) o;
            // The client type is always ANDROID_FIREBASE.
            ClientType clientType = ClientType.ANDROID_FIREBASE;
            if (!clientType.equals(clientType)) {
                return false;
            }
            // Two instances are equal when their AndroidClientInfo values are equal; the same
            // reference returns true before this check is reached.
            if (!this.androidClientInfo.equals(((ClientInfo) that).androidClientInfo)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the constant type hash with the multiplier 1000003 and then XORs in the info hash,
        // so equal infos give equal hashes.
        int hash = (ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003;
        return this.androidClientInfo.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
