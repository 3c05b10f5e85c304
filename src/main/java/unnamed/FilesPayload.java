/*
 * Holds a files list and an orgId string, with equality, hashing and string form all based on both
 * fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends FilesPayloadBase {
    public final List files;
    public final String orgId;

    public FilesPayload(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FilesPayloadBase) {
            FilesPayload other = (FilesPayload) ((FilesPayloadBase) obj);
            // files must be non-null here and in hashCode; orgId may be null, and two null orgIds
            // compare equal.
            return this.files.equals(other.files) && (this.orgId == null ? other.orgId == null : this.orgId.equals(other.orgId));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The files hash is mixed with 1000003 before the XOR with orgId's hash; a null orgId adds
        // 0.
        return ((this.files.hashCode() ^ 1000003) * 1000003) ^ (this.orgId == null ? 0 : this.orgId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FilesPayload{files=");
        sb.append(this.files);
        sb.append(", orgId=");
        return CommonUtils.appendTail(sb, this.orgId, "}");
    }
}
