/*
 * Exposes the views of the activity_main layout as typed final fields: an AppBarLayout, a
 * MaterialToolbar, four BlurLayerView backgrounds, a ConstraintLayout Group and a bottom
 * navigation bar. The inflate overloads inflate the layout and call bind. bind looks up the eight
 * children in field order and constructs the binding only when every lookup succeeds, otherwise
 * throwing for the first absent id.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.BlurLayerView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout amAppbar;

  @NonNull
  public final BlurLayerView amBg1;

  @NonNull
  public final BlurLayerView amBg2;

  @NonNull
  public final BlurLayerView amBg3;

  @NonNull
  public final BlurLayerView amBg4;

  /**
   * A ConstraintLayout helper rather than a drawn view, yet bind still requires it under the root
   * like any other child.
   */
  @NonNull
  public final Group amBgGroup;

  @NonNull
  public final BottomNavigationView amNav;

  @NonNull
  public final MaterialToolbar amToolbar;

  /**
   * Private: instances come only from bind, after all eight views were found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout amAppbar,
      @NonNull BlurLayerView amBg1, @NonNull BlurLayerView amBg2, @NonNull BlurLayerView amBg3,
      @NonNull BlurLayerView amBg4, @NonNull Group amBgGroup, @NonNull BottomNavigationView amNav,
      @NonNull MaterialToolbar amToolbar) {
    this.rootView = rootView;
    this.amAppbar = amAppbar;
    this.amBg1 = amBg1;
    this.amBg2 = amBg2;
    this.amBg3 = amBg3;
    this.amBg4 = amBg4;
    this.amBgGroup = amBgGroup;
    this.amNav = amNav;
    this.amToolbar = amToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind casts;
    // the parent only informs the layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, not rootView itself, and yields null for
   * a root that is not a ViewGroup, which ends the lookups at amAppbar.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amAppbar;
      AppBarLayout amAppbar = ViewBindings.findChildViewById(rootView, id);
      if (amAppbar == null) {
        break missingId;
      }

      // The four BlurLayerView lookups run in numeric order, so with amBg3 absent but amBg1 and
      // amBg2 present, the thrown message names amBg3 and amBg4 is never checked.
      id = R.id.amBg1;
      BlurLayerView amBg1 = ViewBindings.findChildViewById(rootView, id);
      if (amBg1 == null) {
        break missingId;
      }

      id = R.id.amBg2;
      BlurLayerView amBg2 = ViewBindings.findChildViewById(rootView, id);
      if (amBg2 == null) {
        break missingId;
      }

      id = R.id.amBg3;
      BlurLayerView amBg3 = ViewBindings.findChildViewById(rootView, id);
      if (amBg3 == null) {
        break missingId;
      }

      id = R.id.amBg4;
      BlurLayerView amBg4 = ViewBindings.findChildViewById(rootView, id);
      if (amBg4 == null) {
        break missingId;
      }

      id = R.id.amBgGroup;
      Group amBgGroup = ViewBindings.findChildViewById(rootView, id);
      if (amBgGroup == null) {
        break missingId;
      }

      id = R.id.amNav;
      BottomNavigationView amNav = ViewBindings.findChildViewById(rootView, id);
      if (amNav == null) {
        break missingId;
      }

      id = R.id.amToolbar;
      MaterialToolbar amToolbar = ViewBindings.findChildViewById(rootView, id);
      if (amToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException despite
      // every lookup succeeding.
      return new ActivityMainBinding((ConstraintLayout) rootView, amAppbar, amBg1, amBg2, amBg3,
          amBg4, amBgGroup, amNav, amToolbar);
    }
    // The message carries the full resource name, e.g.
    // "taltelin.breathing.prana.meditate:id/amNav", not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
