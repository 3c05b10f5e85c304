/*
 * Callback contract in which only createRequest must be implemented; the event, start and
 * visibility hooks default to doing nothing.
 */
package unnamed;

public interface LifecycleCallbacks {
    default void onEventReceived(Event event) {
    }

    Result createRequest(Request request);

    default void onStart() {
    }

    default void onVisibilityChanged(boolean isVisible) {
    }
}
