/*
 * Binds the activity_bgeditor layout: a CoordinatorLayout root holding a RecyclerView abeRv and a
 * MaterialToolbar abeToolbar. inflate creates the tree and bind finds both children, reporting the
 * first missing one by resource name, then wraps them together with the cast root.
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

public final class ActivityBgeditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView abeRv;

  @NonNull
  public final MaterialToolbar abeToolbar;

  private ActivityBgeditorBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView abeRv,
      @NonNull MaterialToolbar abeToolbar) {
    this.rootView = rootView;
    this.abeRv = abeRv;
    this.abeToolbar = abeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgeditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgeditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so the root can take layout params from parent yet
    // stay out of it when attachToParent is false. With true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_bgeditor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgeditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The list is searched first, then the toolbar. If both are absent, only abeRv appears in the
    // message.
    missingId: {
      id = R.id.abeRv;
      RecyclerView abeRv = ViewBindings.findChildViewById(rootView, id);
      if (abeRv == null) {
        break missingId;
      }

      id = R.id.abeToolbar;
      MaterialToolbar abeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abeToolbar == null) {
        break missingId;
      }

      // The binding keeps just these three references and never looks the views up again.
      return new ActivityBgeditorBinding((CoordinatorLayout) rootView, abeRv, abeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
