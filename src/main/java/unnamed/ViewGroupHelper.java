/*
 * Static pass-throughs to ViewGroup for reading nested scroll axes and for reading or setting the
 * transition-group flag.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
  public static int getNestedScrollAxes(ViewGroup viewGroup) {
    return viewGroup.getNestedScrollAxes();
  }

  public static boolean isTransitionGroup(ViewGroup viewGroup) {
    return viewGroup.isTransitionGroup();
  }

  public static void setTransitionGroup(ViewGroup viewGroup, boolean z) {
    viewGroup.setTransitionGroup(z);
  }
}
