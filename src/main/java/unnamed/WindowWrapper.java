/*
 * Passes an Android Window to BaseWindowWrapper and adds no behavior.
 */
package unnamed;

import android.view.Window;

public final class WindowWrapper extends BaseWindowWrapper {
    public WindowWrapper(Window window) {
        super(window);
    }
}
