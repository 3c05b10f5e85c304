/*
 * Static pass-throughs to android.view.DisplayCutout. The getters return the cutout's bounding
 * rectangles and its safe inset on each side, and createDisplayCutout builds a cutout from a
 * safe-inset rectangle and a list of bounding rectangles.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public abstract class DisplayCutoutHelper {
  
  public static List<Rect> getBoundingRects(DisplayCutout cutout) {
    return cutout.getBoundingRects();
  }
  
  public static int getSafeInsetBottom(DisplayCutout cutout) {
    return cutout.getSafeInsetBottom();
  }
  
  public static int getSafeInsetLeft(DisplayCutout cutout) {
    return cutout.getSafeInsetLeft();
  }
  
  public static int getSafeInsetRight(DisplayCutout cutout) {
    return cutout.getSafeInsetRight();
  }
  
  public static int getSafeInsetTop(DisplayCutout cutout) {
    return cutout.getSafeInsetTop();
  }
  
  public static DisplayCutout createDisplayCutout(Rect rect, List<Rect> rects) {
    return new DisplayCutout(rect, rects);
  }
}
