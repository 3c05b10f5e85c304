/*
 * Maps one long value to another through a single method.
 */
package unnamed;

public interface LongConverter {
    long convert(long value);
}
