/*
 * Binds the activity_bg_edit layout: a CoordinatorLayout root containing a RecyclerView, a
 * MaterialToolbar and the AppBarLayout around it. The inflate overloads produce the root and pass
 * it to bind. bind verifies all three children by id, in order, and then constructs the object. If
 * a child is absent, bind throws a NullPointerException with that child's resource name, so a
 * binding never holds a partial set of views.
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

public final class ActivityBgEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView abeRv;

  @NonNull
  public final MaterialToolbar abeToolbar;

  @NonNull
  public final AppBarLayout abeToolbarL;

  private ActivityBgEditBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView abeRv,
      @NonNull MaterialToolbar abeToolbar, @NonNull AppBarLayout abeToolbarL) {
    this.rootView = rootView;
    this.abeRv = abeRv;
    this.abeToolbar = abeToolbar;
    this.abeToolbarL = abeToolbarL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, even when parent is
    // non-null, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_bg_edit, parent, false);
    if (attachToParent) {
      // Only reached when the caller asks for attachment; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgEditBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // abeRv is checked first, then abeToolbar, then abeToolbarL. A layout missing both toolbar
      // views reports abeToolbar.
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

      id = R.id.abeToolbarL;
      AppBarLayout abeToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (abeToolbarL == null) {
        break missingId;
      }

      // All three lookups returned non-null views; the cast requires the root to be a
      // CoordinatorLayout.
      return new ActivityBgEditBinding((CoordinatorLayout) rootView, abeRv, abeToolbar, abeToolbarL);
    }
    // getResourceName resolves the integer id to a full name like package:id/abeToolbarL for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
