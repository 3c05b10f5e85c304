/*
 * Wraps the about_list layout so callers reach its icon, title and root through typed fields
 * instead of repeated id lookups. Both inflate overloads lead into bind, which finds each required
 * child, checks it is present and casts the root. The private constructor means instances exist
 * only through bind. The root also serves as flParent, so those two references point at the same
 * ConstraintLayout.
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

import taltelin.breathing.prana.meditate.R;

public final class AboutListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alIcon;

  @NonNull
  public final TextView alTitle;

  @NonNull
  public final ConstraintLayout flParent;

  private AboutListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alIcon,
      @NonNull TextView alTitle, @NonNull ConstraintLayout flParent) {
    this.rootView = rootView;
    this.alIcon = alIcon;
    this.alTitle = alTitle;
    this.flParent = flParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params suited to it, and
    // attaching is left to the next step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.about_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup. If alIcon is found but alTitle is missing, id still holds
    // R.id.alTitle, so the error names that view.
    missingId: {
      id = R.id.alIcon;
      ImageView alIcon = ViewBindings.findChildViewById(rootView, id);
      if (alIcon == null) {
        break missingId;
      }

      id = R.id.alTitle;
      TextView alTitle = ViewBindings.findChildViewById(rootView, id);
      if (alTitle == null) {
        break missingId;
      }

      // No lookup is made here because flParent is the root itself and can never be missing. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout flParent = (ConstraintLayout) rootView;

      return new AboutListBinding((ConstraintLayout) rootView, alIcon, alTitle, flParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
