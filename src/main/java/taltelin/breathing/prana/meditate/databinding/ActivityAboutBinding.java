/*
 * Inflates the activity_about layout, or wraps a view already inflated from it, and exposes its
 * CoordinatorLayout root and four child views as final fields. Both inflate overloads end in bind,
 * which looks up each required child by resource id in field order. It builds the object only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first id not found.
 * The private constructor means instances come only from bind.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView aboRV;

  @NonNull
  public final MaterialToolbar aboToolbar;

  @NonNull
  public final AppBarLayout aboToolbarL;

  @NonNull
  public final TextView aboTopText;

  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView aboRV,
      @NonNull MaterialToolbar aboToolbar, @NonNull AppBarLayout aboToolbarL,
      @NonNull TextView aboTopText) {
    this.rootView = rootView;
    this.aboRV = aboRV;
    this.aboToolbar = aboToolbar;
    this.aboToolbarL = aboToolbarL;
    this.aboTopText = aboTopText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater can build layout params
    // from parent without adding the view. Attaching is done below, so that bind always gets the
    // layout's own root rather than the parent, which inflate would return if attachToRoot were
    // true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Precondition: with attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.aboRV;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id, which leaves the labeled block early.
      RecyclerView aboRV = ViewBindings.findChildViewById(rootView, id);
      if (aboRV == null) {
        break missingId;
      }

      id = R.id.aboToolbar;
      MaterialToolbar aboToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboToolbar == null) {
        break missingId;
      }

      id = R.id.aboToolbarL;
      AppBarLayout aboToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aboToolbarL == null) {
        break missingId;
      }

      id = R.id.aboTopText;
      TextView aboTopText = ViewBindings.findChildViewById(rootView, id);
      if (aboTopText == null) {
        break missingId;
      }

      return new ActivityAboutBinding((CoordinatorLayout) rootView, aboRV, aboToolbar, aboToolbarL,
          aboTopText);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/aboTopText. Only
    // the first absent view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
