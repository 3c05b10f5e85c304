/*
 * Value object for a request that names a session token and an app id. Either may be null, and
 * equals, hashCode and toString treat null as an ordinary value.
 */
package unnamed;

public final class OverlayDisplayUpdateRequest extends OverlayRequest {
    public final String appId;
    public final String sessionToken;

    public OverlayDisplayUpdateRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OverlayRequest)) {
            return false;
        }
        OverlayDisplayUpdateRequest overlayDisplayUpdateRequest = (OverlayDisplayUpdateRequest) ((OverlayRequest) obj);
        // A null field matches only null; other values are compared with String.equals.
        return (this.sessionToken == null ? overlayDisplayUpdateRequest.sessionToken == null : this.sessionToken.equals(overlayDisplayUpdateRequest.sessionToken))
                && (this.appId == null ? overlayDisplayUpdateRequest.appId == null : this.appId.equals(overlayDisplayUpdateRequest.appId));
    }

    @Override
    public final int hashCode() {
        int sessionHash = this.sessionToken == null ? 0 : this.sessionToken.hashCode();
        // A null field hashes as 0. The session hash is mixed with the constant 1000003 before the
        // app id hash is XORed in.
        return ((sessionHash ^ 1000003) * 1000003) ^ (this.appId != null ? this.appId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.sessionToken;
        String str2 = this.appId;
        int length = String.valueOf(str).length();
        // The capacity is exact. 49 covers the literal text before the app id value, and 1 covers
        // the closing brace. String.valueOf counts a null field as the four characters of "null",
        // which matches what append writes. A null token with app id "abc" reserves 57.
        StringBuilder sb = new StringBuilder(length + 49 + String.valueOf(str2).length() + 1);
        sb.append("OverlayDisplayUpdateRequest{sessionToken=");
        sb.append(str);
        sb.append(", appId=");
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }
}
