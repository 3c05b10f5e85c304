/*
 * Wraps the views of the activity_info_view layout in typed final fields, so callers read them
 * directly instead of searching the view tree. Either inflate overload inflates the layout and
 * passes the new root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up all twelve child views in a fixed order. It then either hands them to the private
 * constructor or throws at the first one it cannot find, so a binding that exists never holds a
 * null view.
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
import androidx.viewpager2.widget.ViewPager2;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.classes.info.MInfoProgress;

public final class ActivityInfoViewBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aivClose;

  @NonNull
  public final ImageView aivFaq;

  @NonNull
  public final ImageView aivFaqI1;

  @NonNull
  public final ImageView aivFaqI2;

  @NonNull
  public final TextView aivFaqOk;

  @NonNull
  public final ConstraintLayout aivFaqP;

  @NonNull
  public final TextView aivFaqT1;

  @NonNull
  public final TextView aivFaqT2;

  @NonNull
  public final ImageView aivPremium;

  @NonNull
  public final MInfoProgress aivProgress;

  @NonNull
  public final ViewPager2 aivVP;

  @NonNull
  public final Guideline guideline7;

  /**
   * Private, so every instance comes from bind and receives only views that bind has already
   * found.
   */
  private ActivityInfoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aivClose,
      @NonNull ImageView aivFaq, @NonNull ImageView aivFaqI1, @NonNull ImageView aivFaqI2,
      @NonNull TextView aivFaqOk, @NonNull ConstraintLayout aivFaqP, @NonNull TextView aivFaqT1,
      @NonNull TextView aivFaqT2, @NonNull ImageView aivPremium,
      @NonNull MInfoProgress aivProgress, @NonNull ViewPager2 aivVP,
      @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.aivClose = aivClose;
    this.aivFaq = aivFaq;
    this.aivFaqI1 = aivFaqI1;
    this.aivFaqI2 = aivFaqI2;
    this.aivFaqOk = aivFaqOk;
    this.aivFaqP = aivFaqP;
    this.aivFaqT1 = aivFaqT1;
    this.aivFaqT2 = aivFaqT2;
    this.aivPremium = aivPremium;
    this.aivProgress = aivProgress;
    this.aivVP = aivVP;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params suited to it. Attaching
    // through the inflater would make it return the parent instead of the layout root, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_info_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches each child of rootView and that child's descendants,
   * and returns null when rootView is not a ViewGroup, so such a root fails at the first id,
   * aivClose.
   */
  @NonNull
  public static ActivityInfoViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aivClose;
      ImageView aivClose = ViewBindings.findChildViewById(rootView, id);
      if (aivClose == null) {
        break missingId;
      }

      id = R.id.aivFaq;
      ImageView aivFaq = ViewBindings.findChildViewById(rootView, id);
      if (aivFaq == null) {
        break missingId;
      }

      id = R.id.aivFaqI1;
      ImageView aivFaqI1 = ViewBindings.findChildViewById(rootView, id);
      if (aivFaqI1 == null) {
        break missingId;
      }

      id = R.id.aivFaqI2;
      ImageView aivFaqI2 = ViewBindings.findChildViewById(rootView, id);
      if (aivFaqI2 == null) {
        break missingId;
      }

      id = R.id.aivFaqOk;
      TextView aivFaqOk = ViewBindings.findChildViewById(rootView, id);
      if (aivFaqOk == null) {
        break missingId;
      }

      id = R.id.aivFaqP;
      ConstraintLayout aivFaqP = ViewBindings.findChildViewById(rootView, id);
      if (aivFaqP == null) {
        break missingId;
      }

      id = R.id.aivFaqT1;
      TextView aivFaqT1 = ViewBindings.findChildViewById(rootView, id);
      if (aivFaqT1 == null) {
        break missingId;
      }

      id = R.id.aivFaqT2;
      TextView aivFaqT2 = ViewBindings.findChildViewById(rootView, id);
      if (aivFaqT2 == null) {
        break missingId;
      }

      id = R.id.aivPremium;
      ImageView aivPremium = ViewBindings.findChildViewById(rootView, id);
      if (aivPremium == null) {
        break missingId;
      }

      id = R.id.aivProgress;
      MInfoProgress aivProgress = ViewBindings.findChildViewById(rootView, id);
      if (aivProgress == null) {
        break missingId;
      }

      id = R.id.aivVP;
      ViewPager2 aivVP = ViewBindings.findChildViewById(rootView, id);
      if (aivVP == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root class throws ClassCastException
      // here even when all twelve views were found.
      return new ActivityInfoViewBinding((ConstraintLayout) rootView, aivClose, aivFaq, aivFaqI1,
          aivFaqI2, aivFaqOk, aivFaqP, aivFaqT1, aivFaqT2, aivPremium, aivProgress, aivVP,
          guideline7);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "taltelin.breathing.prana.meditate:id/aivClose", rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported: with aivFaqOk absent, the four lookups before it succeed, id
    // stays R.id.aivFaqOk, and the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
