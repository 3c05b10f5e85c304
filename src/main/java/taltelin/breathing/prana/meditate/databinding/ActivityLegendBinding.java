/*
 * Holds typed references to the three child views of the activity_legend layout, a
 * MaterialToolbar, an AppBarLayout and a RecyclerView, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the children in field order and either builds the binding or
 * throws at the first one missing.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar aLegToolbar;

  @NonNull
  public final AppBarLayout aLegToolbarL;

  @NonNull
  public final RecyclerView aleRv;

  private ActivityLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar aLegToolbar, @NonNull AppBarLayout aLegToolbarL,
      @NonNull RecyclerView aleRv) {
    this.rootView = rootView;
    this.aLegToolbar = aLegToolbar;
    this.aLegToolbarL = aLegToolbarL;
    this.aleRv = aleRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects,
    // while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_legend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegendBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aLegToolbar;
      MaterialToolbar aLegToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aLegToolbar == null) {
        break missingId;
      }

      id = R.id.aLegToolbarL;
      AppBarLayout aLegToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aLegToolbarL == null) {
        break missingId;
      }

      id = R.id.aleRv;
      RecyclerView aleRv = ViewBindings.findChildViewById(rootView, id);
      if (aleRv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityLegendBinding((ConstraintLayout) rootView, aLegToolbar, aLegToolbarL,
          aleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if aleRv is absent, id holds R.id.aleRv when the block is left, and the message
    // names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
