/*
 * Binds the activity_cycle_manager layout, exposing its RecyclerView acmRv and MaterialToolbar
 * asmToolbar under a CoordinatorLayout root. The static inflate methods produce the view tree and
 * pass it to bind. bind resolves both children and builds the binding, or throws naming the first
 * absent id.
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

public final class ActivityCycleManagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView acmRv;

  /**
   * This view is found under R.id.asmToolbar, which is the id the layout has to define for bind to
   * succeed.
   */
  @NonNull
  public final MaterialToolbar asmToolbar;

  private ActivityCycleManagerBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityCycleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cycle_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCycleManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id tracks the current lookup. When acmRv exists but asmToolbar does not, the break leaves
    // R.id.asmToolbar in id for the message below.
    missingId: {
      id = R.id.acmRv;
      RecyclerView acmRv = ViewBindings.findChildViewById(rootView, id);
      if (acmRv == null) {
        break missingId;
      }

      id = R.id.asmToolbar;
      MaterialToolbar asmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asmToolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last step. A root of another class throws
      // ClassCastException after both children were found.
      return new ActivityCycleManagerBinding((CoordinatorLayout) rootView, acmRv, asmToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
