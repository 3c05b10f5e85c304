/*
 * Holds the pro_vp layout's ConstraintLayout root together with its am3p5I ImageView and am3p5T
 * TextView. The inflate overloads produce a view and pass it to bind. bind requires both children
 * and otherwise throws with the name of the first id it could not find.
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

public final class ProVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView am3p5I;

  @NonNull
  public final TextView am3p5T;

  private ProVpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView am3p5I,
      @NonNull TextView am3p5T) {
    this.rootView = rootView;
    this.am3p5I = am3p5I;
    this.am3p5T = am3p5T;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The view joins it solely through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.pro_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProVpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // These ids come from the app's own R class, unlike the android.R ids used by the preference
      // item bindings.
      id = R.id.am3p5I;
      ImageView am3p5I = ViewBindings.findChildViewById(rootView, id);
      if (am3p5I == null) {
        break missingId;
      }

      id = R.id.am3p5T;
      TextView am3p5T = ViewBindings.findChildViewById(rootView, id);
      if (am3p5T == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even when
      // both children were found.
      return new ProVpBinding((ConstraintLayout) rootView, am3p5I, am3p5T);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
