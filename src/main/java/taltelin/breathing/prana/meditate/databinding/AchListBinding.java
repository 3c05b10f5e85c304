/*
 * Gives typed access to the ach_list layout, whose only required child is achListIcon. inflate
 * builds the view tree and hands it to bind. bind finds the icon, casts the root to
 * ConstraintLayout and returns a binding holding both.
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

public final class AchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achListIcon;

  private AchListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView achListIcon) {
    this.rootView = rootView;
    this.achListIcon = achListIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached, and the caller adds it later.
    View root = inflater.inflate(R.layout.ach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id holds the id being searched. If achListIcon is absent, the break leads to the error below
    // with that view's full resource name, and the root cast never runs.
    missingId: {
      id = R.id.achListIcon;
      ImageView achListIcon = ViewBindings.findChildViewById(rootView, id);
      if (achListIcon == null) {
        break missingId;
      }

      return new AchListBinding((ConstraintLayout) rootView, achListIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
