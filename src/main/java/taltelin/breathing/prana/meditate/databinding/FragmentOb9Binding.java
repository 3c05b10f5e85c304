/*
 * Gives typed access to the fragment_ob9 layout: a ConstraintLayout root holding three
 * ConstraintLayout views ob9L1 to ob9L3, two ImageViews for each suffixed c and i, and a title
 * TextView. inflate builds the view tree and hands the root to bind. bind resolves the ten
 * children one after another and calls the private constructor only when none is missing, so every
 * public field of a built binding is non-null.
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

public final class FragmentOb9Binding implements ViewBinding {
  /**
   * Held for getRoot. bind supplies it by casting its argument to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob9L1;

  @NonNull
  public final ImageView ob9L1c;

  /**
   * The c and i ImageViews for each number are separate required children, and bind fails if
   * either is absent.
   */
  @NonNull
  public final ImageView ob9L1i;

  @NonNull
  public final ConstraintLayout ob9L2;

  @NonNull
  public final ImageView ob9L2c;

  @NonNull
  public final ImageView ob9L2i;

  @NonNull
  public final ConstraintLayout ob9L3;

  @NonNull
  public final ImageView ob9L3c;

  @NonNull
  public final ImageView ob9L3i;

  @NonNull
  public final TextView ob9Title;

  private FragmentOb9Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob9L1,
      @NonNull ImageView ob9L1c, @NonNull ImageView ob9L1i, @NonNull ConstraintLayout ob9L2,
      @NonNull ImageView ob9L2c, @NonNull ImageView ob9L2i, @NonNull ConstraintLayout ob9L3,
      @NonNull ImageView ob9L3c, @NonNull ImageView ob9L3i, @NonNull TextView ob9Title) {
    this.rootView = rootView;
    this.ob9L1 = ob9L1;
    this.ob9L1c = ob9L1c;
    this.ob9L1i = ob9L1i;
    this.ob9L2 = ob9L2;
    this.ob9L2c = ob9L2c;
    this.ob9L2i = ob9L2i;
    this.ob9L3 = ob9L3;
    this.ob9L3c = ob9L3c;
    this.ob9L3i = ob9L3i;
    this.ob9Title = ob9Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the inflated root's layout params here. The root is added to the
    // parent below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ob9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb9Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, number by number and then the title; a null from any of them
    // breaks to the code after this block.
    missingId: {
      id = R.id.ob9L1;
      ConstraintLayout ob9L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob9L1 == null) {
        break missingId;
      }

      id = R.id.ob9L1c;
      ImageView ob9L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob9L1c == null) {
        break missingId;
      }

      id = R.id.ob9L1i;
      ImageView ob9L1i = ViewBindings.findChildViewById(rootView, id);
      if (ob9L1i == null) {
        break missingId;
      }

      id = R.id.ob9L2;
      ConstraintLayout ob9L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob9L2 == null) {
        break missingId;
      }

      id = R.id.ob9L2c;
      ImageView ob9L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob9L2c == null) {
        break missingId;
      }

      id = R.id.ob9L2i;
      ImageView ob9L2i = ViewBindings.findChildViewById(rootView, id);
      if (ob9L2i == null) {
        break missingId;
      }

      id = R.id.ob9L3;
      ConstraintLayout ob9L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob9L3 == null) {
        break missingId;
      }

      id = R.id.ob9L3c;
      ImageView ob9L3c = ViewBindings.findChildViewById(rootView, id);
      if (ob9L3c == null) {
        break missingId;
      }

      id = R.id.ob9L3i;
      ImageView ob9L3i = ViewBindings.findChildViewById(rootView, id);
      if (ob9L3i == null) {
        break missingId;
      }

      id = R.id.ob9Title;
      TextView ob9Title = ViewBindings.findChildViewById(rootView, id);
      if (ob9Title == null) {
        break missingId;
      }

      // Seven ImageView and three ConstraintLayout arguments share types, so the positional order
      // here must track the constructor's parameters; a swap compiles without error.
      return new FragmentOb9Binding((ConstraintLayout) rootView, ob9L1, ob9L1c, ob9L1i, ob9L2,
          ob9L2c, ob9L2i, ob9L3, ob9L3c, ob9L3i, ob9Title);
    }
    // This is reached only after a break, so id is the id of the failed lookup. If ob9L2i is the
    // first one missing, the message ends in the name of R.id.ob9L2i.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
