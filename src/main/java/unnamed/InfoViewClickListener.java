/*
 * One click-listener class serves several views of an InfoViewActivity and picks its behavior from
 * the action code given at construction. Code 0 finishes the activity. Code 1 shows the binding's
 * overlay and pauses the activity's animator. Any other code hides the overlay and resumes the
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import taltelin.breathing.prana.meditate.InfoViewActivity;

public final class InfoViewClickListener implements View.OnClickListener {
  public final int action;
  public final InfoViewActivity activity;
  
  public InfoViewClickListener(InfoViewActivity paramInfoViewActivity, int paramInt) {
    this.action = paramInt;
    this.activity = paramInfoViewActivity;
  }
  
  @Override
  public final void onClick(View paramView) {
    int i = this.action;
    InfoViewActivity infoViewActivity = this.activity;
    switch (i) {
      case 0:
        infoViewActivity.finish();
        break;
      case 1: {
        ViewBindingHolder binding = infoViewActivity.binding;
        if (binding == null) {
          // If throwUninitializedPropertyAccessException returns, the throw null that follows
          // still raises a NullPointerException, so a null binding never reaches the overlay.
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        } 
        ((ConstraintLayout)binding.overlay).setVisibility(0);
        ValueAnimator valueAnimator = infoViewActivity.animator;
        // With no animator, only the overlay visibility changes.
        if (valueAnimator != null)
          valueAnimator.pause(); 
        break;
      }
      default: {
        ViewBindingHolder binding = infoViewActivity.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        } 
        ((ConstraintLayout)binding.overlay).setVisibility(8);
        ValueAnimator valueAnimator = infoViewActivity.animator;
        if (valueAnimator != null)
          valueAnimator.resume(); 
        break;
      }
    } 
  }
}
