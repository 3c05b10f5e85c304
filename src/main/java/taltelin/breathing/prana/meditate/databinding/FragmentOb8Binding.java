/*
 * Gives typed access to the fragment_ob8 layout: a ConstraintLayout root holding three
 * ConstraintLayout views ob8L1 to ob8L3, an ImageView for each with a trailing c, and a title
 * TextView. inflate builds the view tree and passes its root to bind. bind looks up all seven
 * children before calling the private constructor, so a binding exists only when every one of them
 * was found.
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

public final class FragmentOb8Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob8L1;

  @NonNull
  public final ImageView ob8L1c;

  @NonNull
  public final ConstraintLayout ob8L2;

  @NonNull
  public final ImageView ob8L2c;

  @NonNull
  public final ConstraintLayout ob8L3;

  @NonNull
  public final ImageView ob8L3c;

  @NonNull
  public final TextView ob8Title;

  private FragmentOb8Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ob8L1,
      @NonNull ImageView ob8L1c, @NonNull ConstraintLayout ob8L2, @NonNull ImageView ob8L2c,
      @NonNull ConstraintLayout ob8L3, @NonNull ImageView ob8L3c, @NonNull TextView ob8Title) {
    this.rootView = rootView;
    this.ob8L1 = ob8L1;
    this.ob8L1c = ob8L1c;
    this.ob8L2 = ob8L2;
    this.ob8L2c = ob8L2c;
    this.ob8L3 = ob8L3;
    this.ob8L3c = ob8L3c;
    this.ob8Title = ob8Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand gives the root the parent's layout
    // params while letting the caller choose attachment. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_ob8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb8Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The seven lookups run in field order, and each null result breaks out to the throw, so the
    // remaining lookups are skipped once one fails.
    missingId: {
      id = R.id.ob8L1;
      ConstraintLayout ob8L1 = ViewBindings.findChildViewById(rootView, id);
      if (ob8L1 == null) {
        break missingId;
      }

      id = R.id.ob8L1c;
      ImageView ob8L1c = ViewBindings.findChildViewById(rootView, id);
      if (ob8L1c == null) {
        break missingId;
      }

      id = R.id.ob8L2;
      ConstraintLayout ob8L2 = ViewBindings.findChildViewById(rootView, id);
      if (ob8L2 == null) {
        break missingId;
      }

      id = R.id.ob8L2c;
      ImageView ob8L2c = ViewBindings.findChildViewById(rootView, id);
      if (ob8L2c == null) {
        break missingId;
      }

      id = R.id.ob8L3;
      ConstraintLayout ob8L3 = ViewBindings.findChildViewById(rootView, id);
      if (ob8L3 == null) {
        break missingId;
      }

      id = R.id.ob8L3c;
      ImageView ob8L3c = ViewBindings.findChildViewById(rootView, id);
      if (ob8L3c == null) {
        break missingId;
      }

      id = R.id.ob8Title;
      TextView ob8Title = ViewBindings.findChildViewById(rootView, id);
      if (ob8Title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the ConstraintLayout parameters share a type, as
      // do the ImageView ones, so a swap among them would still compile.
      return new FragmentOb8Binding((ConstraintLayout) rootView, ob8L1, ob8L1c, ob8L2, ob8L2c,
          ob8L3, ob8L3c, ob8Title);
    }
    // If ob8L2c is the first missing view, id holds R.id.ob8L2c here and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
