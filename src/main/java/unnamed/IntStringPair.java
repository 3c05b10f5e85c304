/*
 * Immutable pair of an int code and a String message.
 */
package unnamed;

public final class IntStringPair {

    public final int code;

    public final String message;

    public IntStringPair(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
