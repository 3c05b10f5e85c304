/*
 * Collects typed references to the views of the activity_breathe_way_description layout under a
 * ConstraintLayout root: an AppBarLayout, a MaterialToolbar, a TabLayout, a ViewPager2, a
 * LinearLayout, a nested ConstraintLayout, four image views and a Button. The inflate overloads
 * build the view tree and pass it to bind, and bind also accepts a tree inflated by other code.
 * Eleven children are resolved one after another. A single absent child aborts the whole bind with
 * a NullPointerException, so a caller never receives a partly filled object.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import taltelin.breathing.prana.meditate.R;

public final class ActivityBreatheWayDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abwdBarLayout;

  @NonNull
  public final LinearLayout abwdBottom;

  @NonNull
  public final ImageView abwdLike;

  @NonNull
  public final ImageView abwdLikeL;

  @NonNull
  public final ImageView abwdLikeNo;

  @NonNull
  public final ImageView abwdLikeNoL;

  /**
   * Unlike rootView, this ConstraintLayout is found by id among the root's descendants and is not
   * taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout abwdRate;

  @NonNull
  public final Button abwdSend;

  @NonNull
  public final TabLayout abwdTab;

  @NonNull
  public final MaterialToolbar abwdToolbar;

  @NonNull
  public final ViewPager2 abwdVP;

  private ActivityBreatheWayDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abwdBarLayout, @NonNull LinearLayout abwdBottom,
      @NonNull ImageView abwdLike, @NonNull ImageView abwdLikeL, @NonNull ImageView abwdLikeNo,
      @NonNull ImageView abwdLikeNoL, @NonNull ConstraintLayout abwdRate,
      @NonNull Button abwdSend, @NonNull TabLayout abwdTab, @NonNull MaterialToolbar abwdToolbar,
      @NonNull ViewPager2 abwdVP) {
    this.rootView = rootView;
    this.abwdBarLayout = abwdBarLayout;
    this.abwdBottom = abwdBottom;
    this.abwdLike = abwdLike;
    this.abwdLikeL = abwdLikeL;
    this.abwdLikeNo = abwdLikeNo;
    this.abwdLikeNoL = abwdLikeNoL;
    this.abwdRate = abwdRate;
    this.abwdSend = abwdSend;
    this.abwdTab = abwdTab;
    this.abwdToolbar = abwdToolbar;
    this.abwdVP = abwdVP;
  }

  /**
   * Returns the root view passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheWayDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheWayDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params, and the addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_breathe_way_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheWayDescriptionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id set to the child that was not found.
    missingId: {
      id = R.id.abwdBarLayout;
      AppBarLayout abwdBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (abwdBarLayout == null) {
        break missingId;
      }

      id = R.id.abwdBottom;
      LinearLayout abwdBottom = ViewBindings.findChildViewById(rootView, id);
      if (abwdBottom == null) {
        break missingId;
      }

      id = R.id.abwdLike;
      ImageView abwdLike = ViewBindings.findChildViewById(rootView, id);
      if (abwdLike == null) {
        break missingId;
      }

      id = R.id.abwdLikeL;
      ImageView abwdLikeL = ViewBindings.findChildViewById(rootView, id);
      if (abwdLikeL == null) {
        break missingId;
      }

      id = R.id.abwdLikeNo;
      ImageView abwdLikeNo = ViewBindings.findChildViewById(rootView, id);
      if (abwdLikeNo == null) {
        break missingId;
      }

      id = R.id.abwdLikeNoL;
      ImageView abwdLikeNoL = ViewBindings.findChildViewById(rootView, id);
      if (abwdLikeNoL == null) {
        break missingId;
      }

      id = R.id.abwdRate;
      ConstraintLayout abwdRate = ViewBindings.findChildViewById(rootView, id);
      if (abwdRate == null) {
        break missingId;
      }

      id = R.id.abwdSend;
      Button abwdSend = ViewBindings.findChildViewById(rootView, id);
      if (abwdSend == null) {
        break missingId;
      }

      id = R.id.abwdTab;
      TabLayout abwdTab = ViewBindings.findChildViewById(rootView, id);
      if (abwdTab == null) {
        break missingId;
      }

      id = R.id.abwdToolbar;
      MaterialToolbar abwdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abwdToolbar == null) {
        break missingId;
      }

      // abwdVP is checked last, so if it alone is missing, every earlier lookup has already
      // succeeded and the message names abwdVP.
      id = R.id.abwdVP;
      ViewPager2 abwdVP = ViewBindings.findChildViewById(rootView, id);
      if (abwdVP == null) {
        break missingId;
      }

      return new ActivityBreatheWayDescriptionBinding((ConstraintLayout) rootView, abwdBarLayout,
          abwdBottom, abwdLike, abwdLikeL, abwdLikeNo, abwdLikeNoL, abwdRate, abwdSend, abwdTab,
          abwdToolbar, abwdVP);
    }
    // getResourceName turns the numeric id into its package, type and entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
