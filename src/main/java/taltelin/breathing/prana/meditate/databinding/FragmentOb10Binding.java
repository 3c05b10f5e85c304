/*
 * Binds the fragment_ob10 layout, handing out three ConstraintLayout children and three ImageView
 * children. The inflate overloads inflate without attaching, optionally add the root to the given
 * parent, then call bind. bind fetches the six views in field order and stops at the first that is
 * absent. It then throws a NullPointerException carrying that id's resource name, so only a
 * complete set produces a binding.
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

/**
 * Binds R.layout.fragment_ob10: three choice rows, each with its check image. All are required.
 */
public final class FragmentOb10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob10L1;

  @NonNull
  public final ImageView ob10L1c;

  @NonNull
  public final ConstraintLayout ob10L2;

  @NonNull
  public final ImageView ob10L2c;

  @NonNull
  public final ConstraintLayout ob10L3;

  @NonNull
  public final ImageView ob10L3c;

  /**
   * Private, so every instance comes out of bind with all six views non-null.
   */
  private FragmentOb10Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob10L1,
      @NonNull ImageView ob10L1c, @NonNull ConstraintLayout ob10L2, @NonNull ImageView ob10L2c,
      @NonNull ConstraintLayout ob10L3, @NonNull ImageView ob10L3c) {
    this.rootView = rootView;
    this.ob10L1 = ob10L1;
    this.ob10L1c = ob10L1c;
    this.ob10L2 = ob10L2;
    this.ob10L2c = ob10L2c;
    this.ob10L3 = ob10L3;
    this.ob10L3c = ob10L3c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the parent must not be null, or
    // addView below throws.
    View root = inflater.inflate(R.layout.fragment_ob10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb10Binding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    // A failed lookup breaks here with id still set to it. For instance, if ob10L2 is absent, the
    // break at its check leaves id = R.id.ob10L2 and the three views after it are never searched.
    missingId: {
      id = R.id.ob10L1;
      // The generic lookup is cast to ConstraintLayout at this assignment, so this id on a view of
      // another class throws ClassCastException.
      ConstraintLayout ob10L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob10L1 == null) {
        break missingId;
      }

      id = R.id.ob10L1c;
      ImageView ob10L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob10L1c == null) {
        break missingId;
      }

      id = R.id.ob10L2;
      ConstraintLayout ob10L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob10L2 == null) {
        break missingId;
      }

      id = R.id.ob10L2c;
      ImageView ob10L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob10L2c == null) {
        break missingId;
      }

      id = R.id.ob10L3;
      ConstraintLayout ob10L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob10L3 == null) {
        break missingId;
      }

      id = R.id.ob10L3c;
      ImageView ob10L3c = ViewBindings.findChildViewById(rootView, id);
      if (ob10L3c == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all six lookups succeed, and it
      // throws ClassCastException for any other root type.
      return new FragmentOb10Binding((ConstraintLayout) rootView, ob10L1, ob10L1c, ob10L2, ob10L2c,
          ob10L3, ob10L3c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
