/*
 * Drives the training screen's timed updates as a Runnable that re-posts itself on the activity's
 * handler, with the branch fixed by the selector given at construction. All of its state lives on
 * the TrainingActivity (countdownStart, countdownValue, phaseStart, mTrainingManager, binding,
 * mSounds, mAnimator), so the activity must set those fields before the first post. The countdown
 * and step branches stop themselves and hand control back through finishCountdown or nextPhase.
 * The overall timer branch re-posts every second and has no stop condition of its own.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.breathing.prana.meditate.TrainingActivity;

/**
 * Periodic task of the training screen. Selector 0 runs the start countdown,
 * 1 updates the progress of the current breathing step, any other value
 * updates the overall training timer.
 */
public final class TrainingTicker implements Runnable{
    /**
     * Chosen once at construction; the run switch reads it on every tick, so one instance always
     * stays in the same mode.
     */
    public final int selector;
    public final TrainingActivity activity;

    public TrainingTicker(TrainingActivity trainingActivity, int selector) {
        this.selector = selector;
        this.activity = trainingActivity;
    }

    @Override
    public final void run() {

        switch (this.selector) {
            case 0: {
                TrainingActivity trainingActivity = this.activity;

                // Milliseconds since the countdown began; once past countdownDuration,
                // removeCallbacks drops any pending post of this runnable and nothing is
                // re-posted, so finishCountdown runs once per countdown.
                long now = System.currentTimeMillis() - trainingActivity.countdownStart;
                if (now > trainingActivity.countdownDuration) {
                    trainingActivity.finishCountdown();
                    trainingActivity.getHandler().removeCallbacks(this);
                } else {
                    // Decremented once per tick, e.g. a value of 3 becomes 2 and shows "02"; at
                    // zero or below the label shows "..." instead of a number.
                    int t = trainingActivity.countdownValue - 1;
                    trainingActivity.countdownValue = t;
                    String repText = t <= 0 ? "..." : String.format("%02d", t);
                    TrainingBinding binding = trainingActivity.binding;
                    if (binding == null) {
                        iz1.w("binding");
                        throw null;
                    } else {

                        TextView reps = binding.countdownText;
                        CharSequence sequence = reps.getText();

                        // Empty text is set directly; otherwise the fade only runs when the text
                        // actually changes, and TextFadeListener is handed the new text.
                        if (sequence.length() == 0) {
                            reps.setText(repText);
                        } else if (!iz1.c(reps.getText().toString(), repText)) {
                            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);

                            anim.setDuration(200L);
                            anim.setAnimationListener(new TextFadeListener(reps, repText));
                            reps.startAnimation(anim);
                        }
                        // Sound and the progress sweep happen only for positive counts, so the
                        // final "..." tick is silent.
                        if (trainingActivity.countdownValue > 0) {

                            SoundPlayer mSounds = trainingActivity.mSounds;
                            if (mSounds == null) {
                                iz1.w("mSounds");
                                throw null;
                            } else {

                                mSounds.playTick();
                                TrainingBinding progressBinding = trainingActivity.binding;
                                if (progressBinding == null) {
                                    iz1.w("binding");
                                    throw null;
                                } else {
                                    progressBinding.countdownProgress.setProgressMe(0);
                                    // A fresh 0 to 200 animator is built on every tick, lasting
                                    // 1000 ms to match the 1000 ms re-post delay below, and its
                                    // listeners are created with selector 1.
                                    trainingActivity.mAnimator = ValueAnimator.ofInt(0, 200);

                                    ValueAnimator animator = trainingActivity.mAnimator;
                                    animator.setInterpolator(new AccelerateInterpolator());

                                    animator = trainingActivity.mAnimator;
                                    animator.setDuration(1000L);

                                    animator = trainingActivity.mAnimator;
                                    animator.addUpdateListener(new TrainingAnimatorListener(trainingActivity, 1));

                                    animator = trainingActivity.mAnimator;
                                    animator.addListener(new AnimatorEndListener(trainingActivity, 1));

                                    animator = trainingActivity.mAnimator;
                                    animator.start();
                                }
                            }
                        }
                        // Re-posted even after the count reaches zero; the loop ends only through
                        // the countdownDuration check above.
                        trainingActivity.getHandler().postDelayed(this, 1000L);
                    }
                }

                break;
            }
            case 1: {
                TrainingActivity trainingActivity = this.activity;

                long now = System.currentTimeMillis() - trainingActivity.phaseStart;

                TrainingManager2 man = trainingActivity.mTrainingManager;
                if (man == null) {
                    iz1.w("mTrainingManager");
                    throw null;
                } else {
                    TrainingManager2 m2 = man;

                    // Falls back to three seconds when the step has no duration
                    float durat = 3.0f;
                    int x = m2.phaseIndex;
                    ArrayList<BreathPhase> phases = m2.phases;
                    // Both the phase index and the step index are bounds-checked before the
                    // lookup, so an out-of-range index keeps the 3-second default instead of
                    // throwing.
                    if (x < phases.size()) {
                        if (m2.stepIndex < phases.get(m2.phaseIndex).durations.size()) {
                            durat = ((Number) phases.get(m2.phaseIndex).durations.get(m2.stepIndex)).floatValue();
                        }
                    }

                    // Seconds become milliseconds, e.g. a 4-second step gives 4000.
                    durat = durat * 1000.0f;

                    float elapsed = now;
                    if (elapsed > durat) {
                        // No re-post on this path; nextPhase takes over once the step's time has
                        // passed.
                        trainingActivity.getHandler().removeCallbacks(this);
                        trainingActivity.nextPhase();
                    } else {
                        // Percent of the step done, e.g. 1000 ms into a 4000 ms step gives 25.
                        int currentProgress = (int) (now * 100L / durat);

                        TrainingBinding pro4 = trainingActivity.binding;
                        if (pro4 == null) {
                            iz1.w("binding");
                            throw null;
                        }
                        pro4.phaseProgress.setProgressValue(currentProgress);
                        TextView bitok = pro4.phaseSeconds;
                        // Truncates and adds one, e.g. 4000 ms with 1500 elapsed gives (int)2.5 +
                        // 1 = 3, so the label counts down from the full step length.
                        int secondsLeft = (int) ((durat - elapsed) / 1000.0f) + 1;

                        bitok.setText(String.format("%d", secondsLeft));
                        // The 25 ms interval keeps the progress bar smooth, unlike the 1-second
                        // ticks of the other branches.
                        trainingActivity.getHandler().postDelayed(this, 25L);
                    }
                }

                break;
            }
            default: {
                TrainingActivity trainingActivity = this.activity;
                long currentTime = System.currentTimeMillis();

                TrainingManager2 hold22 = trainingActivity.mTrainingManager;
                if (hold22 == null) {
                    iz1.w("mTrainingManager");
                    throw null;
                } else {
                    TrainingManager2 holding = hold22;
                    long diff = holding.startTime;

                    long sinceStart = currentTime - diff;
                    int addingSec = holding.addedSeconds;
                    long a = 1000L;

                    // addedSeconds is folded in before dividing, e.g. 10000 ms since startTime
                    // with 5 added seconds gives 15.
                    int elapsedSeconds = (int) ((sinceStart + addingSec * 1000) / a);

                    // Stored on the manager, and read back below to time the interval sound.
                    holding.elapsedSeconds = elapsedSeconds;
                    TrainingBinding mbading = trainingActivity.binding;
                    if (mbading == null) {
                        iz1.w("binding");
                        throw null;
                    }

                    int changeStatus = elapsedSeconds;

                    // Any side other than LEFT shows the remaining time
                    if (!(trainingActivity.side == BreathSide.LEFT)) {
                        // Converts elapsed time to remaining time, e.g. 300 total and 15 elapsed
                        // shows 285.
                        changeStatus = holding.totalSeconds - changeStatus;
                    }

                    String timeText = "00:00";
                    if (changeStatus != 0) {

                        // Minutes and seconds, e.g. 285 becomes "04:45"; Locale.US keeps ASCII
                        // digits whatever the device locale is.
                        timeText = String.format(Locale.US, "%02d:%02d", changeStatus / 60, changeStatus % 60);
                    }

                    mbading.totalTime.setText(timeText);

                    TrainingManager2 manager = trainingActivity.mTrainingManager;
                    if (manager == null) {
                        iz1.w("mTrainingManager");
                        throw null;
                    }

                    int passedSeconds = manager.elapsedSeconds;

                    SoundPlayer sounds = trainingActivity.mSounds;
                    if (sounds == null) {
                        iz1.w("mSounds");
                        throw null;
                    }
                    // Plays on every multiple of soundInterval, e.g. at 30, 60 and 90 seconds for
                    // an interval of 30, and also when the elapsed count is 0.
                    if (passedSeconds % sounds.settings.soundInterval == 0) {
                        sounds.playIntervalSound();
                    }

                    // This branch re-posts unconditionally, so the owner must remove the callback
                    // to stop the overall timer.
                    trainingActivity.getHandler().postDelayed(this, 1000L);
                }
                break;
            }
        }
    }
}
