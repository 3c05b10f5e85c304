/*
 * Gives typed access to the views of the activity_notifications layout, whose root must be a
 * CoordinatorLayout. inflate builds the tree and passes it to bind, which looks up five required
 * children by id in a fixed order. It returns a binding holding all of them, or throws naming the
 * first id not found.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taltelin.breathing.prana.meditate.R;

/**
 * Every public field is non-null, since the private constructor is reached only after all five
 * lookups succeed.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout anoND;

  @NonNull
  public final RecyclerView anoRv;

  @NonNull
  public final MaterialToolbar anoToolbar;

  @NonNull
  public final AppBarLayout anoToolbarL;

  /**
   * lnoAdd is found under the same root as the ano views despite its different prefix; only the id
   * matters to the lookup.
   */
  @NonNull
  public final FloatingActionButton lnoAdd;

  private ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout anoND, @NonNull RecyclerView anoRv,
      @NonNull MaterialToolbar anoToolbar, @NonNull AppBarLayout anoToolbarL,
      @NonNull FloatingActionButton lnoAdd) {
    this.rootView = rootView;
    this.anoND = anoND;
    this.anoRv = anoRv;
    this.anoToolbar = anoToolbar;
    this.anoToolbarL = anoToolbarL;
    this.lnoAdd = lnoAdd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps root as the layout's root; passing true would make
    // inflate return the parent, which bind would then search and cast. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order decides the message: with both anoRv and lnoAdd absent, the exception names anoRv.
      id = R.id.anoND;
      LinearLayout anoND = ViewBindings.findChildViewById(rootView, id);
      if (anoND == null) {
        break missingId;
      }

      id = R.id.anoRv;
      RecyclerView anoRv = ViewBindings.findChildViewById(rootView, id);
      if (anoRv == null) {
        break missingId;
      }

      id = R.id.anoToolbar;
      MaterialToolbar anoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anoToolbar == null) {
        break missingId;
      }

      id = R.id.anoToolbarL;
      AppBarLayout anoToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (anoToolbarL == null) {
        break missingId;
      }

      id = R.id.lnoAdd;
      FloatingActionButton lnoAdd = ViewBindings.findChildViewById(rootView, id);
      if (lnoAdd == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout, and only
      // after every lookup has passed.
      return new ActivityNotificationsBinding((CoordinatorLayout) rootView, anoND, anoRv,
          anoToolbar, anoToolbarL, lnoAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
