/*
 * Holds only the ConstraintLayout root of the fragment_ob3 layout, returned by getRoot. The
 * inflate overloads inflate without attaching, add the root to a parent when asked, and wrap it
 * through bind.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import taltelin.breathing.prana.meditate.R;

/**
 * Binds fragment_ob3, which exposes only its root. No child views are looked up.
 */
public final class FragmentOb3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentOb3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by hand. A null parent with attachToParent true
    // throws at addView below.
    View root = inflater.inflate(R.layout.fragment_ob3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb3Binding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout throws ClassCastException on this cast.
    return new FragmentOb3Binding((ConstraintLayout) rootView);
  }
}
