/*
 * Keeps a bottom sheet clear of the region measured by insets.d() and changes the window's
 * status-bar icon style while the sheet sits inside it. The constructor decides once whether the
 * sheet's background is light, and setWindow records the window's own light-status-bar setting.
 * Every layout, update or state callback runs updateStatusBarPadding. Inside the region, the sheet
 * gets top padding equal to the overlap and status-bar icons that match its background. Below the
 * region, padding returns to 0 and the window's recorded setting comes back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

/** Handles window insets for the bottom sheet. */
public final class BottomSheetInsetsCallback extends SheetCallback {
  /**
   * The window's light-status-bar state read in setWindow, which is restored when the sheet leaves
   * the region.
   */
  public boolean isLightStatusBar;
  public final WindowInsetsCompat insets;

  /**
   * Null when no background color could be found; the window's own setting is then used instead.
   */
  public final Boolean isLightBackground;
  public Window window;

  public BottomSheetInsetsCallback(View bottomSheet, WindowInsetsCompat insets) {
    this.insets = insets;

    ColorStateList background;
    // Sources are tried in order: the fill color of the behavior's drawable, then the view's
    // background tint, and last the default color of the background drawable's ColorStateList.
    BackgroundShapeDrawable bsBackground = BottomSheetBehavior.B(bottomSheet).i;
    if (bsBackground != null) {
      background = bsBackground.state.fillColor;
    } else {
      WeakHashMap viewMap = ViewCompatRegistry.viewMap;
      background = ViewBackgroundCompat.getBackgroundTint(bottomSheet);
    }

    if (background != null) {
      isLightBackground = ColorHelper.isLightColor(background.getDefaultColor());
    } else {
      ColorStateList drawableColors = DrawableColorHelper.getColorStateList(bottomSheet.getBackground());
      Integer backgroundColor = drawableColors != null ? Integer.valueOf(drawableColors.getDefaultColor()) : null;
      isLightBackground = backgroundColor != null ? ColorHelper.isLightColor(backgroundColor) : null;
    }
  }

  @Override
  public final void onLayout(View bottomSheet) {
    updateStatusBarPadding(bottomSheet);
  }

  @Override
  public final void onViewUpdated(View bottomSheet) {
    updateStatusBarPadding(bottomSheet);
  }

  @Override
  public final void onStateChanged(int newState, View bottomSheet) {
    updateStatusBarPadding(bottomSheet);
  }

  public final void setWindow(Window window) {
    // Setting the same window again keeps the recorded value. A null window stops status-bar
    // changes, but padding updates continue.
    if (this.window != window) {
      this.window = window;
      if (window != null) {
        window.getDecorView();
        // Uses the controller that matches the platform level: API 30 and up, API 26 to 29, or
        // older.
        if (Build.VERSION.SDK_INT >= 30) {
          isLightStatusBar = new InsetsControllerLightBars(window).isLightStatusBars();
        } else if (Build.VERSION.SDK_INT >= 26) {
          isLightStatusBar = new LegacyInsetsControllerApi26(window).isLightStatusBars();
        } else {
          isLightStatusBar = new LegacyInsetsController(window).isLightStatusBars();
        }
      }
    }
  }

  public final void updateStatusBarPadding(View bottomSheet) {
    // Example: insets.d() 80 and top 30 give top padding 50. A top equal to insets.d() goes to the
    // second branch, and a top of 0 with insets.d() at 0 or below changes nothing.
    if (bottomSheet.getTop() < insets.d()) {
      if (window != null) {
        // Uses the sheet's background lightness when it is known, and otherwise the window's
        // recorded setting.
        boolean lightStatusBar = isLightBackground == null ? isLightStatusBar : isLightBackground.booleanValue();
        window.getDecorView();
        if (Build.VERSION.SDK_INT >= 30) {
          new InsetsControllerLightBars(window).setLightStatusBars(lightStatusBar);
        } else if (Build.VERSION.SDK_INT >= 26) {
          new LegacyInsetsControllerApi26(window).setLightStatusBars(lightStatusBar);
        } else {
          new LegacyInsetsController(window).setLightStatusBars(lightStatusBar);
        }
      }
      // Only the top padding changes; left, right and bottom keep their current values.
      bottomSheet.setPadding(
          bottomSheet.getPaddingLeft(),
          insets.d() - bottomSheet.getTop(),
          bottomSheet.getPaddingRight(),
          bottomSheet.getPaddingBottom());
    } else if (bottomSheet.getTop() != 0) {
      if (window != null) {
        // Restores the setting recorded in setWindow, whatever the sheet's background is.
        boolean lightStatusBar = isLightStatusBar;
        window.getDecorView();

        if (Build.VERSION.SDK_INT >= 30) {
          new InsetsControllerLightBars(window).setLightStatusBars(lightStatusBar);
        } else if (Build.VERSION.SDK_INT >= 26) {
          new LegacyInsetsControllerApi26(window).setLightStatusBars(lightStatusBar);
        } else {
          new LegacyInsetsController(window).setLightStatusBars(lightStatusBar);
        }
      }
      bottomSheet.setPadding(
          bottomSheet.getPaddingLeft(),
          0,
          bottomSheet.getPaddingRight(),
          bottomSheet.getPaddingBottom());
    }
  }
}
