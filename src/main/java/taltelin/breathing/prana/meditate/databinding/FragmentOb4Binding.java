/*
 * Binds the fragment_ob4 layout, exposing its NumberPicker from the com.shawnlin.numberpicker
 * library. The inflate overloads inflate without attaching, add the root to the parent when asked,
 * and call bind. bind throws a NullPointerException naming the id if the picker is absent.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import taltelin.breathing.prana.meditate.R;

/**
 * Binds R.layout.fragment_ob4: the age picker.
 */
public final class FragmentOb4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker obs4Age;

  private FragmentOb4Binding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker obs4Age) {
    this.rootView = rootView;
    this.obs4Age = obs4Age;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the parent only supplies layout params. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_ob4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb4Binding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    missingId: {
      id = R.id.obs4Age;
      // A view under this id that is not this NumberPicker class throws ClassCastException at this
      // assignment.
      NumberPicker obs4Age = ViewBindings.findChildViewById(rootView, id);
      if (obs4Age == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOb4Binding((ConstraintLayout) rootView, obs4Age);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
