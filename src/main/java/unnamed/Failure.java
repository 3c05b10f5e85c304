/*
 * Serializable wrapper around a Throwable. Two Failures are equal when Intrinsics.areEqual accepts
 * their throwables, and toString renders Failure(<throwable>).
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable throwable;

    public Failure(Throwable th) {
        this.throwable = th;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Failure) {
            Throwable th = ((Failure) obj).throwable;
            if (Intrinsics.areEqual(this.throwable, th)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the throwable directly, so a Failure built with null throws NullPointerException
        // here.
        return this.throwable.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Failure(").append(this.throwable).append(')').toString();
    }
}
