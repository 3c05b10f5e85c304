/*
 * Wraps the home_programs layout, whose ConstraintLayout root holds a single RecyclerView, and
 * exposes that list as fh1RV. inflate creates the view tree and hands it to bind, which throws a
 * NullPointerException naming fh1RV if the list is absent.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class HomeProgramsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fh1RV;

  private HomeProgramsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView fh1RV) {
    this.rootView = rootView;
    this.fh1RV = fh1RV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here and adding to it is a separate step, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProgramsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fh1RV;
      RecyclerView fh1RV = ViewBindings.findChildViewById(rootView, id);
      if (fh1RV == null) {
        break missingId;
      }

      // Reached only when fh1RV was found; the root must be a ConstraintLayout or the cast throws.
      return new HomeProgramsBinding((ConstraintLayout) rootView, fh1RV);
    }
    // The message carries the ID's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
