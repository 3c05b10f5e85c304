/*
 * Checked exception built from a message alone or from a message plus a Throwable or NestedFailure
 * as its cause.
 */
package unnamed;

public final class BindingException extends Exception {
    public BindingException(String str) {
        super(str);
    }

    public BindingException(String str, int i) {
        super(str);
    }

    public BindingException(String str, Throwable th) {
        super(str, th);
    }

    public BindingException(String str, NestedFailure nestedFailure) {
        super(str, nestedFailure);
    }
}
