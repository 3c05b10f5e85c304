/*
 * Binds the progress_history_list_main layout to a ConstraintLayout root and twelve children:
 * seven TextViews, four ImageViews and one LinearLayout. inflate builds the view tree, and bind
 * walks the twelve ids in declaration order. bind then returns a fully populated instance, or
 * throws NullPointerException naming the first absent id. The overload that takes a parent lets
 * the root take that parent's layout params without being attached.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ProgressHistoryListMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phlmComments;

  @NonNull
  public final ImageView phlmD1;

  @NonNull
  public final ImageView phlmD2;

  @NonNull
  public final ImageView phlmD3;

  @NonNull
  public final TextView phlmDate;

  @NonNull
  public final ImageView phlmHow;

  /**
   * Lookups cover the root's whole subtree, so any of the other ids nested inside phlmL is still
   * found from rootView.
   */
  @NonNull
  public final LinearLayout phlmL;

  @NonNull
  public final TextView phlmName;

  @NonNull
  public final TextView phlmP1;

  @NonNull
  public final TextView phlmP2;

  @NonNull
  public final TextView phlmP3;

  @NonNull
  public final TextView phlmP4;

  /**
   * The twelve parameters follow the same order as the lookups in bind. With several ImageViews
   * and TextViews side by side, a misordered call would still compile and assign views to the
   * wrong fields.
   */
  private ProgressHistoryListMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phlmComments, @NonNull ImageView phlmD1, @NonNull ImageView phlmD2,
      @NonNull ImageView phlmD3, @NonNull TextView phlmDate, @NonNull ImageView phlmHow,
      @NonNull LinearLayout phlmL, @NonNull TextView phlmName, @NonNull TextView phlmP1,
      @NonNull TextView phlmP2, @NonNull TextView phlmP3, @NonNull TextView phlmP4) {
    this.rootView = rootView;
    this.phlmComments = phlmComments;
    this.phlmD1 = phlmD1;
    this.phlmD2 = phlmD2;
    this.phlmD3 = phlmD3;
    this.phlmDate = phlmDate;
    this.phlmHow = phlmHow;
    this.phlmL = phlmL;
    this.phlmName = phlmName;
    this.phlmP1 = phlmP1;
    this.phlmP2 = phlmP2;
    this.phlmP3 = phlmP3;
    this.phlmP4 = phlmP4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHistoryListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached. With no parent, the inflater does not turn the root's layout_
    // attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressHistoryListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false yields a root whose LayoutParams are generated by that
    // parent, ready for addView here or for a container that adds it later. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.progress_history_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressHistoryListMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.phlmComments;
      TextView phlmComments = ViewBindings.findChildViewById(rootView, id);
      if (phlmComments == null) {
        break missingId;
      }

      id = R.id.phlmD1;
      // phlmD1, phlmD2 and phlmD3 are each looked up on their own, and losing any one of them
      // fails the whole bind.
      ImageView phlmD1 = ViewBindings.findChildViewById(rootView, id);
      if (phlmD1 == null) {
        break missingId;
      }

      id = R.id.phlmD2;
      ImageView phlmD2 = ViewBindings.findChildViewById(rootView, id);
      if (phlmD2 == null) {
        break missingId;
      }

      id = R.id.phlmD3;
      ImageView phlmD3 = ViewBindings.findChildViewById(rootView, id);
      if (phlmD3 == null) {
        break missingId;
      }

      id = R.id.phlmDate;
      TextView phlmDate = ViewBindings.findChildViewById(rootView, id);
      if (phlmDate == null) {
        break missingId;
      }

      id = R.id.phlmHow;
      ImageView phlmHow = ViewBindings.findChildViewById(rootView, id);
      if (phlmHow == null) {
        break missingId;
      }

      id = R.id.phlmL;
      // Must be a LinearLayout at runtime. The lookup result is cast at this assignment, so a
      // different view class throws ClassCastException instead of yielding null.
      LinearLayout phlmL = ViewBindings.findChildViewById(rootView, id);
      if (phlmL == null) {
        break missingId;
      }

      id = R.id.phlmName;
      TextView phlmName = ViewBindings.findChildViewById(rootView, id);
      if (phlmName == null) {
        break missingId;
      }

      id = R.id.phlmP1;
      TextView phlmP1 = ViewBindings.findChildViewById(rootView, id);
      if (phlmP1 == null) {
        break missingId;
      }

      id = R.id.phlmP2;
      TextView phlmP2 = ViewBindings.findChildViewById(rootView, id);
      if (phlmP2 == null) {
        break missingId;
      }

      id = R.id.phlmP3;
      TextView phlmP3 = ViewBindings.findChildViewById(rootView, id);
      if (phlmP3 == null) {
        break missingId;
      }

      id = R.id.phlmP4;
      TextView phlmP4 = ViewBindings.findChildViewById(rootView, id);
      if (phlmP4 == null) {
        break missingId;
      }

      // All twelve references are non-null at this point, which is what lets the public fields
      // carry @NonNull.
      return new ProgressHistoryListMainBinding((ConstraintLayout) rootView, phlmComments, phlmD1,
          phlmD2, phlmD3, phlmDate, phlmHow, phlmL, phlmName, phlmP1, phlmP2, phlmP3, phlmP4);
    }
    // Example: a layout without phlmHow passes the first five lookups and leaves id at
    // R.id.phlmHow. The thrown message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
