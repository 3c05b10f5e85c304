/*
 * Binds the activity_plans layout: a RecyclerView, a MaterialToolbar and an AppBarLayout under a
 * CoordinatorLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * looks up the three ids in order and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView aPlansRv;

  @NonNull
  public final MaterialToolbar aPlansToolbar;

  @NonNull
  public final AppBarLayout aPlansToolbarL;

  private ActivityPlansBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView aPlansRv,
      @NonNull MaterialToolbar aPlansToolbar, @NonNull AppBarLayout aPlansToolbarL) {
    this.rootView = rootView;
    this.aPlansRv = aPlansRv;
    this.aPlansToolbar = aPlansToolbar;
    this.aPlansToolbarL = aPlansToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root stays the returned view. The next line adds it to
    // the parent only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.aPlansRv;
      RecyclerView aPlansRv = ViewBindings.findChildViewById(rootView, id);
      if (aPlansRv == null) {
        break missingId;
      }

      // The toolbar is searched from rootView, not from inside aPlansToolbarL, so it is found
      // wherever it sits under the root.
      id = R.id.aPlansToolbar;
      MaterialToolbar aPlansToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aPlansToolbar == null) {
        break missingId;
      }

      id = R.id.aPlansToolbarL;
      AppBarLayout aPlansToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aPlansToolbarL == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The CoordinatorLayout cast throws a
      // ClassCastException if the root is of another type.
      return new ActivityPlansBinding((CoordinatorLayout) rootView, aPlansRv, aPlansToolbar,
          aPlansToolbarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
