/*
 * Immutable value holding a crash report together with its session id and the file it is stored
 * in. Equality, hashing and the text form all use the same three fields, so two sessions match
 * only when all three match.
 */
package unnamed;

import java.io.File;

public final class CrashReportSession {
    public final CrashReport report;
    public final String sessionId;
    public final File reportFile;

    public CrashReportSession(CrashReport report, String sessionId, File reportFile) {
        this.report = report;
        // Only sessionId is checked for null. If the helper call returns, throw null raises a
        // NullPointerException, so no instance is built without an id.
        if (sessionId != null) {
            this.sessionId = sessionId;
            this.reportFile = reportFile;
            return;
        }
        io.sentry.android.core.n0.g("Null sessionId");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReportSession) {
            CrashReportSession other = (CrashReportSession) obj;
            if (this.report.equals(other.report) && this.sessionId.equals(other.sessionId) && this.reportFile.equals(other.reportFile)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in by XOR and multiplication by 1000003, so field order
        // affects the result. The fields used are the ones equals compares, which keeps equal
        // objects at equal hashes.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
