/*
 * Binds the list_plan_item layout. inflate builds the ConstraintLayout tree, and bind resolves
 * eight children by id and stores each in a final field: ImageViews lpiPlan1 to lpiPlan4, a
 * HorizontalScrollView, the ImageView lpiPro, and two TextViews. The lookups search below the root
 * at any depth, so where each child is nested does not change whether it is found. A missing id
 * aborts the whole bind, so no binding ever holds a null view.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ListPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lpiPlan1 to lpiPlan4 are four separate fields, not an array, so code that treats them alike
   * has to name each one.
   */
  @NonNull
  public final ImageView lpiPlan1;

  @NonNull
  public final ImageView lpiPlan2;

  @NonNull
  public final ImageView lpiPlan3;

  @NonNull
  public final ImageView lpiPlan4;

  /**
   * Typed as HorizontalScrollView, so the view under lpiPlansScroll must be that class or a
   * subclass.
   */
  @NonNull
  public final HorizontalScrollView lpiPlansScroll;

  @NonNull
  public final ImageView lpiPro;

  @NonNull
  public final TextView lpiText;

  @NonNull
  public final TextView lpiTitle;

  private ListPlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lpiPlan1,
      @NonNull ImageView lpiPlan2, @NonNull ImageView lpiPlan3, @NonNull ImageView lpiPlan4,
      @NonNull HorizontalScrollView lpiPlansScroll, @NonNull ImageView lpiPro,
      @NonNull TextView lpiText, @NonNull TextView lpiTitle) {
    this.rootView = rootView;
    this.lpiPlan1 = lpiPlan1;
    this.lpiPlan2 = lpiPlan2;
    this.lpiPlan3 = lpiPlan3;
    this.lpiPlan4 = lpiPlan4;
    this.lpiPlansScroll = lpiPlansScroll;
    this.lpiPro = lpiPro;
    this.lpiText = lpiText;
    this.lpiTitle = lpiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below; attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.list_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPlanItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, lpiPlan1 through lpiTitle. id is overwritten before
    // each search, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.lpiPlan1;
      ImageView lpiPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (lpiPlan1 == null) {
        break missingId;
      }

      id = R.id.lpiPlan2;
      ImageView lpiPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (lpiPlan2 == null) {
        break missingId;
      }

      id = R.id.lpiPlan3;
      ImageView lpiPlan3 = ViewBindings.findChildViewById(rootView, id);
      if (lpiPlan3 == null) {
        break missingId;
      }

      id = R.id.lpiPlan4;
      ImageView lpiPlan4 = ViewBindings.findChildViewById(rootView, id);
      if (lpiPlan4 == null) {
        break missingId;
      }

      id = R.id.lpiPlansScroll;
      // The generic lookup is checked against HorizontalScrollView here, so a different scroll
      // class under this id throws ClassCastException.
      HorizontalScrollView lpiPlansScroll = ViewBindings.findChildViewById(rootView, id);
      if (lpiPlansScroll == null) {
        break missingId;
      }

      id = R.id.lpiPro;
      ImageView lpiPro = ViewBindings.findChildViewById(rootView, id);
      if (lpiPro == null) {
        break missingId;
      }

      id = R.id.lpiText;
      TextView lpiText = ViewBindings.findChildViewById(rootView, id);
      if (lpiText == null) {
        break missingId;
      }

      id = R.id.lpiTitle;
      TextView lpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (lpiTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ListPlanItemBinding((ConstraintLayout) rootView, lpiPlan1, lpiPlan2, lpiPlan3,
          lpiPlan4, lpiPlansScroll, lpiPro, lpiText, lpiTitle);
    }
    // For example, if lpiPlan3 is absent, lpiPlan1 and lpiPlan2 are found and discarded, and the
    // message ends with ":id/lpiPlan3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
