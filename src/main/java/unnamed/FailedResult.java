/*
 * Holds the Throwable with which a future finished unsuccessfully; the cause is stored as given
 * and never replaced.
 */
package unnamed;

public final class FailedResult {
    /** Failed with this throwable. */
    public final Throwable cause;

    static {
        new FailedResult(new MessageException("Failure occurred while trying to finish a future.", 3));
    }

    public FailedResult(Throwable cause){
        boolean assertsEnabled = FutureBase.debugEnabled;
        this.cause = cause;
    }
}
