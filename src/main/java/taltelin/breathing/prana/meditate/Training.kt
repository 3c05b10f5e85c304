/*
 * Runs one guided breathing workout on screen: optional pre-workout info, a five-second countdown,
 * then timed breathing steps grouped into cycles, with progress drawing, a clock, voice and
 * sounds. Workout state such as the current step and circle, elapsed time and the pause flag lives
 * in MTrainingManagerExtended. The activity drives it with three runnables on one main-looper
 * Handler: countDown, totalTime (a one-second clock and metronome) and timerStep (25 ms step
 * progress). Control runs from startWorkoutAtFirst to countDown, then start, then startBProgress,
 * then timerStep, then nextStep, and loops until setNextStep returns false and saveAndExit ends
 * the session. If the screen stops while the workout runs, saveAndExit hands it to
 * TrainingService, and stopPerformed keeps that exit work from running twice.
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
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import taltelin.breathing.prana.meditate.classes.Enums
import taltelin.breathing.prana.meditate.classes.meditation.MeditationService
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.training.DialogExitTrain
import taltelin.breathing.prana.meditate.classes.training.DialogTrainSounds
import taltelin.breathing.prana.meditate.classes.training.MDifficulty
import taltelin.breathing.prana.meditate.classes.training.MSounds
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.classes.training.MTutorial
import taltelin.breathing.prana.meditate.classes.training.TrainingService
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.MUtilsAnim

/**
 * Screen for a single workout; the manager is rebuilt from the launching intent, so this screen
 * also resumes a workout that already has progress.
 */
class Training : AppCompatActivity() {
    /**
     * Time in ms when the countdown began; countDown compares the time elapsed since then against
     * countLeft.
     */
    var countStart: Long = 0
    /**
     * Set by startBProgress at the start of each step; timerStep measures step progress from it.
     */
    var timerStepStart: Long = 0
    /**
     * Every runnable is posted here and runs on the UI thread; each one is stopped by
     * removeCallbacks with its own reference.
     */
    lateinit var timerHandler: Handler
    lateinit var mTrainingManager: MTrainingManagerExtended
    lateinit var mSounds: MSounds
    private lateinit var mTutorial: MTutorial

    /**
     * Kept so stopAnimators can cancel the cycle-change animation during a pause or exit.
     */
    private var drawProgressTransitionAnimator: ValueAnimator? = null

    /**
     * Decremented on each countDown run; at zero or below the label shows the "go" text and no
     * beep plays.
     */
    var countDownTicks = 5
    /**
     * Countdown length in ms; once more than this has elapsed, countDown calls start().
     */
    var countLeft = 5000
    /**
     * True while the splash with pre-workout info is showing, so onResume does not start the
     * countdown under it.
     */
    private var hasPreWorkoutInfo = false
    /**
     * Cleared by the first onResume, or set false in onCreate for a resumed workout, so the
     * countdown starts at most once.
     */
    private var firstStar = true
    /**
     * Set for a workout that already has progress; onResume then calls start() directly and skips
     * the countdown.
     */
    private var continueWorkout = false
    var countDownAnimator: ValueAnimator? = null
    /**
     * Set only by start(); until then pause clicks are ignored and back exits without the dialog.
     */
    var trainingInited = false

    /**
     * Set only by the exit dialog's complete(); save receives its negation.
     */
    var isExitBeforeEnd = false
    /**
     * Once true, saveAndExit without justExit returns early and onStop does nothing.
     */
    private var stopPerformed = false //stop when closing screen just after click back button

    private lateinit var binding: ActivityTrainingBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Below API 30 the legacy flags let the layout extend under the system bars; from API 30
        // the WindowCompat block after setContentView does this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        super.onCreate(savedInstanceState)
        binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 30 and later, content is drawn edge to edge and the system bars are hidden; a
        // swipe shows them for a short time.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = binding.root.windowInsetsController
            controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller?.hide(WindowInsets.Type.systemBars())
        }
        supportActionBar?.hide()
        var context: Context = this

        // saveAndExit hands an unfinished workout to TrainingService, so any running workout or
        // meditation service is stopped before this screen takes the session.
        TrainingService.stopAny(this)
        MeditationService.stopAny(this)
        // Restored from the extras written by the companion start method.
        mTrainingManager = MTrainingManagerExtended(context, intent)
        // Step, circle and time all at or below zero mean a fresh start, which gets the splash and
        // the start event; any progress means a resume, handled in onResume.
        if (mTrainingManager.currentStep <= 0 && mTrainingManager.currentCircle <= 0 && mTrainingManager.timePassed <= 0) {
            hasPreWorkoutInfo = MPrograms.hasPreWorkoutInfo(context, mTrainingManager.id)
            if (hasPreWorkoutInfo) {
                binding.atSplashScreenTitle.text = mTrainingManager.name
                binding.atSplashScreenText.text =
                    MPrograms.getPreWorkoutInfo(context, mTrainingManager.id)
                binding.atSplashScreenL.visibility = View.VISIBLE
                binding.atGroupCountDown.visibility = View.GONE
                if (mTrainingManager.difficultySettings != "") {
                    binding.atSplashScreenDifficulty.visibility = View.VISIBLE
                    val mDifficulty = MDifficulty(
                        context,
                        mTrainingManager.difficulty,
                        mTrainingManager.difficultySettings
                    )
                    // Both values are shown one-based: level 0 with four entries from getNewBData
                    // reads "1/5".
                    binding.atSplashScreenDifficulty.text =
                        getString(R.string.difficulty_level) + ": " + (mDifficulty.level + 1) + "/" + (mDifficulty.getNewBData().size + 1)
                } else {
                    binding.atSplashScreenDifficulty.visibility = View.GONE
                }
            }
            // Logged only for fresh starts, never for resumed workouts.
            FALogEvent.logEventTrainingStart(
                context,
                mTrainingManager.id,
                mTrainingManager.difficulty
            )
        } else {
            firstStar = false
            continueWorkout = true
        }
        binding.atBg.setImageResource(
            MPrograms.getIcon(
                context,
                mTrainingManager.imageId
            )
        )
        timerHandler = Handler(Looper.getMainLooper())
        mSounds = MSounds(context, mTrainingManager.soundsSettings)
        // Before start() runs (splash or countdown), pause clicks do nothing.
        binding.atPause.setOnClickListener { if (trainingInited) pause() }
        // After addElement, the cycle label and the cycle bar are rebuilt from the new
        // circles.size.
        binding.atPlus.setOnClickListener {
            mTrainingManager.addElement()
            binding.atCycleT.text =
                (mTrainingManager.currentCircle + 1).toString() + " / " + mTrainingManager.circles.size.toString()
            binding.atBProgressCycles.setCyclesDdata(mTrainingManager.circles.size)
        }
        binding.atClose.setOnClickListener { onBackPressed() }

        // mTutorial is assigned at the end of onCreate, but this listener can only fire after
        // onCreate returns, so it is set by then. The countdown starts at once, or after the
        // tutorial's completion callback.
        binding.atSplashScreenStart.setOnClickListener {
            hasPreWorkoutInfo = false
            MUtilsAnim.hide(binding.atSplashScreenL)
            if (!mTutorial.isNeedToShowTutorial) {
                MUtilsAnim.show(binding.atGroupCountDown)
                startWorkoutAtFirst()
            } else {
                mTutorial.initTutorial(binding, mTrainingManager, object : MTutorial.OnTutorialCompleted {
                    override fun isCompleted() {
                        startWorkoutAtFirst()
                    }
                })
            }
        }

        prepareView()

        // pause() acts as a toggle, so update() resumes the workout after the new sound profile is
        // saved.
        binding.atSound.setOnClickListener {
            if (!mTrainingManager.isPaused()) pause()
            DialogTrainSounds(
                context,
                mSounds,
                object : DialogTrainSounds.DialogTrainSoundsListener {
                    override fun update() {
                        mSounds.updateSoundsProfile()
                        mTrainingManager.soundsSettings = mSounds.mSoundsProfile.prepareMusicProfile()
                        mTrainingManager.saveSoundProfile()
                        pause()
                    }
                })
        }

        // Created last; it is used only from the splash Start listener.
        mTutorial = MTutorial(this)
    }

    private fun prepareView() {
        binding.atBProgressCycles.setCyclesDdata(mTrainingManager.circles.size)
    }

    /**
     * Before the workout starts, back stops everything and finishes, and stopPerformed keeps
     * onStop from handing off. Otherwise back pauses the workout and asks through the exit dialog.
     */
    override fun onBackPressed() {
        if (!trainingInited) {
            stopAll()
            stopPerformed = true
            supportFinishAfterTransition()
            return
        }
        if (!mTrainingManager.isPaused()) {
            pause()
        }
        DialogExitTrain(
            this,
            object : DialogExitTrain.DialogExitTrainResult {
                // Toggles the pause off again, which restarts the current step.
                override fun continueMe() {
                    pause()
                }

                // The dialog is only reached after start(), so trainingInited is true, justExit is
                // false and the full save path runs with the completion sound.
                override fun complete() {
                    isExitBeforeEnd = true
                    saveAndExit(true, true, !trainingInited)
                }
            })
    }

    /**
     * Toggles the pause state. Pausing freezes the progress view at the start of the current step
     * and removes both timers. Resuming restarts the current step's timer from zero, resets the
     * manager's start time and reposts totalTime at once.
     */
    private fun pause() {
        mTrainingManager.setPaused()
        if (mTrainingManager.isPaused()) {
            binding.atPause.setImageResource(R.drawable.ic_play)
            stopAnimators()
            setPrimalData()
            binding.atInstructions.text = getString(R.string.paused).uppercase()
            binding.atInstructions2.text = ""
            timerHandler.removeCallbacks(timerStep)
            timerHandler.removeCallbacks(totalTime)
            mSounds.pause()
            mSounds.pauseAll()
        } else {
            binding.atPause.setImageResource(R.drawable.ic_pause)
            startBProgress()
            mTrainingManager.setStartTime()
            timerHandler.postDelayed(totalTime, 0)
            mSounds.musicInit()
        }
    }

    /**
     * Blanks the countdown timer and redraws the current step at 0%.
     */
    private fun setPrimalData() {
        binding.atTimer.text = ""
        binding.atBProgress.setBDataL(mTrainingManager.bDataL)
        binding.atBProgress.setStep(mTrainingManager.currentStep)
        binding.atBProgress.stepProgress(0)
    }

    /**
     * Begins the current step: it advances the sound, moves the cycle bar only if the circle
     * changed, updates the labels and the breath-type icon (hidden for style 0), speaks the step,
     * resets the progress and posts timerStep immediately.
     */
    private fun startBProgress() {
        mSounds.nextStep()
        if (mTrainingManager.currentCircle != binding.atBProgressCycles.getCurrentCycle()) {
            binding.atBProgressCycles.setCurrentCyleData(mTrainingManager.currentCircle)
        }
        binding.atCycleT.text =
            (mTrainingManager.currentCircle + 1).toString() + " / " + mTrainingManager.circles.size.toString()
        val textToAnimate = mTrainingManager.getCurrentStepName()
        // getCurrentStepName supplies the main instruction at index 0 and the secondary one at
        // index 1.
        MUtils.animateTextChange(binding.atInstructions, textToAnimate[0])
        MUtils.animateTextChange(binding.atInstructions2, textToAnimate[1])
        val breatheWayStyle = mTrainingManager.breatheWayStyle
        if (breatheWayStyle == 0) {
            binding.atBreathType.visibility = View.INVISIBLE
        } else {
            binding.atBreathType.visibility = View.VISIBLE
            val breatheWayIcon = Enums.getBreatheWayIcon(breatheWayStyle)
            binding.atBreathType.setImageResource(breatheWayIcon)
        }
        mSounds.speak(mTrainingManager.getStepToSpeak())
        binding.atBProgress.setBDataL(mTrainingManager.bDataL)
        binding.atBProgress.setStep(mTrainingManager.currentStep)
        binding.atBProgress.stepProgress(0)
        timerStepStart = System.currentTimeMillis()
        timerHandler.postDelayed(timerStep, 0)
    }

    /**
     * If the training data is not usable, a toast is shown and the screen finishes with
     * stopPerformed set, so onStop does no hand-off.
     */
    override fun onResume() {
        super.onResume()
        if (mTrainingManager.isTrainingDataOk) {
            if (firstStar) {
                firstStar = false
                if (!hasPreWorkoutInfo) {
                    binding.atGroupCountDown.visibility = View.VISIBLE
                    startWorkoutAtFirst()
                }
            }
            if (continueWorkout) {
                continueWorkout = false
                start()
            }
        } else {
            MUtils.toast(this, getString(R.string.isTrainingDataOk))
            stopAll()
            stopPerformed = true
            supportFinishAfterTransition()
        }
    }

    /**
     * Only a running workout that was not already stopped is handed off. If the countdown is still
     * going, start() first initializes the timing and the countdown runnable is removed.
     * saveAndExit then takes its defaults and, since the workout is not paused, starts
     * TrainingService.
     */
    override fun onStop() {
        super.onStop()
        if (!mTrainingManager.isPaused() && !stopPerformed) {
            if (!trainingInited) {
                start()
                timerHandler.removeCallbacks(countDown)
            }
            saveAndExit()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * First posted after 100 ms, then every 1000 ms. At about 100 ms ticks go from 5 to 4 and show
     * "04" with a beep; runs at about 1.1, 2.1 and 3.1 s show 03, 02 and 01; at about 4.1 s "go"
     * shows; at about 5.1 s more than 5000 ms have elapsed and start() runs.
     */
    private val countDown: Runnable = object : Runnable {
        override fun run() {
            if (System.currentTimeMillis() - countStart > countLeft) {
                start()
                // This branch does not repost; removeCallbacks also drops any copy still pending.
                timerHandler.removeCallbacks(this)
            } else {
                countDownTicks--
                val string =
                    if (countDownTicks <= 0) getString(R.string.go) else "%02d".format(
                        countDownTicks
                    )
                MUtils.animateTextChange(binding.atCountDownTime, string)
                if (countDownTicks > 0) {
                    mSounds.countdown()
                    startCountDown()
                }
                // Reposts itself even after showing "go", so the next run reaches the start
                // branch.
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Enters the working state and is called from countDown, onResume for resumed workouts, and
     * onStop. trainingInited is set first so the pause and back handlers treat the workout as
     * running.
     */
    fun start() {
        trainingInited = true
        binding.atSplashScreenL.visibility = View.GONE
        binding.atGroupCountDown.visibility = View.GONE
        binding.atGroupWorking.visibility = View.VISIBLE
        mTrainingManager.setStartTime()
        startBProgress()
        timerHandler.postDelayed(totalTime, 0)

        mSounds.musicInit()
    }

    /**
     * Runs once per countdown tick and sweeps the arc from 0 to 200 over one second with
     * acceleration. The reference is cleared when the sweep ends.
     */
    fun startCountDown() {
        binding.atCountDownProcess.setProgressMe(0)
        countDownAnimator = ValueAnimator.ofInt(0, 200)
        countDownAnimator!!.interpolator = AccelerateInterpolator()
        countDownAnimator!!.duration = 1000
        countDownAnimator!!.addUpdateListener { valueAnimator ->
            binding.atCountDownProcess.setProgressMe(valueAnimator.animatedValue as Int)
        }
        countDownAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                countDownAnimator = null
            }
        })
        countDownAnimator!!.start()
    }

    /**
     * Shows the first cycle and the total length, records countStart, and posts countDown after
     * 100 ms.
     */
    fun startWorkoutAtFirst() {
        binding.atCycleT.text =
            (mTrainingManager.currentCircle + 1).toString() + " / " + mTrainingManager.circles.size.toString()
        binding.atTimeT.text =
            MUtils.getTimeWrite(mTrainingManager.length)
        countStart = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 100)
    }

    /**
     * Elapsed seconds are the ms since startTime plus timePassedBefore seconds, divided by 1000
     * and truncated. For example, 12_500 ms with timePassedBefore 30 gives 42_500, so timePassed
     * is 42. The metronome sounds whenever timePassed is a multiple of musicMetroFreq.
     */
    private val totalTime: Runnable = object : Runnable {
        override fun run() {
            val timeData = System.currentTimeMillis()
            val diffSeconds = timeData - mTrainingManager.startTime
            val secondsPassedTotal = diffSeconds + mTrainingManager.timePassedBefore * 1000
            mTrainingManager.timePassed = (secondsPassedTotal / 1000).toInt()

            binding.atTimeT.text = MUtils.getTimeWrite(mTrainingManager.timePassed)
            val metronomeFreq: Int = mSounds.mSoundsProfile.musicMetroFreq
            if (mTrainingManager.timePassed % metronomeFreq == 0) {
                mSounds.metronome()
            }
            timerHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Reposts every 25 ms; needTime is the step length in ms. For a 4 s step at 1500 ms, progress
     * is 37% and 2500 ms remain. Once elapsed time passes needTime, the runnable stops and
     * nextStep runs.
     */
    private val timerStep: Runnable = object : Runnable {
        override fun run() {
            val timeData = System.currentTimeMillis()
            val timePassed = (timeData - timerStepStart).toFloat()
            val needTime = mTrainingManager.getCurrentStepTime() * 1000.toFloat()
            if (timePassed > needTime) {
                timerHandler.removeCallbacks(this)
                nextStep()
            } else {
                val percentDone = (100 * timePassed / needTime).toInt()
                binding.atBProgress.stepProgress(percentDone)
                val seconds = ((needTime - timePassed) / 1000).toInt()
                // Adding 1 rounds the remaining time up: 2500 ms left shows "03" rather than "02".
                binding.atTimer.text = "%02d".format(seconds + 1)
                timerHandler.postDelayed(this, 25L)
            }
        }
    }

    /**
     * Stops the animators, all sounds and all three runnables; the flag handling is left to
     * callers.
     */
    fun stopAll() {
        stopAnimators()
        mSounds.stopAll()
        timerHandler.removeCallbacks(totalTime)
        timerHandler.removeCallbacks(countDown)
        timerHandler.removeCallbacks(timerStep)
    }

    /**
     * Listeners are removed before cancel, because cancel still fires onAnimationEnd, and the
     * transition listener would then call nextStep during a pause or exit.
     */
    fun stopAnimators() {
        if (drawProgressTransitionAnimator != null) {
            drawProgressTransitionAnimator!!.removeAllListeners()
            drawProgressTransitionAnimator!!.cancel()
            drawProgressTransitionAnimator = null
        }
        if (countDownAnimator != null) {
            countDownAnimator!!.removeAllListeners()
            countDownAnimator!!.cancel()
            countDownAnimator = null
        }
    }

    /**
     * When inTransition is set, the flag is cleared and the current step starts without advancing.
     * Otherwise the manager advances: a cycle change that needs a transition animates first, and a
     * false result from setNextStep means the workout is finished, so it is saved with the
     * completion sound.
     */
    fun nextStep() {
        if (mTrainingManager.inTransition) {
            mTrainingManager.inTransition = false
            startBProgress()
        } else {
            if (mTrainingManager.setNextStep()) {
                if (mTrainingManager.isNeedCircleChangeTransition()) {
                    changeFrame()
                } else {
                    startBProgress()
                }
            } else {
                saveAndExit(true, true, false)
            }
        }
    }

    /**
     * Morphs the progress view toward the next cycle's data over 400 ms, then clears the animator
     * through stopAnimators and calls nextStep again.
     */
    private fun changeFrame() {
        binding.atBProgress.setBDataNextL(mTrainingManager.bDataL)
        drawProgressTransitionAnimator = ValueAnimator.ofInt(0, 100)
        drawProgressTransitionAnimator!!.interpolator = DecelerateInterpolator()
        drawProgressTransitionAnimator!!.duration = 400
        drawProgressTransitionAnimator!!.addUpdateListener { valueAnimator ->
            binding.atBProgress.setTransitionData(valueAnimator.animatedValue as Int)
        }
        drawProgressTransitionAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stopAnimators()
                nextStep()
            }
        })
        drawProgressTransitionAnimator!!.start()
    }

    /**
     * With justExit it only stops and finishes, even if stopPerformed is already set. Otherwise it
     * runs at most once. With saveData it saves, passing true only when the last step ended the
     * workout, and opens TrainingDone. Without saveData a running workout moves to
     * TrainingService. A paused one is stopped but the screen stays open.
     */
    fun saveAndExit(saveData: Boolean = false, needSoundComplete: Boolean = false, justExit: Boolean = false) {
        if (justExit) {
            stopAll()
            stopPerformed = true
            supportFinishAfterTransition()
            return
        }
        if (stopPerformed) return
        stopPerformed = true
        stopAll()
        if (needSoundComplete) mSounds.completed()
        var needToFinish = true
        if (saveData) {
            mTrainingManager.save(!isExitBeforeEnd)
        } else if (!mTrainingManager.isPaused()) {
            TrainingService.start(this, mTrainingManager)
        } else {
            needToFinish = false
        }
        if (needToFinish) {
            supportFinishAfterTransition()
            // finish does not end the activity at once, so it can still launch the results screen.
            if (saveData) TrainingDone.start(this)
        }
    }

    companion object {
        /**
         * Builds the manager from the workout id and writes it into the intent extras, which
         * onCreate reads back.
         */
        fun start(activity: Activity, wId: Int) {
            val mTrainingManager = MTrainingManagerExtended(activity, wId)
            val intent = Intent(activity, Training::class.java)
            mTrainingManager.putExtra(intent)
            activity.startActivity(intent)
        }
    }

}
