/*
 * Binds the activity_training_start layout to typed fields so callers reach its 22 child views
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or hands an already inflated view straight to bind. bind
 * looks up every child by its id in a fixed order and builds the object only once all are found,
 * so each public field is non-null for the life of the binding. getRoot returns the outer
 * ConstraintLayout that holds them all.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class ActivityTrainingStartBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before this is
   * ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView amtsArrow;

  @NonNull
  public final SwitchCompat amtsAutoS;

  @NonNull
  public final TextView amtsCompletedCnt;

  @NonNull
  public final TextView amtsDescr;

  @NonNull
  public final ConstraintLayout amtsDescrL;

  @NonNull
  public final ConstraintLayout amtsDiffL;

  /**
   * Typed as MaterialTextView, so the view carrying this id must be that class or a subclass; a
   * plain TextView with the id fails the cast in bind.
   */
  @NonNull
  public final MaterialTextView amtsDuration;

  @NonNull
  public final Slider amtsLevels;

  @NonNull
  public final TextView amtsLevelsFrom;

  @NonNull
  public final ImageView amtsPremium;

  @NonNull
  public final TextView amtsProgramName;

  @NonNull
  public final MaterialButton amtsStart;

  @NonNull
  public final TextView amtsStatus;

  @NonNull
  public final TextView amtsStatusComment;

  @NonNull
  public final LinearLayout amtsStatusL;

  @NonNull
  public final TextView amtsSubTitle;

  @NonNull
  public final TextView amtsTime;

  @NonNull
  public final EditText amtsTimeE;

  @NonNull
  public final TextView amtsTitle;

  @NonNull
  public final MaterialToolbar amtsToolbar;

  @NonNull
  public final AppBarLayout amtsToolbarL;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Private so that instances come only from bind, which has already checked every argument. Many
   * parameters share the type TextView, so the order here must match the call in bind: swapping
   * two of them compiles but puts each text in the wrong view.
   */
  private ActivityTrainingStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView amtsArrow, @NonNull SwitchCompat amtsAutoS,
      @NonNull TextView amtsCompletedCnt, @NonNull TextView amtsDescr,
      @NonNull ConstraintLayout amtsDescrL, @NonNull ConstraintLayout amtsDiffL,
      @NonNull MaterialTextView amtsDuration, @NonNull Slider amtsLevels,
      @NonNull TextView amtsLevelsFrom, @NonNull ImageView amtsPremium,
      @NonNull TextView amtsProgramName, @NonNull MaterialButton amtsStart,
      @NonNull TextView amtsStatus, @NonNull TextView amtsStatusComment,
      @NonNull LinearLayout amtsStatusL, @NonNull TextView amtsSubTitle,
      @NonNull TextView amtsTime, @NonNull EditText amtsTimeE, @NonNull TextView amtsTitle,
      @NonNull MaterialToolbar amtsToolbar, @NonNull AppBarLayout amtsToolbarL,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.amtsArrow = amtsArrow;
    this.amtsAutoS = amtsAutoS;
    this.amtsCompletedCnt = amtsCompletedCnt;
    this.amtsDescr = amtsDescr;
    this.amtsDescrL = amtsDescrL;
    this.amtsDiffL = amtsDiffL;
    this.amtsDuration = amtsDuration;
    this.amtsLevels = amtsLevels;
    this.amtsLevelsFrom = amtsLevelsFrom;
    this.amtsPremium = amtsPremium;
    this.amtsProgramName = amtsProgramName;
    this.amtsStart = amtsStart;
    this.amtsStatus = amtsStatus;
    this.amtsStatusComment = amtsStatusComment;
    this.amtsStatusL = amtsStatusL;
    this.amtsSubTitle = amtsSubTitle;
    this.amtsTime = amtsTime;
    this.amtsTimeE = amtsTimeE;
    this.amtsTitle = amtsTitle;
    this.amtsToolbar = amtsToolbar;
    this.amtsToolbarL = amtsToolbarL;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the layout params declared on the root element; use the
   * three-argument form when the view will live in a known ViewGroup.
   */
  @NonNull
  public static ActivityTrainingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater itself never attaches, and the parent, if given, only
    // supplies layout params. Inflating with attach set to true would return the parent instead of
    // the root, and bind would then be handed the wrong view, which is why attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_training_start, parent, false);
    // attachToParent true needs a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a view still throws even though its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup that succeeds falls through to the next, and only the return inside the block
    // exits normally, so any code after the block runs with id naming a view that was not found.
    missingId: {
      // Lookups follow field order, so if several ids are missing only the first is reported: with
      // amtsDescr and amtsTitle both absent, the message names amtsDescr.
      id = R.id.amtsArrow;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none matches. The result is cast to the local's type, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      ImageView amtsArrow = ViewBindings.findChildViewById(rootView, id);
      if (amtsArrow == null) {
        break missingId;
      }

      id = R.id.amtsAutoS;
      SwitchCompat amtsAutoS = ViewBindings.findChildViewById(rootView, id);
      if (amtsAutoS == null) {
        break missingId;
      }

      id = R.id.amtsCompletedCnt;
      TextView amtsCompletedCnt = ViewBindings.findChildViewById(rootView, id);
      if (amtsCompletedCnt == null) {
        break missingId;
      }

      id = R.id.amtsDescr;
      TextView amtsDescr = ViewBindings.findChildViewById(rootView, id);
      if (amtsDescr == null) {
        break missingId;
      }

      id = R.id.amtsDescrL;
      ConstraintLayout amtsDescrL = ViewBindings.findChildViewById(rootView, id);
      if (amtsDescrL == null) {
        break missingId;
      }

      id = R.id.amtsDiffL;
      ConstraintLayout amtsDiffL = ViewBindings.findChildViewById(rootView, id);
      if (amtsDiffL == null) {
        break missingId;
      }

      id = R.id.amtsDuration;
      MaterialTextView amtsDuration = ViewBindings.findChildViewById(rootView, id);
      if (amtsDuration == null) {
        break missingId;
      }

      id = R.id.amtsLevels;
      Slider amtsLevels = ViewBindings.findChildViewById(rootView, id);
      if (amtsLevels == null) {
        break missingId;
      }

      id = R.id.amtsLevelsFrom;
      TextView amtsLevelsFrom = ViewBindings.findChildViewById(rootView, id);
      if (amtsLevelsFrom == null) {
        break missingId;
      }

      id = R.id.amtsPremium;
      ImageView amtsPremium = ViewBindings.findChildViewById(rootView, id);
      if (amtsPremium == null) {
        break missingId;
      }

      id = R.id.amtsProgramName;
      TextView amtsProgramName = ViewBindings.findChildViewById(rootView, id);
      if (amtsProgramName == null) {
        break missingId;
      }

      id = R.id.amtsStart;
      MaterialButton amtsStart = ViewBindings.findChildViewById(rootView, id);
      if (amtsStart == null) {
        break missingId;
      }

      id = R.id.amtsStatus;
      TextView amtsStatus = ViewBindings.findChildViewById(rootView, id);
      if (amtsStatus == null) {
        break missingId;
      }

      id = R.id.amtsStatusComment;
      TextView amtsStatusComment = ViewBindings.findChildViewById(rootView, id);
      if (amtsStatusComment == null) {
        break missingId;
      }

      id = R.id.amtsStatusL;
      LinearLayout amtsStatusL = ViewBindings.findChildViewById(rootView, id);
      if (amtsStatusL == null) {
        break missingId;
      }

      id = R.id.amtsSubTitle;
      TextView amtsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (amtsSubTitle == null) {
        break missingId;
      }

      id = R.id.amtsTime;
      TextView amtsTime = ViewBindings.findChildViewById(rootView, id);
      if (amtsTime == null) {
        break missingId;
      }

      id = R.id.amtsTimeE;
      EditText amtsTimeE = ViewBindings.findChildViewById(rootView, id);
      if (amtsTimeE == null) {
        break missingId;
      }

      id = R.id.amtsTitle;
      TextView amtsTitle = ViewBindings.findChildViewById(rootView, id);
      if (amtsTitle == null) {
        break missingId;
      }

      id = R.id.amtsToolbar;
      MaterialToolbar amtsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (amtsToolbar == null) {
        break missingId;
      }

      id = R.id.amtsToolbarL;
      AppBarLayout amtsToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (amtsToolbarL == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other view type
      // throws ClassCastException here even when every child was found.
      return new ActivityTrainingStartBinding((ConstraintLayout) rootView, amtsArrow, amtsAutoS,
          amtsCompletedCnt, amtsDescr, amtsDescrL, amtsDiffL, amtsDuration, amtsLevels,
          amtsLevelsFrom, amtsPremium, amtsProgramName, amtsStart, amtsStatus, amtsStatusComment,
          amtsStatusL, amtsSubTitle, amtsTime, amtsTimeE, amtsTitle, amtsToolbar, amtsToolbarL,
          nestedScrollView);
    }
    // Turns the numeric id into its resource name, in the package:id/name form, so the message
    // shows which layout id is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block, but a layout that
    // lacks one of these ids fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
