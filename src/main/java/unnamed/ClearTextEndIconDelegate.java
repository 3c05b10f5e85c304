/*
 * Controls a clear-text end icon on a text input: the icon is shown only while the field has text
 * and the field or icon holds focus, and its appearance and disappearance are animated.
 * initAnimators builds a show set, made of a 0.8-to-1 and a 0-to-1 animator, and a 1-to-0 hide
 * animator; animateEndIcon switches between them. The animator fields are null until initAnimators
 * runs, so it must be called before any visibility change reaches animateEndIcon. setEditText
 * attaches the field that the focus and text checks read.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import taltelin.breathing.prana.meditate.R;

public final class ClearTextEndIconDelegate extends EndIconBehavior {
    /**
     * Created once per delegate and returned on every getOnIconClickListener call, so the icon
     * always keeps the same listener instance.
     */
    public final AchievementClickListener clickListener = new AchievementClickListener(0, this);
    public AnimatorSet showAnimatorSet;
    public ValueAnimator hideAnimator;
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    /**
     * One instance serves both the edit text and the end icon, because both focus getters return
     * it.
     */
    public final FocusChangeHandler focusListener = new FocusChangeHandler(this, 0);
    /**
     * Null until setEditText is called; hasTextOrFocus and postUpdate both check for null before
     * using it.
     */
    public EditText editText;

    public ClearTextEndIconDelegate(EndIconContainer container) {
        super(container);
        // Both durations read the same theme attribute and differ only in the fallback used when
        // the theme leaves it unset: 100 ms for showDuration and 150 ms for hideDuration.
        this.showDuration = CamConstants.resolveInt(container.getContext(), R.attr.motionDurationShort3, 100);
        this.hideDuration = CamConstants.resolveInt(container.getContext(), R.attr.motionDurationShort3, 150);
        this.linearInterpolator = CamConstants.resolveInterpolator(container.getContext(), R.attr.motionEasingLinearInterpolator, MotionCurves.LINEAR);
        this.emphasizedInterpolator = CamConstants.resolveInterpolator(container.getContext(), R.attr.motionEasingEmphasizedInterpolator, MotionCurves.EMPHASIZED);
    }

    public final void animateEndIcon(boolean z) {
        // z2 is true when the icon is already in the requested state; the animation then starts
        // and ends at once, jumping to its final values. Example: icon visible and z true gives z2
        // true, so the show set finishes immediately.
        boolean z2 = true;
        if (endLayout.isEndIconVisible() != z) {
            z2 = false;
        }
        // A show request does nothing while the show set is already running, so repeated calls
        // don't restart it partway through.
        if (z && !this.showAnimatorSet.isRunning()) {
            this.hideAnimator.cancel();
            this.showAnimatorSet.start();
            if (z2) {
                this.showAnimatorSet.end();
            }
        } else if (!z) {
            // A hide request always cancels the show set first, so the two animations never drive
            // the icon at the same time.
            this.showAnimatorSet.cancel();
            this.hideAnimator.start();
            if (z2) {
                this.hideAnimator.end();
            }
        }
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawable() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final void initAnimators() {
        // The 0.8-to-1 animator uses the emphasized curve with hideDuration and runs alongside the
        // 0-to-1 linear animator inside showAnimatorSet.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        ofFloat.setInterpolator(this.emphasizedInterpolator);
        ofFloat.setDuration((long) this.hideDuration);
        ofFloat.addUpdateListener(new IconAnimationUpdater(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat2.setInterpolator(this.linearInterpolator);
        ofFloat2.setDuration((long) this.showDuration);
        ofFloat2.addUpdateListener(new IconAnimationUpdater(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimatorSet = animatorSet;
        animatorSet.playTogether(ofFloat, ofFloat2);
        this.showAnimatorSet.addListener(new IconAnimationListener(this, 0));
        // The hide path is a single 1-to-0 linear animator using showDuration, with the same
        // updater kind 0 as the show set's 0-to-1 animator.
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        ofFloat3.setInterpolator(this.linearInterpolator);
        ofFloat3.setDuration((long) this.showDuration);
        ofFloat3.addUpdateListener(new IconAnimationUpdater(this, 0));
        this.hideAnimator = ofFloat3;
        ofFloat3.addListener(new IconAnimationListener(this, 1));
    }

    @Override
    public final void onEndIconVisibilityChanged(boolean z) {
        // Animates only when an icon override is set; updateEndIcon handles the case where it is
        // null, so each path animates under its own condition.
        if (this.endLayout.iconOverride != null) {
            animateEndIcon(z);
        }
    }

    @Override
    public final void postUpdate() {
        // With no edit text attached there is no view to post to, so the update is skipped until
        // setEditText runs.
        View view = this.editText;
        if (view != null) {
            view.post(new ProgressRunnable(9, this));
        }
    }

    @Override
    public final void setEditText(EditText editText2) {
        this.editText = editText2;
        // Sets the starting visibility directly, without animation, from the current text and
        // focus state.
        this.textInputLayout.setEndIconVisible(hasTextOrFocus());
    }

    @Override
    public final void updateEndIcon() {
        if (this.endLayout.iconOverride == null) {
            animateEndIcon(hasTextOrFocus());
        }
    }

    /**
     * True only when an edit text is attached, the edit text or the end icon view has focus, and
     * the text is not empty. Example: a focused but empty field gives false, and so does unfocused
     * text.
     */
    public final boolean hasTextOrFocus() {
        if (this.editText == null) {
            return false;
        }
        if ((this.editText.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0) {
            return true;
        }
        return false;
    }
}
