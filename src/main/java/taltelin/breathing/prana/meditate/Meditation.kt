/*
 * Runs a timed meditation screen: a five-second countdown, then a clock that drives the progress
 * bar, sounds and remaining-time text until the session length is reached. The companion start()
 * packs session state into the intent, and onCreate rebuilds the manager from it. onResume then
 * either starts the countDown runnable or, for a session with time already passed, calls start()
 * directly. The totalTime runnable polls the clock every 200 ms. Every exit path goes through
 * saveAndExit, whose stopPerformed flag lets only the first call act.
 */
package taltelin.breathing.prana.meditate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManagerExtended
import taltelin.breathing.prana.meditate.classes.meditation.MeditationService
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.training.MSounds
import taltelin.breathing.prana.meditate.classes.training.TrainingService
import taltelin.breathing.prana.meditate.databinding.ActivityMeditationBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class Meditation : AppCompatActivity() {
    private lateinit var binding: ActivityMeditationBinding

    companion object {
        /**
         * The manager built from wId writes its state into the intent, which onCreate reads back
         * through the constructor that takes the intent.
         */
        fun start(activity: Activity, wId: Int) {
            val manager = MMeditationManagerExtended(activity, wId)
            val intent = Intent(activity, Meditation::class.java)
            manager.putExtra(intent)
            activity.startActivity(intent)
        }
    }

    /**
     * Holds the one-second bar sweep for the current countdown tick; it is nulled on animation end
     * or by stopAnimators.
     */
    var countDownAnimator: ValueAnimator? = null

    private fun stopAnimators() {
        countDownAnimator?.removeAllListeners()
        countDownAnimator?.cancel()
        countDownAnimator = null
    }

    /**
     * Ignored until start() sets trainingInited, so the countdown cannot be paused. totalTime
     * measures from startTime, so setStartTime is called before it is posted again.
     */
    private fun pause() {
        if (!trainingInited) return
        mTrainingManager.setPaused()
        if (mTrainingManager.isPaused()) {
            binding.amePause.setImageResource(R.drawable.ic_play)
            binding.ameCountDownText.text = getString(R.string.paused)
            timerHandler.removeCallbacks(totalTime)
            mSounds.pause()
            mSounds.pauseAll()
        } else {
            binding.ameCountDownText.text = ""
            binding.amePause.setImageResource(R.drawable.ic_pause)
            mTrainingManager.setStartTime()
            timerHandler.postDelayed(totalTime, 0L)
            mSounds.musicInit()
        }
    }
    /*navigation*/
    private fun saveAndExit(saveData: Boolean = false, needSoundComplete: Boolean = false, justExit: Boolean = false) {
        // Used when training never started, as with back or close during the countdown: stops
        // everything and finishes, with no save or completion sound.
        if (justExit) {
            stopAll()
            stopPerformed = true
            supportFinishAfterTransition()
            return
        }
        // Finishing triggers onStop, which calls saveAndExit() again; this guard turns that call
        // into a no-op. For example, timer end calls saveAndExit(true, true), then finish, then
        // onStop, which returns at once.
        if (!stopPerformed) {
            stopPerformed = true
            stopAll()
            if (needSoundComplete) mSounds.completed()
            var finish = true
            if (saveData) {
                MAchManager.setNeedCheckAch(this, true)
                mTrainingManager.save()
            } else {
                // An unsaved exit while paused keeps the activity open and resets the flag so a
                // later back or close still runs. Otherwise the manager is handed to
                // MeditationService and the screen finishes.
                if (mTrainingManager.isPaused()) {
                    finish = false
                    stopPerformed = false
                } else
                    MeditationService.start(this, mTrainingManager)
            }
            if (finish) {
                supportFinishAfterTransition()
                // The end screen opens only after a saved session.
                if (saveData) MeditationEnd.start(this)
            }
        }
    }
    override fun onBackPressed() {
        // During the countdown trainingInited is false, so back just exits; after start() it saves
        // and plays the completion sound.
        saveAndExit(true, true, !trainingInited)
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        //Fullscreen
        if (Build.VERSION.SDK_INT < 30) {
            @Suppress("DEPRECATION")
            this.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityMeditationBinding.inflate(layoutInflater);
        setContentView(binding.root);
        // API 30+ goes edge-to-edge with system bars hidden and revealed by swipe. Older versions
        // rely on the deprecated flags set before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding.root.windowInsetsController?.apply {
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsets.Type.systemBars())
            }
        }
        supportActionBar?.hide()
        // Any running training or meditation service is stopped before this screen drives the
        // session itself.
        TrainingService.stopAny(this)
        MeditationService.stopAny(this)
        val c = this;
        mTrainingManager = MMeditationManagerExtended(c, intent)
        // A positive timePassed means a resumed session. The countdown is skipped, so onResume
        // calls start() directly, and the analytics event is logged only for fresh sessions.
        if (mTrainingManager.timePassed > 0) {
            firstStar = false
            continueWorkout = true
        } else FALogEvent.logEventMeditation(c)

        binding.ameBg.setImageResource(MPrograms.getIcon(c, mTrainingManager.getImageId()))
        timerHandler = Handler(Looper.getMainLooper())
        mSounds = MSounds(c, mTrainingManager.getSoundsSettings())
        binding.amePause.setOnClickListener {
            pause()
            }
        binding.ameClose.setOnClickListener{ saveAndExit(true, true, !trainingInited) }
        binding.ameSound.setOnClickListener{
            mSounds.switchSound();
            binding.ameSound.setImageResource(if (mSounds.isSoundsEnabled) R.drawable.ic_sound_no else R.drawable.ic_sound)
        }
    }

    /**
     * Becomes true in start(); pause, and saving on back or close, depend on it.
     */
    private var trainingInited = false
    private var firstStar = true
    private var continueWorkout = false
    private lateinit var mTrainingManager: MMeditationManagerExtended
    private lateinit var mSounds: MSounds
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    override fun onResume() {
        super.onResume()
        // Both flags are cleared on first use, so returning to the foreground does not restart the
        // countdown or call start() again.
        if (firstStar) {
            firstStar = false
            countStart = System.currentTimeMillis()
            timerHandler.postDelayed(countDown, 100L)
        }

        if (continueWorkout) {
            continueWorkout = false;
            start()
        }
    }
    override fun onStop() {
        super.onStop()
        // Called with default arguments, so leaving the screen never saves data here.
        saveAndExit()
    }
    /**
     * Five visible ticks across a 5000 ms window measured from countStart.
     */
    var countDownTicks = 5
    var countStart = 0L
    var countLeft = 5000
    lateinit var timerHandler: Handler
    private val countDown = object : Runnable {
        override fun run() {
            // Trace: the first run is at about 0.1 s, taking ticks from 5 to 4 and showing "04".
            // Runs at about 1.1, 2.1 and 3.1 s show 03, 02 and 01. The run at about 4.1 s shows
            // "go" without sound or sweep. At about 5.1 s, elapsed exceeds 5000 and start() runs.
            if (System.currentTimeMillis() - countStart > countLeft) {
                start(); timerHandler.removeCallbacks(this)
            } else {
                countDownTicks--
                val st = if (countDownTicks <= 0) getString(R.string.go)
                else String.format("%02d", countDownTicks)
                MUtils.animateTextChange(binding.ameCountDownTime, st)
                if (countDownTicks > 0) {
                    mSounds.countdown()
                    startCountDown()
                }
                timerHandler.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * The bar is set to timePassed right away, so a resumed session shows its earlier progress
     * before the clock restarts.
     */
    fun start() {
        trainingInited = true;
        mSounds.musicInit()
        binding.ameCountDownProcess.setMeditationMode(
            mTrainingManager.getLength(),
            mTrainingManager.getDataForBar()
        )
        binding.ameCountDownProcess.setProgressMe(mTrainingManager.timePassed)
        mTrainingManager.setStartTime()
        timerHandler.postDelayed(totalTime, 0L)
        binding.ameCountDownText.text = ""
    }

    private val totalTime = object : Runnable {
        override fun run() {
            val local = System.currentTimeMillis()
            val times = local - mTrainingManager.startTime
            // Example: 2500 ms since startTime plus 60 s passed before gives (2500 + 60000) / 1000
            // = 62 s; integer division drops the remainder.
            val update = (times + mTrainingManager.getTimePassedBefore() * 1000) / 1000
            mTrainingManager.timePassed = update.toInt()
            // The runnable polls every 200 ms, but comparing with timePassedPrev fires signal,
            // metronome and text updates once per whole second.
            if (mTrainingManager.timePassed != mTrainingManager.timePassedPrev) {

                mTrainingManager.timePassedPrev = mTrainingManager.timePassed
                if(mTrainingManager.needTimeSignal(mTrainingManager.timePassed))
                    mSounds.nextStep()
                // With musicMetroFreq 10, the metronome sounds at 10, 20, 30 s and so on.
                if (mTrainingManager.timePassed % mSounds.mSoundsProfile.musicMetroFreq == 0)
                    mSounds.metronome()
                binding.ameCountDownTime.text =
                    MUtils.getTimeWrite(mTrainingManager.getLength() - mTrainingManager.timePassed, true)
            }
            binding.ameCountDownProcess.setProgressMe(mTrainingManager.timePassed)

            // Once remaining time reaches zero, the loop stops and the session is saved with the
            // completion sound, which opens MeditationEnd.
            if ( mTrainingManager.getLength() - mTrainingManager.timePassed<=0) {
                timerHandler.removeCallbacks(this)
                saveAndExit(true, true)
            } else timerHandler.postDelayed(this, 200L)
        }
    }

    /**
     * The bar sweeps from 0 to 200 over one second with accelerating speed, once per countdown
     * tick; the end listener clears the reference.
     */
    fun startCountDown() {
            binding.ameCountDownProcess.setProgressMe(0)
            countDownAnimator = ValueAnimator.ofInt(0, 200)
            countDownAnimator?.interpolator = AccelerateInterpolator()
            countDownAnimator?.duration =1000L
            countDownAnimator?.addUpdateListener { update ->
                binding.ameCountDownProcess.setProgressMe(update.animatedValue as Int)
            }

            countDownAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    countDownAnimator = null
                }
            })

            countDownAnimator?.start();
    }

    private var stopPerformed = false
    /**
     * Cancels the animator, sounds and both runnables, but leaves the manager's timing state
     * untouched.
     */
    fun stopAll() {
        stopAnimators()
        mSounds.stopAll()
        timerHandler.removeCallbacks(countDown)
        timerHandler.removeCallbacks(totalTime)
    }
}
