/*
 * Holds typed, non-null references to the twenty-four child views of the activity_training layout
 * plus its ConstraintLayout root. inflate builds the tree from the layout resource and passes the
 * root to bind, and bind can also be called directly on a tree built elsewhere. bind fetches the
 * children one by one in a fixed order, stops at the first id it cannot find, and throws with that
 * id's name; it constructs the binding only when all are present. The views mix the app's own
 * helper classes with platform and Material widgets, all held in final fields, so one binding
 * always refers to one tree.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.BProgressCyclesNew;
import taltelin.breathing.prana.meditate.helpers.BProgressNew;
import taltelin.breathing.prana.meditate.helpers.CountDown;

public final class ActivityTrainingBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns it, so callers receive exactly the
   * view bind was given, never a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once by the constructor and is non-null by construction, since bind
   * never passes a missing view through; a re-inflated layout needs a new binding.
   */
  @NonNull
  public final MaterialToolbar aTrainToolbar;

  @NonNull
  public final AppBarLayout aTrainToolbarL;

  /**
   * BProgressNew, BProgressCyclesNew and CountDown come from the app's helpers package, and the
   * typed lookups in bind cast to these classes, so the layout must declare these ids with
   * matching types or the assignment throws ClassCastException.
   */
  @NonNull
  public final BProgressNew atBProgress;

  @NonNull
  public final BProgressCyclesNew atBProgressCycles;

  @NonNull
  public final ImageView atBg;

  /**
   * Although it shares the ConstraintLayout type with the root, atBottomBar is a separate child
   * found by its own id, not the root.
   */
  @NonNull
  public final ConstraintLayout atBottomBar;

  @NonNull
  public final ImageView atBreathType;

  @NonNull
  public final CountDown atCountDownProcess;

  @NonNull
  public final ImageView atCountDownProcessInner;

  @NonNull
  public final TextView atCountDownText;

  @NonNull
  public final TextView atCountDownTime;

  @NonNull
  public final TextView atCycleT;

  /**
   * Both Group fields are found by id like any other child and are just as required, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Group atGroupCountDown;

  @NonNull
  public final Group atGroupWorking;

  @NonNull
  public final TextView atInstructions;

  @NonNull
  public final TextView atInstructions2;

  @NonNull
  public final ImageView atPause;

  @NonNull
  public final ScrollView atSplashScreenL;

  @NonNull
  public final ImageView atSplashScreenStart;

  @NonNull
  public final TextView atSplashScreenText;

  @NonNull
  public final TextView atSplashScreenTextT;

  @NonNull
  public final TextView atSplashScreenTitle;

  @NonNull
  public final TextView atTimeT;

  @NonNull
  public final TextView atTimer;

  /**
   * Takes the root and the 24 children in field order; it is private so only bind, after checking
   * every lookup, can create an instance.
   */
  private ActivityTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar aTrainToolbar, @NonNull AppBarLayout aTrainToolbarL,
      @NonNull BProgressNew atBProgress, @NonNull BProgressCyclesNew atBProgressCycles,
      @NonNull ImageView atBg, @NonNull ConstraintLayout atBottomBar,
      @NonNull ImageView atBreathType, @NonNull CountDown atCountDownProcess,
      @NonNull ImageView atCountDownProcessInner, @NonNull TextView atCountDownText,
      @NonNull TextView atCountDownTime, @NonNull TextView atCycleT, @NonNull Group atGroupCountDown,
      @NonNull Group atGroupWorking, @NonNull TextView atInstructions,
      @NonNull TextView atInstructions2, @NonNull ImageView atPause,
      @NonNull ScrollView atSplashScreenL, @NonNull ImageView atSplashScreenStart,
      @NonNull TextView atSplashScreenText, @NonNull TextView atSplashScreenTextT,
      @NonNull TextView atSplashScreenTitle, @NonNull TextView atTimeT, @NonNull TextView atTimer) {
    this.rootView = rootView;
    this.aTrainToolbar = aTrainToolbar;
    this.aTrainToolbarL = aTrainToolbarL;
    this.atBProgress = atBProgress;
    this.atBProgressCycles = atBProgressCycles;
    this.atBg = atBg;
    this.atBottomBar = atBottomBar;
    this.atBreathType = atBreathType;
    this.atCountDownProcess = atCountDownProcess;
    this.atCountDownProcessInner = atCountDownProcessInner;
    this.atCountDownText = atCountDownText;
    this.atCountDownTime = atCountDownTime;
    this.atCycleT = atCycleT;
    this.atGroupCountDown = atGroupCountDown;
    this.atGroupWorking = atGroupWorking;
    this.atInstructions = atInstructions;
    this.atInstructions2 = atInstructions2;
    this.atPause = atPause;
    this.atSplashScreenL = atSplashScreenL;
    this.atSplashScreenStart = atSplashScreenStart;
    this.atSplashScreenText = atSplashScreenText;
    this.atSplashScreenTextT = atSplashScreenTextT;
    this.atSplashScreenTitle = atSplashScreenTitle;
    this.atTimeT = atTimeT;
    this.atTimer = atTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which is the one combination where the null parent
    // is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of parent, while a
    // non-null parent still supplies layout params. A true attachToParent with a null parent fails
    // at addView, so callers must supply both together.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, so the error below can name it.
    int id;
    // Each step sets id before its lookup, so at a break id names the view that failed, and the
    // order only decides which id gets reported. For example, if atPause and atTimer are both
    // absent, the block stops at atPause and never checks atTimer.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, so an id placed
      // on the root would come back null here.
      id = R.id.aTrainToolbar;
      MaterialToolbar aTrainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aTrainToolbar == null) {
        break missingId;
      }

      id = R.id.aTrainToolbarL;
      AppBarLayout aTrainToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aTrainToolbarL == null) {
        break missingId;
      }

      id = R.id.atBProgress;
      BProgressNew atBProgress = ViewBindings.findChildViewById(rootView, id);
      if (atBProgress == null) {
        break missingId;
      }

      id = R.id.atBProgressCycles;
      BProgressCyclesNew atBProgressCycles = ViewBindings.findChildViewById(rootView, id);
      if (atBProgressCycles == null) {
        break missingId;
      }

      id = R.id.atBg;
      ImageView atBg = ViewBindings.findChildViewById(rootView, id);
      if (atBg == null) {
        break missingId;
      }

      id = R.id.atBottomBar;
      ConstraintLayout atBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (atBottomBar == null) {
        break missingId;
      }

      id = R.id.atBreathType;
      ImageView atBreathType = ViewBindings.findChildViewById(rootView, id);
      if (atBreathType == null) {
        break missingId;
      }

      id = R.id.atCountDownProcess;
      CountDown atCountDownProcess = ViewBindings.findChildViewById(rootView, id);
      if (atCountDownProcess == null) {
        break missingId;
      }

      id = R.id.atCountDownProcessInner;
      ImageView atCountDownProcessInner = ViewBindings.findChildViewById(rootView, id);
      if (atCountDownProcessInner == null) {
        break missingId;
      }

      id = R.id.atCountDownText;
      TextView atCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (atCountDownText == null) {
        break missingId;
      }

      id = R.id.atCountDownTime;
      TextView atCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (atCountDownTime == null) {
        break missingId;
      }

      id = R.id.atCycleT;
      TextView atCycleT = ViewBindings.findChildViewById(rootView, id);
      if (atCycleT == null) {
        break missingId;
      }

      id = R.id.atGroupCountDown;
      Group atGroupCountDown = ViewBindings.findChildViewById(rootView, id);
      if (atGroupCountDown == null) {
        break missingId;
      }

      id = R.id.atGroupWorking;
      Group atGroupWorking = ViewBindings.findChildViewById(rootView, id);
      if (atGroupWorking == null) {
        break missingId;
      }

      id = R.id.atInstructions;
      TextView atInstructions = ViewBindings.findChildViewById(rootView, id);
      if (atInstructions == null) {
        break missingId;
      }

      id = R.id.atInstructions2;
      TextView atInstructions2 = ViewBindings.findChildViewById(rootView, id);
      if (atInstructions2 == null) {
        break missingId;
      }

      id = R.id.atPause;
      ImageView atPause = ViewBindings.findChildViewById(rootView, id);
      if (atPause == null) {
        break missingId;
      }

      id = R.id.atSplashScreenL;
      ScrollView atSplashScreenL = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenL == null) {
        break missingId;
      }

      id = R.id.atSplashScreenStart;
      ImageView atSplashScreenStart = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenStart == null) {
        break missingId;
      }

      id = R.id.atSplashScreenText;
      TextView atSplashScreenText = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenText == null) {
        break missingId;
      }

      id = R.id.atSplashScreenTextT;
      TextView atSplashScreenTextT = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenTextT == null) {
        break missingId;
      }

      id = R.id.atSplashScreenTitle;
      TextView atSplashScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (atSplashScreenTitle == null) {
        break missingId;
      }

      id = R.id.atTimeT;
      TextView atTimeT = ViewBindings.findChildViewById(rootView, id);
      if (atTimeT == null) {
        break missingId;
      }

      id = R.id.atTimer;
      TextView atTimer = ViewBindings.findChildViewById(rootView, id);
      if (atTimer == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root, the one type requirement left that the typed
      // lookups above do not already enforce.
      return new ActivityTrainingBinding((ConstraintLayout) rootView, aTrainToolbar, aTrainToolbarL,
          atBProgress, atBProgressCycles, atBg, atBottomBar, atBreathType, atCountDownProcess,
          atCountDownProcessInner, atCountDownText, atCountDownTime, atCycleT, atGroupCountDown,
          atGroupWorking, atInstructions, atInstructions2, atPause, atSplashScreenL,
          atSplashScreenStart, atSplashScreenText, atSplashScreenTextT, atSplashScreenTitle,
          atTimeT, atTimer);
    }
    // Reached only through a break, with id holding the first missing view; the resulting
    // NullPointerException carries that id's resource name so the layout mismatch can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
