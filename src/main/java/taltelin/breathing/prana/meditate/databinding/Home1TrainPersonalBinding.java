/*
 * Wraps an inflated home1_train_personal layout and exposes its card root and six child views as
 * final fields. Callers either inflate the layout through an inflate overload or pass an existing
 * view to bind. Both routes end in bind, which resolves every child by ID before any instance
 * exists, so a returned binding never holds a null view.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class Home1TrainPersonalBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to CardView, so a root of any other type
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout h1tpBg;

  @NonNull
  public final ImageView h1tptI;

  @NonNull
  public final ImageView h1tptImg;

  @NonNull
  public final TextView h1tptT1;

  @NonNull
  public final TextView h1tptT2;

  @NonNull
  public final TextView h1tptTime;

  private Home1TrainPersonalBinding(@NonNull CardView rootView, @NonNull ConstraintLayout h1tpBg,
      @NonNull ImageView h1tptI, @NonNull ImageView h1tptImg, @NonNull TextView h1tptT1,
      @NonNull TextView h1tptT2, @NonNull TextView h1tptTime) {
    this.rootView = rootView;
    this.h1tpBg = h1tpBg;
    this.h1tptI = h1tptI;
    this.h1tptImg = h1tptImg;
    this.h1tptT1 = h1tptT1;
    this.h1tptT2 = h1tptT2;
    this.h1tptTime = h1tptTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Home1TrainPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the inflated root gets no layout params from a
    // container; the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home1TrainPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent, while the parent still supplies layout params for that root. When attachToParent is
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.home1_train_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Home1TrainPersonalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.h1tpBg;
      ConstraintLayout h1tpBg = ViewBindings.findChildViewById(rootView, id);
      if (h1tpBg == null) {
        break missingId;
      }

      id = R.id.h1tptI;
      ImageView h1tptI = ViewBindings.findChildViewById(rootView, id);
      if (h1tptI == null) {
        break missingId;
      }

      id = R.id.h1tptImg;
      ImageView h1tptImg = ViewBindings.findChildViewById(rootView, id);
      if (h1tptImg == null) {
        break missingId;
      }

      id = R.id.h1tptT1;
      TextView h1tptT1 = ViewBindings.findChildViewById(rootView, id);
      if (h1tptT1 == null) {
        break missingId;
      }

      id = R.id.h1tptT2;
      TextView h1tptT2 = ViewBindings.findChildViewById(rootView, id);
      if (h1tptT2 == null) {
        break missingId;
      }

      id = R.id.h1tptTime;
      TextView h1tptTime = ViewBindings.findChildViewById(rootView, id);
      if (h1tptTime == null) {
        break missingId;
      }

      return new Home1TrainPersonalBinding((CardView) rootView, h1tpBg, h1tptI, h1tptImg, h1tptT1,
          h1tptT2, h1tptTime);
    }
    // id still holds the ID of the lookup that failed. If h1tpBg and h1tptI resolve but h1tptImg
    // does not, the message names h1tptImg's resource, and later children are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
