/*
 * Wraps one MediaFileCache reference in a final field set by the constructor.
 */
package unnamed;

public final class SourceHolder {
    public final MediaFileCache source;

    public SourceHolder(MediaFileCache source) {
        this.source = source;
    }
}
