package unnamed;

/**
 * Something that exposes a visibility.
 */
public interface HasVisibility extends MemberKey {
    /**
     * Returns the visibility.
     */
    gs0 getVisibility();
}
