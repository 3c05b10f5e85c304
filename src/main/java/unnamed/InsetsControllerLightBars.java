/*
 * Reads and sets the light status bar look of a window, where light means dark icons over a light
 * bar. The insets controller is taken from the window once, in the constructor, and both methods
 * work through it.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerLightBars extends DaysUtils {
    public final Window window;
    public final WindowInsetsController insetsController;

    public InsetsControllerLightBars(Window window) {
        this.window = window;
        this.insetsController = window.getInsetsController();
    }

    @Override
    public final boolean isLightStatusBarAppearance() {
        this.insetsController.setSystemBarsAppearance(0, 0);
        // Masks the appearance bits with the light status bar flag, so other system bar bits do
        // not change the result.
        return (this.insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Override
    public final void setLightStatusBars(boolean value) {
        // Each branch changes the older decor view flag as well as the controller flag; the mask
        // argument limits the controller change to the light status bar bit, so passing 0 as the
        // value clears only that bit.
        if (value) {
            if (this.window != null) {
                View view = this.window.getDecorView();
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            this.insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            if (this.window != null) {
                View view = this.window.getDecorView();
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            this.insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }
}
