/*
 * Abstract checked exception whose three constructors pass a message, a cause, or both straight to
 * Exception.
 */
package unnamed;

public abstract class LoadException extends Exception {

    public LoadException(String str) {
        super(str);
    }

    public LoadException(String str, Throwable th) {
        super(str, th);
    }

    public LoadException(Throwable th) {
        super(th);
    }
}
