/*
 * Wraps the progress_progress_stat_list layout and exposes its text views, image, nested layout
 * and the root itself as final fields. inflate inflates the layout, attaches it on request and
 * passes the root to bind. bind resolves the children one by one in a fixed order. The first child
 * that cannot be found aborts the build with a NullPointerException naming that id. ppslParent is
 * the root view itself rather than a looked-up child, so it and rootView refer to the same object.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class ProgressProgressStatListBinding implements ViewBinding {
  /**
   * Same object as ppslParent; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ppslAdding text views are independent fields; each is checked separately in bind.
   */
  @NonNull
  public final TextView ppslAdding1;

  @NonNull
  public final TextView ppslAdding2;

  @NonNull
  public final TextView ppslAdding3;

  @NonNull
  public final TextView ppslAdding4;

  /**
   * A nested ConstraintLayout inside the root, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout ppslAddingL;

  @NonNull
  public final ImageView ppslMore;

  @NonNull
  public final MaterialTextView ppslName;

  /**
   * Not searched for by id; bind assigns the root here, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout ppslParent;

  @NonNull
  public final TextView ppslTime;

  private ProgressProgressStatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ppslAdding1, @NonNull TextView ppslAdding2, @NonNull TextView ppslAdding3,
      @NonNull TextView ppslAdding4, @NonNull ConstraintLayout ppslAddingL,
      @NonNull ImageView ppslMore, @NonNull MaterialTextView ppslName,
      @NonNull ConstraintLayout ppslParent, @NonNull TextView ppslTime) {
    this.rootView = rootView;
    this.ppslAdding1 = ppslAdding1;
    this.ppslAdding2 = ppslAdding2;
    this.ppslAdding3 = ppslAdding3;
    this.ppslAdding4 = ppslAdding4;
    this.ppslAddingL = ppslAddingL;
    this.ppslMore = ppslMore;
    this.ppslName = ppslName;
    this.ppslParent = ppslParent;
    this.ppslTime = ppslTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressProgressStatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressProgressStatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.progress_progress_stat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressProgressStatListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order from ppslAdding1 to ppslTime, and id is updated before
      // each one so the error names exactly the view that failed.
      id = R.id.ppslAdding1;
      TextView ppslAdding1 = ViewBindings.findChildViewById(rootView, id);
      if (ppslAdding1 == null) {
        break missingId;
      }

      id = R.id.ppslAdding2;
      TextView ppslAdding2 = ViewBindings.findChildViewById(rootView, id);
      if (ppslAdding2 == null) {
        break missingId;
      }

      id = R.id.ppslAdding3;
      TextView ppslAdding3 = ViewBindings.findChildViewById(rootView, id);
      if (ppslAdding3 == null) {
        break missingId;
      }

      id = R.id.ppslAdding4;
      TextView ppslAdding4 = ViewBindings.findChildViewById(rootView, id);
      if (ppslAdding4 == null) {
        break missingId;
      }

      // A nested ConstraintLayout, looked up like the text views and required to be present.
      id = R.id.ppslAddingL;
      ConstraintLayout ppslAddingL = ViewBindings.findChildViewById(rootView, id);
      if (ppslAddingL == null) {
        break missingId;
      }

      id = R.id.ppslMore;
      ImageView ppslMore = ViewBindings.findChildViewById(rootView, id);
      if (ppslMore == null) {
        break missingId;
      }

      id = R.id.ppslName;
      MaterialTextView ppslName = ViewBindings.findChildViewById(rootView, id);
      if (ppslName == null) {
        break missingId;
      }

      // The root stands in for ppslParent directly; the same cast is repeated in the constructor
      // call.
      ConstraintLayout ppslParent = (ConstraintLayout) rootView;

      id = R.id.ppslTime;
      // Last lookup; if ppslTime alone is missing, every earlier view was found and discarded
      // before the throw.
      TextView ppslTime = ViewBindings.findChildViewById(rootView, id);
      if (ppslTime == null) {
        break missingId;
      }

      return new ProgressProgressStatListBinding((ConstraintLayout) rootView, ppslAdding1,
          ppslAdding2, ppslAdding3, ppslAdding4, ppslAddingL, ppslMore, ppslName, ppslParent,
          ppslTime);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
