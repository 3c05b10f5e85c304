/*
 * Wraps the progress_progress_charts layout and exposes its two ImageViews, ppcIcon and ppcNext,
 * as final fields. inflate creates the view tree and delegates to bind. bind looks up both
 * children in a fixed order and either builds the binding or throws naming the first absent id.
 * The fields are set once in the private constructor, so a binding always refers to the same
 * views.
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

public final class ProgressProgressChartsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a ConstraintLayout because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ppcIcon;

  @NonNull
  public final ImageView ppcNext;

  private ProgressProgressChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ppcIcon, @NonNull ImageView ppcNext) {
    this.rootView = rootView;
    this.ppcIcon = ppcIcon;
    this.ppcNext = ppcNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressProgressChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressProgressChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the view is added to parent only by the check below, not by
    // the inflater.
    View root = inflater.inflate(R.layout.progress_progress_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressProgressChartsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run ppcIcon then ppcNext; if both are absent, only ppcIcon is reported because the
      // block exits at the first null.
      id = R.id.ppcIcon;
      ImageView ppcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ppcIcon == null) {
        break missingId;
      }

      id = R.id.ppcNext;
      ImageView ppcNext = ViewBindings.findChildViewById(rootView, id);
      if (ppcNext == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ProgressProgressChartsBinding((ConstraintLayout) rootView, ppcIcon, ppcNext);
    }
    // id still holds the lookup that failed, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
