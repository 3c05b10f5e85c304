/*
 * Three variance kinds, INVARIANT, IN and OUT, with ordinals 0 to 2.
 */
package unnamed;

public enum Variance {
    INVARIANT,
    IN,
    OUT
}
