/*
 * Runs a timed meditation screen: a short countdown with sound ticks and a progress animation,
 * then a main timer that advances elapsed seconds, plays step and metronome sounds and shows the
 * remaining time until the session length is reached. Both stages are Runnables posted on one
 * main-thread Handler: countDown reposts itself each second and then calls start(), which posts
 * totalTime every 200 ms. Elapsed time, start time and the paused flag live in the meditation
 * manager. Every exit goes through saveAndExit, where stopPerformed makes the stop, save and
 * finish happen only once per stop.
 */
package taltelin.breathing.prana.meditate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateInterpolator
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManagerExtended
import taltelin.breathing.prana.meditate.classes.training.MSounds
import taltelin.breathing.prana.meditate.databinding.ActivityMeditationBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.PreRate

class MeditationActivity : AppCompatActivity() {
    /**
     * Set once the session has been stopped. It blocks a second save, and onResume uses it to tell
     * a return after onStop.
     */
    private var stopPerformed = false
    var countDownTicks = 5
    /**
     * Countdown length in ms. With countDownTicks at 5, the display reads 04, 03, 02, 01 and then
     * "..." before the main timer begins.
     */
    var countLeft = 5000
    var countStart: Long = 0
    var countDownAnimator: ValueAnimator? = null
    private lateinit var mTrainingManager: MMeditationManagerExtended
    lateinit var timerHandler: Handler
    private lateinit var mSounds: MSounds
    /**
     * True when the intent carried time already passed, so onResume skips the countdown and calls
     * start() directly.
     */
    private var continueWorkout = false
    /**
     * Stays false during the countdown. The pause button is ignored until then, and close and back
     * exit without saving.
     */
    private var trainingInited = false

    private lateinit var binding: ActivityMeditationBinding

    @SuppressLint("SetTextI18n")
    private val countDown: Runnable = object : Runnable {
        override fun run() {
            // First run is about 100 ms after countStart. At about 4100 ms the ticks reach 0 and
            // show "..." with no sound. At about 5100 ms the elapsed time passes 5000 and the
            // session starts.
            if (System.currentTimeMillis() - countStart > countLeft) {
                start()
                timerHandler.removeCallbacks(this)
            } else {
                countDownTicks--
                MUtils.animateTextChange(binding.ameCountDownTime, if (countDownTicks <= 0) "..." else String.format("%02d", countDownTicks))
                if (countDownTicks > 0) {
                    mSounds.countdown()
                    startCountDown()
                }
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    private fun pause() {
        // The branch below follows whatever isPaused reports after this call. Pausing stops the
        // timer and sounds. Resuming resets the start time, so the paused interval is not counted.
        mTrainingManager.setPaused()
        if (mTrainingManager.isPaused) {
            binding.amePause.setImageResource(R.drawable.ic_play)
            binding.ameCountDownText.text = getString(R.string.paused)
            timerHandler.removeCallbacks(totalTime)
            mSounds.pause()
            mSounds.pauseAll()
        } else {
            binding.ameCountDownText.text = ""
            binding.amePause.setImageResource(R.drawable.ic_pause)
            mTrainingManager.setStartTime()
            timerHandler.postDelayed(totalTime, 0)
            mSounds.musicInit()
        }
    }

    private val totalTime: Runnable = object : Runnable {
        override fun run() {
            val thisTime = System.currentTimeMillis()

            // Adds the seconds saved before this run to the time since the last setStartTime. For
            // example, 30 saved seconds plus 2500 ms now gives 32500 ms, so timePassed is 32.
            var passedDelta = thisTime - mTrainingManager.startTime
            passedDelta += (mTrainingManager.timePassedBefore * 1000)
            mTrainingManager.timePassed = (passedDelta / 1000).toInt()
            // Runs only when the whole second changes, so sounds and text update once per second
            // although the Runnable fires every 200 ms.
            if (mTrainingManager.timePassed != mTrainingManager.timePassedPrev) {
                mTrainingManager.timePassedPrev = mTrainingManager.timePassed

                if (mTrainingManager.needTimeSignal(mTrainingManager.timePassed)) {
                    mSounds.nextStep()
                }
                if (mTrainingManager.timePassed % mSounds.mSoundsProfile.musicMetroFreq == 0) {
                    mSounds.metronome()
                }

                binding.ameCountDownTime.text = MUtils.getTimeWrite(mTrainingManager.length - mTrainingManager.timePassed, true)
            }
            binding.ameCountDownProcess.setProgressMe(mTrainingManager.timePassed)
            // When the remaining time reaches zero, the session is saved with the completion sound
            // and the end screen opens.
            if (mTrainingManager.length - mTrainingManager.timePassed <= 0) {
                timerHandler.removeCallbacks(this)
                saveAndExit(true, true)
                return
            }
            timerHandler.postDelayed(this, 200)
        }
    }

    private var firstStar = true


    @SuppressLint("StaticFieldLeak")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        supportActionBar?.hide()

        PreRate.setRateTriggerEnabled(this)

        mTrainingManager = MMeditationManagerExtended(this, intent)
        // A positive timePassed means a session in progress is being continued, so the countdown
        // is not scheduled.
        if (mTrainingManager.timePassed > 0) {
            firstStar = false
            continueWorkout = true
        }

        binding.ameBg.setImageResource(MPrograms.getIcon(this, mTrainingManager.imageId))
        timerHandler = Handler(Looper.getMainLooper())
        mSounds = MSounds(this, mTrainingManager.soundsSettings)

        binding.amePause.setOnClickListener {
            if (trainingInited) pause()
        }
        binding.ameClose.setOnClickListener {
            // Before start() has run, this only stops and finishes without saving. Afterwards it
            // saves, plays the completion sound and opens the end screen.
            saveAndExit(true, true, !trainingInited)
        }
        binding.ameSound.setOnClickListener {
            mSounds.switchSound()
            binding.ameSound.setImageResource(
                if (mSounds.isSoundsEnabled) R.drawable.ic_sound_no else R.drawable.ic_sound
            )
        }
        goBack()
    }

    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            saveAndExit(true,  true, !trainingInited)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases sounds only if onCreate got as far as creating them.
        if (::mSounds.isInitialized) mSounds.release()
    }

    override fun onResume() {
        super.onResume()

        if (firstStar) {
            firstStar = false
            countStart = System.currentTimeMillis()
            timerHandler.postDelayed(countDown, 100)
        }
        if (continueWorkout) {
            continueWorkout = false
            start()
        } else {
            // Reached after onStop returned early because the session was already paused. The
            // session is put back into the paused state and the timer is not rescheduled.
            if (trainingInited && stopPerformed && !isFinishing) {
                stopPerformed = false
                mTrainingManager.setPaused(true)
                timerHandler.removeCallbacks(totalTime)
                binding.amePause.setImageResource(R.drawable.ic_play)
                binding.ameCountDownText.text = getString(R.string.paused)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Calls with all defaults, so nothing is saved. A running session is paused and then
        // finished. An already-paused one returns without finishing.
        saveAndExit()
    }

    private fun saveAndExit(saveData: Boolean = false,  needSoundComplete: Boolean = false, justExit: Boolean = false) {
        // The justExit path ignores stopPerformed, so it stops and finishes even after an earlier
        // stop.
        if (justExit) {
            stopAll()
            stopPerformed = true
            supportFinishAfterTransition()
        } else if (!stopPerformed) {
            stopPerformed = true
            stopAll()
            if (needSoundComplete) mSounds.completed()

            if (saveData) {
                // Flags achievements for a later check before the manager saves the session.
                MAchManager.setNeedCheckAch(this, true)
                mTrainingManager.save()
            }
            else if (mTrainingManager.isPaused) return
            else pause()
            supportFinishAfterTransition()
            if (saveData) MeditationEndActivity.start(this)
        }
    }

    fun start() {
        // A session with no length leaves without saving instead of starting the timer.
        if (mTrainingManager.length <= 0) {
            saveAndExit(justExit = true)
            return
        }
        trainingInited = true
        mSounds.musicInit()
        binding.ameCountDownProcess.setMeditationMode(mTrainingManager.length, mTrainingManager.dataForBar)
        binding.ameCountDownProcess.setProgressMe(mTrainingManager.timePassed)
        // The start time is set right before the first totalTime post, so elapsed time is measured
        // from this moment.
        mTrainingManager.setStartTime()
        timerHandler.postDelayed(totalTime, 0)
        binding.ameCountDownText.text = ""
    }

    fun startCountDown() {
        binding.ameCountDownProcess.setProgressMe(0)
        // Fills the progress view from 0 to 200 over each one-second countdown tick, with the
        // speed increasing as it runs.
        countDownAnimator = ValueAnimator.ofInt(0, 200)
        countDownAnimator!!.interpolator = AccelerateInterpolator()
        countDownAnimator!!.duration = 1000
        countDownAnimator!!.addUpdateListener { animation -> binding.ameCountDownProcess.setProgressMe(animation.animatedValue as Int) }
        countDownAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                countDownAnimator = null
            }
        })
        countDownAnimator!!.start()
    }

    private fun stopAnimators() {
        if (countDownAnimator != null) {
            // Listeners are removed before cancel, because cancel also delivers onAnimationEnd,
            // which would null the field a second time.
            countDownAnimator!!.removeAllListeners()
            countDownAnimator!!.cancel()
            countDownAnimator = null
        }
    }

    fun stopAll() {
        stopAnimators()
        mSounds.stopAll()
        // Removes both Runnables so neither reposts itself after a stop.
        timerHandler.removeCallbacks(countDown)
        timerHandler.removeCallbacks(totalTime)
    }

    companion object {
        /**
         * Builds the manager from the given id and writes its extras into the intent. onCreate
         * rebuilds the manager from that intent.
         */
        fun start(activity: Activity, wId: Int) {
            val prbc = MMeditationManagerExtended(activity, wId)
            val i = Intent(activity, MeditationActivity::class.java)
            prbc.putExtra(i)
            activity.startActivity(i)
        }
    }

    override fun attachBaseContext(base: Context) {
        // Uses the context returned by LocaleHelper.onAttach as the activity's base context.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
