/*
 * Binds the fragment_ob1 layout, exposing six ConstraintLayout and six ImageView children as
 * public final fields. The inflate overloads inflate without attaching, optionally add the root to
 * the parent, and hand it to bind. bind walks the twelve ids in field order and builds the binding
 * only when all are found. On the first miss it throws a NullPointerException with that id's
 * resource name.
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
 * Binds R.layout.fragment_ob1: six goal rows, each with its check image. All are required.
 */
public final class FragmentOb1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fs2L1;

  @NonNull
  public final ImageView fs2L1c;

  @NonNull
  public final ConstraintLayout fs2L2;

  @NonNull
  public final ImageView fs2L2c;

  @NonNull
  public final ConstraintLayout fs2L3;

  @NonNull
  public final ImageView fs2L3c;

  @NonNull
  public final ConstraintLayout fs2L4;

  @NonNull
  public final ImageView fs2L4c;

  @NonNull
  public final ConstraintLayout fs2L5;

  @NonNull
  public final ImageView fs2L5c;

  @NonNull
  public final ConstraintLayout fs2L6;

  @NonNull
  public final ImageView fs2L6c;

  /**
   * Private, so bind is the only caller, and it passes twelve views already checked for null.
   */
  private FragmentOb1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fs2L1,
      @NonNull ImageView fs2L1c, @NonNull ConstraintLayout fs2L2, @NonNull ImageView fs2L2c,
      @NonNull ConstraintLayout fs2L3, @NonNull ImageView fs2L3c, @NonNull ConstraintLayout fs2L4,
      @NonNull ImageView fs2L4c, @NonNull ConstraintLayout fs2L5, @NonNull ImageView fs2L5c,
      @NonNull ConstraintLayout fs2L6, @NonNull ImageView fs2L6c) {
    this.rootView = rootView;
    this.fs2L1 = fs2L1;
    this.fs2L1c = fs2L1c;
    this.fs2L2 = fs2L2;
    this.fs2L2c = fs2L2c;
    this.fs2L3 = fs2L3;
    this.fs2L3c = fs2L3c;
    this.fs2L4 = fs2L4;
    this.fs2L4c = fs2L4c;
    this.fs2L5 = fs2L5;
    this.fs2L5c = fs2L5c;
    this.fs2L6 = fs2L6;
    this.fs2L6c = fs2L6c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater generates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a parent is used only to generate the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_ob1, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb1Binding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    // Each lookup sets id first, and a null result breaks out with it. Example: if fs2L1 through
    // fs2L4c are found but fs2L5 is not, id stays R.id.fs2L5 and fs2L5c through fs2L6c are never
    // searched.
    missingId: {
      id = R.id.fs2L1;
      ConstraintLayout fs2L1 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L1 == null) {
        break missingId;
      }

      id = R.id.fs2L1c;
      // An ImageView is expected. A view of another class under this id throws ClassCastException
      // at this assignment, not the missing-view error.
      ImageView fs2L1c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L1c == null) {
        break missingId;
      }

      id = R.id.fs2L2;
      ConstraintLayout fs2L2 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L2 == null) {
        break missingId;
      }

      id = R.id.fs2L2c;
      ImageView fs2L2c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L2c == null) {
        break missingId;
      }

      id = R.id.fs2L3;
      ConstraintLayout fs2L3 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L3 == null) {
        break missingId;
      }

      id = R.id.fs2L3c;
      ImageView fs2L3c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L3c == null) {
        break missingId;
      }

      id = R.id.fs2L4;
      ConstraintLayout fs2L4 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L4 == null) {
        break missingId;
      }

      id = R.id.fs2L4c;
      ImageView fs2L4c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L4c == null) {
        break missingId;
      }

      id = R.id.fs2L5;
      ConstraintLayout fs2L5 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L5 == null) {
        break missingId;
      }

      id = R.id.fs2L5c;
      ImageView fs2L5c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L5c == null) {
        break missingId;
      }

      id = R.id.fs2L6;
      ConstraintLayout fs2L6 = ViewBindings.findChildViewById(rootView, id);
      if (fs2L6 == null) {
        break missingId;
      }

      id = R.id.fs2L6c;
      ImageView fs2L6c = ViewBindings.findChildViewById(rootView, id);
      if (fs2L6c == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentOb1Binding((ConstraintLayout) rootView, fs2L1, fs2L1c, fs2L2, fs2L2c,
          fs2L3, fs2L3c, fs2L4, fs2L4c, fs2L5, fs2L5c, fs2L6, fs2L6c);
    }
    // getResourceName turns the numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
