/*
 * Two constants in declaration order: TOP has ordinal 0 and BOTTOM has ordinal 1.
 */
package unnamed;

public enum Edge {
    TOP,
    BOTTOM;

    private Edge() {
    }
}
