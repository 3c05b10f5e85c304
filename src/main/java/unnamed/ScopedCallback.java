/*
 * Declares no members beyond BaseListener, so it serves only as a distinct type.
 */
package unnamed;

public interface ScopedCallback extends BaseListener {
}
