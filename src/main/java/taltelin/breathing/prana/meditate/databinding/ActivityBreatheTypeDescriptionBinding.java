/*
 * Gives typed access to the views of the activity_breathe_type_description layout: four image
 * views, a Button, a MaterialToolbar and an AppBarLayout under a CoordinatorLayout root. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing root to bind.
 * Both paths end in bind, which checks the children in a fixed order and stops with a
 * NullPointerException at the first absent id. The constructor is private and only bind calls it,
 * so no field of a built instance can be null.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityBreatheTypeDescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView abtdLike;

  @NonNull
  public final ImageView abtdLikeL;

  @NonNull
  public final ImageView abtdLikeNo;

  @NonNull
  public final ImageView abtdLikeNoL;

  @NonNull
  public final Button abtdSend;

  @NonNull
  public final MaterialToolbar abtdToolbar;

  @NonNull
  public final AppBarLayout abtdToolbarL;

  private ActivityBreatheTypeDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView abtdLike, @NonNull ImageView abtdLikeL, @NonNull ImageView abtdLikeNo,
      @NonNull ImageView abtdLikeNoL, @NonNull Button abtdSend,
      @NonNull MaterialToolbar abtdToolbar, @NonNull AppBarLayout abtdToolbarL) {
    this.rootView = rootView;
    this.abtdLike = abtdLike;
    this.abtdLikeL = abtdLikeL;
    this.abtdLikeNo = abtdLikeNo;
    this.abtdLikeNoL = abtdLikeNoL;
    this.abtdSend = abtdSend;
    this.abtdToolbar = abtdToolbar;
    this.abtdToolbarL = abtdToolbarL;
  }

  /**
   * Returns the CoordinatorLayout that bind received, typed more narrowly than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheTypeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form uses no parent, so the inflater has no parent to build the root's layout
    // params from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheTypeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and handled below, so the root is added to
    // parent only through addView after inflation; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_breathe_type_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheTypeDescriptionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // For example, if both abtdLikeNo and abtdSend are absent, control leaves the block at
      // abtdLikeNo, and id and the message name that view only.
      id = R.id.abtdLike;
      ImageView abtdLike = ViewBindings.findChildViewById(rootView, id);
      if (abtdLike == null) {
        break missingId;
      }

      id = R.id.abtdLikeL;
      ImageView abtdLikeL = ViewBindings.findChildViewById(rootView, id);
      if (abtdLikeL == null) {
        break missingId;
      }

      id = R.id.abtdLikeNo;
      ImageView abtdLikeNo = ViewBindings.findChildViewById(rootView, id);
      if (abtdLikeNo == null) {
        break missingId;
      }

      id = R.id.abtdLikeNoL;
      ImageView abtdLikeNoL = ViewBindings.findChildViewById(rootView, id);
      if (abtdLikeNoL == null) {
        break missingId;
      }

      id = R.id.abtdSend;
      Button abtdSend = ViewBindings.findChildViewById(rootView, id);
      if (abtdSend == null) {
        break missingId;
      }

      id = R.id.abtdToolbar;
      MaterialToolbar abtdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abtdToolbar == null) {
        break missingId;
      }

      id = R.id.abtdToolbarL;
      AppBarLayout abtdToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (abtdToolbarL == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException even after all seven children were found.
      return new ActivityBreatheTypeDescriptionBinding((CoordinatorLayout) rootView, abtdLike,
          abtdLikeL, abtdLikeNo, abtdLikeNoL, abtdSend, abtdToolbar, abtdToolbarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
