/*
 * Comparable whose compareTo casts the argument to its own type and then compares ERROR with
 * itself, so it returns 0.
 */
package unnamed;

public final class ErrorLevelComparable implements Comparable {
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ((ErrorLevelComparable) obj).getClass();
        return ErrorSeverity.ERROR.compareTo(ErrorSeverity.ERROR);
    }
}
