/*
 * One animator listener whose kind selects the behavior, with target and extra cast to the types
 * that kind expects, so a mismatched pair fails with ClassCastException when the callback fires.
 * Kind 0 keeps the host's active-animator list current from start to end, kind 1 forwards start,
 * end and cancel to AnimationCallbacks, kind 2 snaps a transition to fraction 1 and resets its
 * view on end, and kind 3 applies a background drawable at start. Other kinds fall through to the
 * adapter's empty callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
   public final int kind;
   public final Object target;
   public final Object extra;

   /**
    * Kind 0 constructor: the host goes in extra and the ActiveAnimators in target.
    */
   public AnimatorCallbacks(AnimationHost host, ActiveAnimators animators) {
      this.kind = 0;
      this.extra = host;
      this.target = animators;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      switch(this.kind) {
      case 1:
         ((AnimationCallbacks)this.target).cancel();
         return;
      default:
         super.onAnimationCancel(animator);
      }
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      int kind = this.kind;
      Object extra = this.extra;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((ActiveAnimators)target).remove(animator);
         ((AnimationHost)extra).activeAnimators.remove(animator);
         return;
      case 1:
         ((AnimationCallbacks)target).end();
         return;
      case 2:
         ((TransitionHolder)target).impl.setFraction(1.0F);
         ViewHelper.reset((View)extra);
         return;
      default:
         super.onAnimationEnd(animator);
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      int kind = this.kind;
      Object extra = this.extra;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((AnimationHost)extra).activeAnimators.add(animator);
         return;
      case 1:
         ((AnimationCallbacks)target).start();
         return;
      case 3:
         animator.getClass();
         // The view is held weakly, so a view already collected when the animation starts gets no
         // background.
         View view = (View)((WeakReference)target).get();
         if (view != null) {
            view.setBackground((Drawable)extra);
         }

         return;
      default:
         super.onAnimationStart(animator);
      }
   }

   public AnimatorCallbacks(Object target, int kind, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }
}
