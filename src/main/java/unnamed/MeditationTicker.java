/*
 * Drives a meditation screen's timing from a handler that keeps reposting this runnable. The
 * countdown branch runs until more than countdownDuration ms have passed since countdownStart; on
 * each pass it decrements countdownSeconds, updates the timer text with a fade, plays a tick and
 * starts a one-second progress animation. The session branch derives the elapsed second from
 * TrainingManager, plays point and interval sounds, shows the remaining time and progress, and
 * moves the activity to state 4 once no time remains. A null binding, mSounds or mTrainingManager
 * aborts the tick with an exception.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import taltelin.breathing.prana.meditate.MeditationActivity;
import taltelin.breathing.prana.meditate.helpers.CountDown;

// Kind 0 ticks the preparation countdown once a second, any other kind ticks the session timer.
public final class MeditationTicker implements Runnable {
    public final int kind;
    /**
     * Owner whose fields hold all timer state; this runnable keeps none of its own besides kind.
     */
    public final MeditationActivity activity;

    public MeditationTicker(MeditationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MeditationActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The end is decided by elapsed wall time, not by countdownSeconds, so posting
                // continues at zero until the duration passes; on finish, removeCallbacks drops
                // any pending post of this runnable.
                if (System.currentTimeMillis() - activity.countdownStart > activity.countdownDuration) {
                    activity.onCountdownFinished();
                    activity.getTickHandler().removeCallbacks(this);
                    return;
                }

                // Decremented before display: for example, 3 becomes 2 and shows 02, and at zero
                // or below the text is three dots.
                activity.countdownSeconds--;
                String str = "...";
                if (activity.countdownSeconds > 0) {
                    // No locale is given, so the default locale formats the digits.
                    str = String.format("%02d", Arrays.copyOf(new Object[]{activity.countdownSeconds}, 1));
                }

                MeditationBinding binding = activity.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                TextView textView = (TextView) binding.timerText;

                CharSequence text = textView.getText();
                // An empty view gets the text directly; otherwise a 200 ms fade-out runs only when
                // the text differs, and the listener is handed the new string.
                if (text.length() == 0) {
                    textView.setText(str);
                } else if (!RuntimeChecks.areEqual(textView.getText().toString(), str)) {
                    AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                    fadeOut.setDuration(200L);
                    fadeOut.setAnimationListener(new TextFadeListener(textView, str));
                    textView.startAnimation(fadeOut);
                }

                // The tick sound and progress animation happen only while seconds remain; progress
                // is reset to 0 before the animator drives 0 to 200 over one second.
                if (activity.countdownSeconds > 0) {
                    SoundPlayer sounds = activity.mSounds;
                    if (sounds == null) {
                        RuntimeChecks.throwUninitialized("mSounds");
                        throw null;
                    }
                    sounds.playCountdownTick();

                    MeditationBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((CountDown) binding2.countDown).setProgressMe(0);

                    // The new animator is stored on the activity in place of any earlier one, so
                    // later reads of countdownAnimator see this tick's animator.
                    activity.countdownAnimator = ValueAnimator.ofInt(0, 200);
                    ValueAnimator valueAnimator = activity.countdownAnimator;

                    valueAnimator.setInterpolator(new AccelerateInterpolator());
                    activity.countdownAnimator.setDuration(1000L);
                    activity.countdownAnimator.addUpdateListener(new AnimatorUpdateRelay(3, activity));
                    activity.countdownAnimator.addListener(new AnimatorListenerRelay(13, activity));
                    activity.countdownAnimator.start();
                }
                activity.getTickHandler().postDelayed(this, 1000L);
                return;
            }
            default: {
                long currentTimeMillis = System.currentTimeMillis();
                TrainingManager trainingManager = activity.mTrainingManager;
                if (trainingManager == null) {
                    RuntimeChecks.throwUninitialized("mTrainingManager");
                    throw null;
                }
                // Elapsed seconds include offsetSeconds: a start of 10000 ms, a current time of
                // 15500 ms and an offset of 30 give (5500 + 30000) / 1000 = 35, truncated by
                // integer division.
                int elapsedSecond = (int) ((currentTimeMillis - trainingManager.startTime + trainingManager.offsetSeconds * 1000) / 1000L);
                trainingManager.currentSecond = elapsedSecond;
                // Sounds and the remaining-time text only change when a new second starts
                if (elapsedSecond != trainingManager.lastSecond) {
                    trainingManager.lastSecond = elapsedSecond;
                    if (trainingManager.pointSeconds.contains(elapsedSecond)) {
                        SoundPlayer pointSounds = activity.mSounds;
                        if (pointSounds == null) {
                            RuntimeChecks.throwUninitialized("mSounds");
                            throw null;
                        }
                        pointSounds.playPointSound();
                    }

                    TrainingManager trainingManager1 = activity.mTrainingManager;
                    if (trainingManager1 == null) {
                        RuntimeChecks.throwUninitialized("mTrainingManager");
                        throw null;
                    }
                    int currentSecond = trainingManager1.currentSecond;

                    SoundPlayer sounds = activity.mSounds;
                    if (sounds == null) {
                        RuntimeChecks.throwUninitialized("mSounds");
                        throw null;
                    }
                    // intervalSeconds must be nonzero, or the modulo throws; with 10, the interval
                    // sound plays on each new second that is a multiple of 10.
                    if (currentSecond % sounds.settings.intervalSeconds == 0) {
                        sounds.playIntervalSound();
                    }

                    MeditationBinding binding = activity.binding;
                    if (binding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    TextView textView2 = (TextView) binding.timerText;
                    TrainingManager trainingManager2 = activity.mTrainingManager;
                    if (trainingManager2 == null) {
                        RuntimeChecks.throwUninitialized("mTrainingManager");
                        throw null;
                    }
                    int remaining = trainingManager2.totalSeconds - trainingManager2.currentSecond;
                    // Remaining 0 shows 00:00, 1 to 60 shows bare seconds such as 45, and anything
                    // more shows minutes and seconds, so 125 gives 02:05 in US digits.
                    if (remaining == 0) {
                        textView2.setText("00:00");
                    } else if (remaining <= 60) {
                        textView2.setText(String.valueOf(remaining));
                    } else {
                        String pattern = "%02d:%02d";
                        Locale locale = Locale.US;
                        String formatted = String.format(locale, pattern, Arrays.copyOf(new Object[]{Integer.valueOf(remaining / 60), Integer.valueOf(remaining % 60)}, 2));
                        textView2.setText(formatted);
                    }
                }
                MeditationBinding binding3 = activity.binding;
                if (binding3 == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                CountDown countDown = (CountDown) binding3.countDown;
                TrainingManager trainingManager3 = activity.mTrainingManager;
                if (trainingManager3 == null) {
                    RuntimeChecks.throwUninitialized("mTrainingManager");
                    throw null;
                }
                // Progress is updated on every tick, even when the second has not changed.
                countDown.setProgressMe(trainingManager3.currentSecond);

                TrainingManager trainingManager4 = activity.mTrainingManager;
                if (trainingManager4 == null) {
                    RuntimeChecks.throwUninitialized("mTrainingManager");
                    throw null;
                }
                // At zero or less remaining, the pending post is removed and the activity moves to
                // state 4; otherwise polling every 200 ms catches each second change within that
                // delay.
                if (trainingManager4.totalSeconds - trainingManager4.currentSecond <= 0) {
                    activity.getTickHandler().removeCallbacks(this);
                    MeditationActivity.switchState(activity, 4);
                } else {
                    activity.getTickHandler().postDelayed(this, 200L);
                }
                return;
            }
        }
    }
}
