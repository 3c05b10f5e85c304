/*
 * Wraps the progress_health_top layout. It keeps the ConstraintLayout root and sixteen child
 * views: a HealthBar, a Barrier, a nested ConstraintLayout, an ImageView, a Button, a
 * MaterialTextView and ten TextViews. Both inflate overloads end in bind, which fetches every
 * child in field order and stops with a NullPointerException at the first one that is absent.
 * Construction is private and happens only after all sixteen lookups succeed, so callers may use
 * any field without null checks.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.HealthBar;

public final class ProgressHealthTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * HealthBar is an app class from the helpers package, and bind requires the view with this id to
   * be of that type.
   */
  @NonNull
  public final HealthBar phtBar;

  /**
   * A Barrier is a ConstraintLayout helper that lines up against other views' edges. It draws
   * nothing, yet it is bound like any child and must exist in the layout.
   */
  @NonNull
  public final Barrier phtBarrier;

  /**
   * phtInfoL is a ConstraintLayout below the root. The lookups search the whole subtree under
   * rootView, so phtInfoLI is found whether or not it sits inside phtInfoL.
   */
  @NonNull
  public final ConstraintLayout phtInfoL;

  @NonNull
  public final ImageView phtInfoLI;

  @NonNull
  public final TextView phtLevel;

  @NonNull
  public final TextView phtLevelT;

  @NonNull
  public final Button phtStart;

  @NonNull
  public final MaterialTextView phtTitle;

  @NonNull
  public final TextView phtValue1;

  @NonNull
  public final TextView phtValue1T;

  @NonNull
  public final TextView phtValue2;

  @NonNull
  public final TextView phtValue2T;

  @NonNull
  public final TextView phtValue3;

  @NonNull
  public final TextView phtValue3T;

  @NonNull
  public final TextView phtValue4;

  @NonNull
  public final TextView phtValue4T;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind exactly, because many adjacent parameters share the TextView type and a swap would
   * still compile.
   */
  private ProgressHealthTopBinding(@NonNull ConstraintLayout rootView, @NonNull HealthBar phtBar,
      @NonNull Barrier phtBarrier, @NonNull ConstraintLayout phtInfoL,
      @NonNull ImageView phtInfoLI, @NonNull TextView phtLevel, @NonNull TextView phtLevelT,
      @NonNull Button phtStart, @NonNull MaterialTextView phtTitle, @NonNull TextView phtValue1,
      @NonNull TextView phtValue1T, @NonNull TextView phtValue2, @NonNull TextView phtValue2T,
      @NonNull TextView phtValue3, @NonNull TextView phtValue3T, @NonNull TextView phtValue4,
      @NonNull TextView phtValue4T) {
    this.rootView = rootView;
    this.phtBar = phtBar;
    this.phtBarrier = phtBarrier;
    this.phtInfoL = phtInfoL;
    this.phtInfoLI = phtInfoLI;
    this.phtLevel = phtLevel;
    this.phtLevelT = phtLevelT;
    this.phtStart = phtStart;
    this.phtTitle = phtTitle;
    this.phtValue1 = phtValue1;
    this.phtValue1T = phtValue1T;
    this.phtValue2 = phtValue2;
    this.phtValue2T = phtValue2T;
    this.phtValue3 = phtValue3;
    this.phtValue3T = phtValue3T;
    this.phtValue4 = phtValue4;
    this.phtValue4T = phtValue4T;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHealthTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressHealthTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent supplying layout params, and attached by
    // addView only on request. attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.progress_health_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressHealthTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.phtBar;
      // If this view exists but is not a HealthBar, the assignment throws ClassCastException
      // before the null check runs.
      HealthBar phtBar = ViewBindings.findChildViewById(rootView, id);
      if (phtBar == null) {
        break missingId;
      }

      id = R.id.phtBarrier;
      Barrier phtBarrier = ViewBindings.findChildViewById(rootView, id);
      if (phtBarrier == null) {
        break missingId;
      }

      id = R.id.phtInfoL;
      ConstraintLayout phtInfoL = ViewBindings.findChildViewById(rootView, id);
      if (phtInfoL == null) {
        break missingId;
      }

      id = R.id.phtInfoLI;
      ImageView phtInfoLI = ViewBindings.findChildViewById(rootView, id);
      if (phtInfoLI == null) {
        break missingId;
      }

      id = R.id.phtLevel;
      TextView phtLevel = ViewBindings.findChildViewById(rootView, id);
      if (phtLevel == null) {
        break missingId;
      }

      id = R.id.phtLevelT;
      TextView phtLevelT = ViewBindings.findChildViewById(rootView, id);
      if (phtLevelT == null) {
        break missingId;
      }

      id = R.id.phtStart;
      // Button and MaterialTextView are matched by runtime class. A layout change that swaps these
      // widgets for plain TextViews must also change the field types.
      Button phtStart = ViewBindings.findChildViewById(rootView, id);
      if (phtStart == null) {
        break missingId;
      }

      id = R.id.phtTitle;
      MaterialTextView phtTitle = ViewBindings.findChildViewById(rootView, id);
      if (phtTitle == null) {
        break missingId;
      }

      id = R.id.phtValue1;
      TextView phtValue1 = ViewBindings.findChildViewById(rootView, id);
      if (phtValue1 == null) {
        break missingId;
      }

      id = R.id.phtValue1T;
      TextView phtValue1T = ViewBindings.findChildViewById(rootView, id);
      if (phtValue1T == null) {
        break missingId;
      }

      id = R.id.phtValue2;
      TextView phtValue2 = ViewBindings.findChildViewById(rootView, id);
      if (phtValue2 == null) {
        break missingId;
      }

      id = R.id.phtValue2T;
      TextView phtValue2T = ViewBindings.findChildViewById(rootView, id);
      if (phtValue2T == null) {
        break missingId;
      }

      id = R.id.phtValue3;
      TextView phtValue3 = ViewBindings.findChildViewById(rootView, id);
      if (phtValue3 == null) {
        break missingId;
      }

      id = R.id.phtValue3T;
      TextView phtValue3T = ViewBindings.findChildViewById(rootView, id);
      if (phtValue3T == null) {
        break missingId;
      }

      id = R.id.phtValue4;
      TextView phtValue4 = ViewBindings.findChildViewById(rootView, id);
      if (phtValue4 == null) {
        break missingId;
      }

      id = R.id.phtValue4T;
      TextView phtValue4T = ViewBindings.findChildViewById(rootView, id);
      if (phtValue4T == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views; the cast of the root
      // requires a ConstraintLayout.
      return new ProgressHealthTopBinding((ConstraintLayout) rootView, phtBar, phtBarrier, phtInfoL,
          phtInfoLI, phtLevel, phtLevelT, phtStart, phtTitle, phtValue1, phtValue1T, phtValue2,
          phtValue2T, phtValue3, phtValue3T, phtValue4, phtValue4T);
    }
    // Example: if phtValue3T is the only absent child, the first thirteen lookups succeed and the
    // fourteenth leaves id at R.id.phtValue3T. That id's resource name then ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
