/*
 * Binds the activity_all_programs layout to a CoordinatorLayout root, a RecyclerView and a
 * MaterialToolbar. The inflate overloads create the root view and call bind, which finds both
 * children by id before it builds the object. If either child is absent, bind throws a
 * NullPointerException with that child's resource name, checking aapRv before aapToolbar.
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

public final class ActivityAllProgramsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView aapRv;

  @NonNull
  public final MaterialToolbar aapToolbar;

  private ActivityAllProgramsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView aapRv, @NonNull MaterialToolbar aapToolbar) {
    this.rootView = rootView;
    this.aapRv = aapRv;
    this.aapToolbar = aapToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the common case of no container: it inflates unattached with null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root, which bind expects, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_all_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllProgramsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // With two required children, a layout lacking both reports aapRv, since it is checked first.
    missingId: {
      id = R.id.aapRv;
      RecyclerView aapRv = ViewBindings.findChildViewById(rootView, id);
      if (aapRv == null) {
        break missingId;
      }

      id = R.id.aapToolbar;
      MaterialToolbar aapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aapToolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException after both
      // lookups have succeeded.
      return new ActivityAllProgramsBinding((CoordinatorLayout) rootView, aapRv, aapToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
