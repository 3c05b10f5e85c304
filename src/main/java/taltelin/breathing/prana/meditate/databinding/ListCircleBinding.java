/*
 * Binds the list_circle layout, the largest binding here, with seventeen required children under a
 * ConstraintLayout root. These are two Guidelines, eleven TextViews, a MaterialTextView, an
 * ImageView, a nested ConstraintLayout and a BProgressEasy. inflate creates the tree and hands it
 * to bind. bind looks up every child by id in the order of the fields, then passes them all to the
 * private constructor. A binding exists only when every child was found; otherwise bind throws
 * with the first missing view's resource name.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.ui.cycle.BProgressEasy;

public final class ListCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guidelines are looked up and held like any other view, and a missing one fails bind just
   * as a missing text view would.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView lciBType;

  @NonNull
  public final TextView lciDelay1;

  @NonNull
  public final TextView lciDelay1T;

  @NonNull
  public final TextView lciDelay2;

  @NonNull
  public final TextView lciDelay2T;

  @NonNull
  public final TextView lciExhale;

  @NonNull
  public final TextView lciExhaleT;

  @NonNull
  public final TextView lciInhale;

  @NonNull
  public final TextView lciInhaleT;

  @NonNull
  public final TextView lciLength;

  @NonNull
  public final ImageView lciMore;

  /**
   * lciParent is a child found by id under the root, not the root itself, so it is a different
   * object from getRoot().
   */
  @NonNull
  public final ConstraintLayout lciParent;

  /**
   * Held as the BProgressEasy type, so the view found under this id must be an instance of that
   * class.
   */
  @NonNull
  public final BProgressEasy lciProgress;

  @NonNull
  public final TextView lciPropT;

  @NonNull
  public final MaterialTextView lciTitle;

  /**
   * Only bind calls this constructor, and only after all seventeen lookups returned views, so no
   * field is null on any instance.
   */
  private ListCircleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull TextView lciBType, @NonNull TextView lciDelay1,
      @NonNull TextView lciDelay1T, @NonNull TextView lciDelay2, @NonNull TextView lciDelay2T,
      @NonNull TextView lciExhale, @NonNull TextView lciExhaleT, @NonNull TextView lciInhale,
      @NonNull TextView lciInhaleT, @NonNull TextView lciLength, @NonNull ImageView lciMore,
      @NonNull ConstraintLayout lciParent, @NonNull BProgressEasy lciProgress,
      @NonNull TextView lciPropT, @NonNull MaterialTextView lciTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.lciBType = lciBType;
    this.lciDelay1 = lciDelay1;
    this.lciDelay1T = lciDelay1T;
    this.lciDelay2 = lciDelay2;
    this.lciDelay2T = lciDelay2T;
    this.lciExhale = lciExhale;
    this.lciExhaleT = lciExhaleT;
    this.lciInhale = lciInhale;
    this.lciInhaleT = lciInhaleT;
    this.lciLength = lciLength;
    this.lciMore = lciMore;
    this.lciParent = lciParent;
    this.lciProgress = lciProgress;
    this.lciPropT = lciPropT;
    this.lciTitle = lciTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. attachToParent true needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.list_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCircleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookups stop at the first null in field order. If lciExhale is missing, for example, the
    // error names lciExhale, and lciExhaleT through lciTitle are never searched.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.lciBType;
      TextView lciBType = ViewBindings.findChildViewById(rootView, id);
      if (lciBType == null) {
        break missingId;
      }

      id = R.id.lciDelay1;
      TextView lciDelay1 = ViewBindings.findChildViewById(rootView, id);
      if (lciDelay1 == null) {
        break missingId;
      }

      id = R.id.lciDelay1T;
      TextView lciDelay1T = ViewBindings.findChildViewById(rootView, id);
      if (lciDelay1T == null) {
        break missingId;
      }

      id = R.id.lciDelay2;
      TextView lciDelay2 = ViewBindings.findChildViewById(rootView, id);
      if (lciDelay2 == null) {
        break missingId;
      }

      id = R.id.lciDelay2T;
      TextView lciDelay2T = ViewBindings.findChildViewById(rootView, id);
      if (lciDelay2T == null) {
        break missingId;
      }

      id = R.id.lciExhale;
      TextView lciExhale = ViewBindings.findChildViewById(rootView, id);
      if (lciExhale == null) {
        break missingId;
      }

      id = R.id.lciExhaleT;
      TextView lciExhaleT = ViewBindings.findChildViewById(rootView, id);
      if (lciExhaleT == null) {
        break missingId;
      }

      id = R.id.lciInhale;
      TextView lciInhale = ViewBindings.findChildViewById(rootView, id);
      if (lciInhale == null) {
        break missingId;
      }

      id = R.id.lciInhaleT;
      TextView lciInhaleT = ViewBindings.findChildViewById(rootView, id);
      if (lciInhaleT == null) {
        break missingId;
      }

      id = R.id.lciLength;
      TextView lciLength = ViewBindings.findChildViewById(rootView, id);
      if (lciLength == null) {
        break missingId;
      }

      id = R.id.lciMore;
      ImageView lciMore = ViewBindings.findChildViewById(rootView, id);
      if (lciMore == null) {
        break missingId;
      }

      id = R.id.lciParent;
      ConstraintLayout lciParent = ViewBindings.findChildViewById(rootView, id);
      if (lciParent == null) {
        break missingId;
      }

      id = R.id.lciProgress;
      // The result type comes from the variable. If the view under lciProgress is not a
      // BProgressEasy, the assignment throws ClassCastException rather than breaking out with a
      // missing-view error.
      BProgressEasy lciProgress = ViewBindings.findChildViewById(rootView, id);
      if (lciProgress == null) {
        break missingId;
      }

      id = R.id.lciPropT;
      TextView lciPropT = ViewBindings.findChildViewById(rootView, id);
      if (lciPropT == null) {
        break missingId;
      }

      id = R.id.lciTitle;
      // The same applies here: a plain TextView under lciTitle fails the cast to MaterialTextView
      // instead of being reported as missing.
      MaterialTextView lciTitle = ViewBindings.findChildViewById(rootView, id);
      if (lciTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ListCircleBinding((ConstraintLayout) rootView, guideline3, guideline4, lciBType,
          lciDelay1, lciDelay1T, lciDelay2, lciDelay2T, lciExhale, lciExhaleT, lciInhale, lciInhaleT,
          lciLength, lciMore, lciParent, lciProgress, lciPropT, lciTitle);
    }
    // id still holds the failing view's id, and getResourceName turns it into a full name such as
    // package:id/lciInhale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
