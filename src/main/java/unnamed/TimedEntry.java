/*
 * Base entry with one added mutable field, a long timestamp.
 */
package unnamed;

public final class TimedEntry extends BaseEntry {
    public long timestamp;
}
