/*
 * Binds the activity_ach layout: its ConstraintLayout root plus seven required children, among
 * them a RippleBackground and a RecyclerView. The no-parent inflate delegates to the
 * three-argument inflate, which inflates without attaching and then calls bind. bind resolves each
 * child in a fixed order and either returns a fully populated object or throws. The fields are set
 * once in the constructor and are never null afterwards, so callers can use them without checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.RippleBackground;

public final class ActivityAchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aachLastDescr;

  @NonNull
  public final ImageView aachLastIcon;

  @NonNull
  public final TextView aachLastTitle;

  /**
   * Typed as the app's RippleBackground, so the view with id aachRBG in the layout must be that
   * class. The assignment from the generic lookup casts, and any other view type fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final RippleBackground aachRBG;

  @NonNull
  public final RecyclerView aachRV;

  @NonNull
  public final TextView aachTitle;

  @NonNull
  public final MaterialToolbar achToolbar;

  private ActivityAchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aachLastDescr,
      @NonNull ImageView aachLastIcon, @NonNull TextView aachLastTitle,
      @NonNull RippleBackground aachRBG, @NonNull RecyclerView aachRV, @NonNull TextView aachTitle,
      @NonNull MaterialToolbar achToolbar) {
    this.rootView = rootView;
    this.aachLastDescr = aachLastDescr;
    this.aachLastIcon = aachLastIcon;
    this.aachLastTitle = aachLastTitle;
    this.aachRBG = aachRBG;
    this.aachRV = aachRV;
    this.aachTitle = aachTitle;
    this.achToolbar = achToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ach, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; whatever was already in parent stays in place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The lookups run in field order. If aachRV and achToolbar were both absent, only aachRV,
      // the fifth of seven, would appear in the exception.
      id = R.id.aachLastDescr;
      TextView aachLastDescr = ViewBindings.findChildViewById(rootView, id);
      if (aachLastDescr == null) {
        break missingId;
      }

      id = R.id.aachLastIcon;
      ImageView aachLastIcon = ViewBindings.findChildViewById(rootView, id);
      if (aachLastIcon == null) {
        break missingId;
      }

      id = R.id.aachLastTitle;
      TextView aachLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (aachLastTitle == null) {
        break missingId;
      }

      id = R.id.aachRBG;
      RippleBackground aachRBG = ViewBindings.findChildViewById(rootView, id);
      if (aachRBG == null) {
        break missingId;
      }

      id = R.id.aachRV;
      RecyclerView aachRV = ViewBindings.findChildViewById(rootView, id);
      if (aachRV == null) {
        break missingId;
      }

      id = R.id.aachTitle;
      TextView aachTitle = ViewBindings.findChildViewById(rootView, id);
      if (aachTitle == null) {
        break missingId;
      }

      id = R.id.achToolbar;
      MaterialToolbar achToolbar = ViewBindings.findChildViewById(rootView, id);
      if (achToolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null. The cast requires the layout root to be
      // a ConstraintLayout, or a ClassCastException is thrown instead of the NullPointerException
      // below.
      return new ActivityAchBinding((ConstraintLayout) rootView, aachLastDescr, aachLastIcon,
          aachLastTitle, aachRBG, aachRV, aachTitle, achToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, for example Missing required view with ID:
    // package:id/aachTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
