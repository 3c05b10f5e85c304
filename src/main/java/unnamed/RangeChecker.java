/*
 * Declares a boolean test over input and output bounds plus a height limit.
 */
package unnamed;

public interface RangeChecker {
    boolean check(int inputStart, int outputStart, int outputEnd, int inputEnd, int heightLimit);
}
