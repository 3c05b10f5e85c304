/*
 * Binds the views of the activity_statistics layout to typed, non-null fields so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the view tree
 * and hands its root to bind, or from bind called directly on an existing tree. bind looks up each
 * of the fourteen required child ids in a fixed order and calls the private constructor only once
 * every one is found. The root must be a CoordinatorLayout because bind casts it, and a missing
 * child ends the process with an exception naming the first absent id.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityStatisticsBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so a binding always
   * refers to the single tree it was built from; a re-inflated layout needs a new binding.
   */
  @NonNull
  public final LineChart astBrMin;

  @NonNull
  public final ImageView astBrMinNd1;

  @NonNull
  public final TextView astBrMinNd2;

  @NonNull
  public final LineChart astCircles;

  @NonNull
  public final ImageView astCirclesNd1;

  @NonNull
  public final TextView astCirclesNd2;

  @NonNull
  public final TextView astCurrent;

  @NonNull
  public final ImageView astNext;

  @NonNull
  public final ImageView astPrev;

  @NonNull
  public final MaterialToolbar astToolbar;

  @NonNull
  public final AppBarLayout astToolbarL;

  @NonNull
  public final LineChart astWorkouts;

  @NonNull
  public final ImageView astWorkoutsNd1;

  @NonNull
  public final TextView astWorkoutsNd2;

  /**
   * Private so that instances come only from bind, which has already confirmed that each argument
   * exists in the tree; the constructor itself checks nothing.
   */
  private ActivityStatisticsBinding(@NonNull CoordinatorLayout rootView, @NonNull LineChart astBrMin,
      @NonNull ImageView astBrMinNd1, @NonNull TextView astBrMinNd2, @NonNull LineChart astCircles,
      @NonNull ImageView astCirclesNd1, @NonNull TextView astCirclesNd2,
      @NonNull TextView astCurrent, @NonNull ImageView astNext, @NonNull ImageView astPrev,
      @NonNull MaterialToolbar astToolbar, @NonNull AppBarLayout astToolbarL,
      @NonNull LineChart astWorkouts, @NonNull ImageView astWorkoutsNd1,
      @NonNull TextView astWorkoutsNd2) {
    this.rootView = rootView;
    this.astBrMin = astBrMin;
    this.astBrMinNd1 = astBrMinNd1;
    this.astBrMinNd2 = astBrMinNd2;
    this.astCircles = astCircles;
    this.astCirclesNd1 = astCirclesNd1;
    this.astCirclesNd2 = astCirclesNd2;
    this.astCurrent = astCurrent;
    this.astNext = astNext;
    this.astPrev = astPrev;
    this.astToolbar = astToolbar;
    this.astToolbarL = astToolbarL;
    this.astWorkouts = astWorkouts;
    this.astWorkoutsNd1 = astWorkoutsNd1;
    this.astWorkoutsNd2 = astWorkoutsNd2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout params from a
   * container.
   */
  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // while a non-null parent still shapes the root's layout params. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, so the error below can name it.
    int id;
    // Lookups run in field order, so when several ids are absent only the first is reported: with
    // astCircles and astWorkouts both missing, id still holds R.id.astCircles at the break and the
    // message names that view.
    missingId: {
      id = R.id.astBrMin;
      LineChart astBrMin = ViewBindings.findChildViewById(rootView, id);
      if (astBrMin == null) {
        break missingId;
      }

      id = R.id.astBrMinNd1;
      ImageView astBrMinNd1 = ViewBindings.findChildViewById(rootView, id);
      if (astBrMinNd1 == null) {
        break missingId;
      }

      id = R.id.astBrMinNd2;
      TextView astBrMinNd2 = ViewBindings.findChildViewById(rootView, id);
      if (astBrMinNd2 == null) {
        break missingId;
      }

      id = R.id.astCircles;
      LineChart astCircles = ViewBindings.findChildViewById(rootView, id);
      if (astCircles == null) {
        break missingId;
      }

      id = R.id.astCirclesNd1;
      ImageView astCirclesNd1 = ViewBindings.findChildViewById(rootView, id);
      if (astCirclesNd1 == null) {
        break missingId;
      }

      id = R.id.astCirclesNd2;
      TextView astCirclesNd2 = ViewBindings.findChildViewById(rootView, id);
      if (astCirclesNd2 == null) {
        break missingId;
      }

      id = R.id.astCurrent;
      TextView astCurrent = ViewBindings.findChildViewById(rootView, id);
      if (astCurrent == null) {
        break missingId;
      }

      id = R.id.astNext;
      ImageView astNext = ViewBindings.findChildViewById(rootView, id);
      if (astNext == null) {
        break missingId;
      }

      id = R.id.astPrev;
      ImageView astPrev = ViewBindings.findChildViewById(rootView, id);
      if (astPrev == null) {
        break missingId;
      }

      id = R.id.astToolbar;
      MaterialToolbar astToolbar = ViewBindings.findChildViewById(rootView, id);
      if (astToolbar == null) {
        break missingId;
      }

      id = R.id.astToolbarL;
      AppBarLayout astToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (astToolbarL == null) {
        break missingId;
      }

      id = R.id.astWorkouts;
      LineChart astWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (astWorkouts == null) {
        break missingId;
      }

      id = R.id.astWorkoutsNd1;
      ImageView astWorkoutsNd1 = ViewBindings.findChildViewById(rootView, id);
      if (astWorkoutsNd1 == null) {
        break missingId;
      }

      id = R.id.astWorkoutsNd2;
      TextView astWorkoutsNd2 = ViewBindings.findChildViewById(rootView, id);
      if (astWorkoutsNd2 == null) {
        break missingId;
      }

      // The cast requires the passed view to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException even when all children were found.
      return new ActivityStatisticsBinding((CoordinatorLayout) rootView, astBrMin, astBrMinNd1,
          astBrMinNd2, astCircles, astCirclesNd1, astCirclesNd2, astCurrent, astNext, astPrev,
          astToolbar, astToolbarL, astWorkouts, astWorkoutsNd1, astWorkoutsNd2);
    }
    // Runs only after a break, turning the numeric id into its resource name so the message
    // identifies the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
