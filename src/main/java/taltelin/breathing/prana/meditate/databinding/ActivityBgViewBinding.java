/*
 * Inflates or wraps the activity_bg_view layout and exposes its two image views and its root as
 * typed fields. Both inflate overloads end in bind, the only caller of the private constructor, so
 * every field is non-null once an instance exists.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ActivityBgViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView abgvClose;

  @NonNull
  public final ConstraintLayout abgvParent;

  @NonNull
  public final ImageView abgvView;

  private ActivityBgViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView abgvClose,
      @NonNull ConstraintLayout abgvParent, @NonNull ImageView abgvView) {
    this.rootView = rootView;
    this.abgvClose = abgvClose;
    this.abgvParent = abgvParent;
    this.abgvView = abgvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only supplies layout params, and the addView below
    // does the attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.abgvClose;
      ImageView abgvClose = ViewBindings.findChildViewById(rootView, id);
      if (abgvClose == null) {
        break missingId;
      }

      // abgvParent is not looked up. It is the root itself, so abgvParent and rootView are the
      // same object, and a root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      ConstraintLayout abgvParent = (ConstraintLayout) rootView;

      id = R.id.abgvView;
      ImageView abgvView = ViewBindings.findChildViewById(rootView, id);
      if (abgvView == null) {
        break missingId;
      }

      return new ActivityBgViewBinding((ConstraintLayout) rootView, abgvClose, abgvParent,
          abgvView);
    }
    // id still holds the last id tried, so the message names the view whose lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
