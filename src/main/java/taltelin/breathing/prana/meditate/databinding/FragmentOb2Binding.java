/*
 * Binds the fragment_ob2 layout, holding eight child views: two TextViews and six ImageViews. The
 * inflate overloads inflate without attaching, add the root to the parent only when asked, and
 * pass it to bind. bind looks the views up in field order and returns a binding only if every one
 * is present. Otherwise it throws a NullPointerException naming the first missing id.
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

/**
 * Binds R.layout.fragment_ob2: label, frame and two icons for each gender. All are required.
 */
public final class FragmentOb2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ob2Female;

  @NonNull
  public final ImageView ob2FemaleFrame;

  @NonNull
  public final ImageView ob2FemaleIcon;

  @NonNull
  public final ImageView ob2FemaleIcon2;

  @NonNull
  public final TextView ob2Male;

  @NonNull
  public final ImageView ob2MaleFrame;

  @NonNull
  public final ImageView ob2MaleIcon;

  @NonNull
  public final ImageView ob2MaleIcon2;

  /**
   * Private, and bind passes eight views it has already checked for null, so each public field is
   * set once and is never null.
   */
  private FragmentOb2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView ob2Female,
      @NonNull ImageView ob2FemaleFrame, @NonNull ImageView ob2FemaleIcon,
      @NonNull ImageView ob2FemaleIcon2, @NonNull TextView ob2Male, @NonNull ImageView ob2MaleFrame,
      @NonNull ImageView ob2MaleIcon, @NonNull ImageView ob2MaleIcon2) {
    this.rootView = rootView;
    this.ob2Female = ob2Female;
    this.ob2FemaleFrame = ob2FemaleFrame;
    this.ob2FemaleIcon = ob2FemaleIcon;
    this.ob2FemaleIcon2 = ob2FemaleIcon2;
    this.ob2Male = ob2Male;
    this.ob2MaleFrame = ob2MaleFrame;
    this.ob2MaleIcon = ob2MaleIcon;
    this.ob2MaleIcon2 = ob2MaleIcon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching is done through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_ob2, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOb2Binding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    // A null lookup breaks here with id still set to it. Example: with the four Female views found
    // and ob2Male missing, id is R.id.ob2Male and the three views after it are never looked up.
    missingId: {
      id = R.id.ob2Female;
      TextView ob2Female = ViewBindings.findChildViewById(rootView, id);
      if (ob2Female == null) {
        break missingId;
      }

      id = R.id.ob2FemaleFrame;
      // An ImageView is expected, so any other view class under this id throws ClassCastException
      // at the assignment.
      ImageView ob2FemaleFrame = ViewBindings.findChildViewById(rootView, id);
      if (ob2FemaleFrame == null) {
        break missingId;
      }

      id = R.id.ob2FemaleIcon;
      ImageView ob2FemaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ob2FemaleIcon == null) {
        break missingId;
      }

      id = R.id.ob2FemaleIcon2;
      ImageView ob2FemaleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ob2FemaleIcon2 == null) {
        break missingId;
      }

      id = R.id.ob2Male;
      TextView ob2Male = ViewBindings.findChildViewById(rootView, id);
      if (ob2Male == null) {
        break missingId;
      }

      id = R.id.ob2MaleFrame;
      ImageView ob2MaleFrame = ViewBindings.findChildViewById(rootView, id);
      if (ob2MaleFrame == null) {
        break missingId;
      }

      id = R.id.ob2MaleIcon;
      ImageView ob2MaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ob2MaleIcon == null) {
        break missingId;
      }

      id = R.id.ob2MaleIcon2;
      ImageView ob2MaleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ob2MaleIcon2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is done only after all eight lookups, and it throws
      // ClassCastException for another root class.
      return new FragmentOb2Binding((ConstraintLayout) rootView, ob2Female, ob2FemaleFrame,
          ob2FemaleIcon, ob2FemaleIcon2, ob2Male, ob2MaleFrame, ob2MaleIcon, ob2MaleIcon2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
