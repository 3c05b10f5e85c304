/*
 * Job outcomes, each carrying an integer code that counts up from 0 in declaration order.
 */
package unnamed;

public enum JobResult {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    JobResult(int i) {
        this.code = i;
    }
}
