/*
 * Wraps the activity_cycle_edit layout, a CoordinatorLayout root holding a RecyclerView and a
 * MaterialToolbar, in an object with typed fields for both. Inflating and binding an existing tree
 * share one path through bind. bind throws a NullPointerException if either child is missing and
 * otherwise builds the binding.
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

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityCycleEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView acmRv;

  @NonNull
  public final MaterialToolbar asmToolbar;

  private ActivityCycleEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView acmRv, @NonNull MaterialToolbar asmToolbar) {
    this.rootView = rootView;
    this.acmRv = acmRv;
    this.asmToolbar = asmToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCycleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens through addView,
    // so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_cycle_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCycleEditBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.acmRv;
      RecyclerView acmRv = ViewBindings.findChildViewById(rootView, id);
      if (acmRv == null) {
        break missingId;
      }

      // Reached only when acmRv was found. If asmToolbar is absent, id now holds its value and the
      // message names the toolbar.
      id = R.id.asmToolbar;
      MaterialToolbar asmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asmToolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its type must be CoordinatorLayout.
      return new ActivityCycleEditBinding((CoordinatorLayout) rootView, acmRv, asmToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
