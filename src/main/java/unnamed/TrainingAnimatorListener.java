/*
 * Animator update listener that pushes each animated Integer into one of two views of a
 * TrainingActivity, chosen by kind. Kind 0 drives the progress view, and any other kind drives the
 * countdown view. The activity's binding must be set before the first update, or the update
 * reports it as uninitialized.
 */
package unnamed;

import android.animation.ValueAnimator;

import taltelin.breathing.prana.meditate.TrainingActivity;
import taltelin.breathing.prana.meditate.helpers.BProgressNew;
import taltelin.breathing.prana.meditate.helpers.CountDown;

public final class TrainingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final TrainingActivity activity;

    public TrainingAnimatorListener(TrainingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        int kindInt = this.kind;
        TrainingActivity activityVar = this.activity;
        switch (kindInt) {
            case 0:
                int i = TrainingActivity.modeFlag;
                valueAnimator.getClass();

                TrainingBinding binding = activityVar.binding;

                // The binding is read again on every frame, and a null binding is reported through
                // StringUtils.throwUninitialized.
                if (binding == null) {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }

                BProgressNew progressView = binding.progress;
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();

                // The animated value is cast to Integer, so the animator has to produce int
                // values. A Float value would throw ClassCastException.
                progressView.setTransitionData((Integer) animatedValue);
                return;

            default:

                int iVar = TrainingActivity.modeFlag;

                valueAnimator.getClass();

                TrainingBinding binding2 = activityVar.binding;

                if (binding2 == null) {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }

                CountDown countDownView = binding2.countDown;
                Object countDownValue = valueAnimator.getAnimatedValue();
                countDownValue.getClass();
                // The countdown view gets the same Integer cast as the progress branch.
                countDownView.setProgressMe((Integer) countDownValue);
                return;
        }

    }

}
