/*
 * Binds the fragment_ob11 layout: three TextViews, each paired with a SwitchCompat, all under a
 * ConstraintLayout root. Both inflate overloads inflate without attaching, add the root to the
 * parent only when asked, and pass it to bind. bind looks the six views up in order. It either
 * builds the binding with all of them or throws a NullPointerException naming the first id it
 * could not find.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

/**
 * Binds R.layout.fragment_ob11: three reminder times, each with its switch. All are required.
 */
public final class FragmentOb11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ob11Time1;

  @NonNull
  public final SwitchCompat ob11Time1Switch;

  @NonNull
  public final TextView ob11Time2;

  @NonNull
  public final SwitchCompat ob11Time2Switch;

  @NonNull
  public final TextView ob11Time3;

  @NonNull
  public final SwitchCompat ob11Time3Switch;

  /**
   * Only bind calls this, after six non-null lookups, so every public field is set once and is
   * never null.
   */
  private FragmentOb11Binding(@NonNull ConstraintLayout rootView, @NonNull TextView ob11Time1,
      @NonNull SwitchCompat ob11Time1Switch, @NonNull TextView ob11Time2,
      @NonNull SwitchCompat ob11Time2Switch, @NonNull TextView ob11Time3,
      @NonNull SwitchCompat ob11Time3Switch) {
    this.rootView = rootView;
    this.ob11Time1 = ob11Time1;
    this.ob11Time1Switch = ob11Time1Switch;
    this.ob11Time2 = ob11Time2;
    this.ob11Time2Switch = ob11Time2Switch;
    this.ob11Time3 = ob11Time3;
    this.ob11Time3Switch = ob11Time3Switch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb11Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ob11, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb11Binding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    // Each step records its id before searching, so a break leaves id on the view that was
    // missing. Example: if ob11Time1 through ob11Time2Switch are present but ob11Time3 is not, id
    // is R.id.ob11Time3 and ob11Time3Switch is never looked up.
    missingId: {
      id = R.id.ob11Time1;
      TextView ob11Time1 = ViewBindings.findChildViewById(rootView, id);
      if (ob11Time1 == null) {
        break missingId;
      }

      id = R.id.ob11Time1Switch;
      // A view under this id that is not a SwitchCompat throws ClassCastException at this
      // assignment.
      SwitchCompat ob11Time1Switch = ViewBindings.findChildViewById(rootView, id);
      if (ob11Time1Switch == null) {
        break missingId;
      }

      id = R.id.ob11Time2;
      TextView ob11Time2 = ViewBindings.findChildViewById(rootView, id);
      if (ob11Time2 == null) {
        break missingId;
      }

      id = R.id.ob11Time2Switch;
      SwitchCompat ob11Time2Switch = ViewBindings.findChildViewById(rootView, id);
      if (ob11Time2Switch == null) {
        break missingId;
      }

      id = R.id.ob11Time3;
      TextView ob11Time3 = ViewBindings.findChildViewById(rootView, id);
      if (ob11Time3 == null) {
        break missingId;
      }

      id = R.id.ob11Time3Switch;
      SwitchCompat ob11Time3Switch = ViewBindings.findChildViewById(rootView, id);
      if (ob11Time3Switch == null) {
        break missingId;
      }

      return new FragmentOb11Binding((ConstraintLayout) rootView, ob11Time1, ob11Time1Switch,
          ob11Time2, ob11Time2Switch, ob11Time3, ob11Time3Switch);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
