/*
 * Runs one breathing workout screen. A five-second countdown comes first, or a pre-workout splash
 * and an optional tutorial, and then start() begins a step loop that walks the manager's steps and
 * cycles until setNextStep() reports the end. Three Runnables share the main-thread timerHandler:
 * countDown hands off to start(), timerStep polls the current step every 25 ms and calls
 * nextStep(), and totalTime updates the workout clock once a second. MTrainingManagerExtended
 * holds the position and timing and MSounds plays cues and music, while pause() also resumes, so
 * dialogs and lifecycle callbacks use it as a toggle. Every finishing path calls stopAll() and
 * sets stopPerformed.
 */
package taltelin.breathing.prana.meditate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.classes.Enums
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.training.DialogExitTrain
import taltelin.breathing.prana.meditate.classes.training.DialogTrainSounds
import taltelin.breathing.prana.meditate.classes.training.MSounds
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.classes.training.MTutorial
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.MUtilsAnim
import java.util.Locale

class TrainingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingBinding
    /**
     * Bound to the main looper in onCreate, so every posted Runnable and its view updates run on
     * the UI thread; stopAll() removes all three Runnables from it.
     */
    lateinit var timerHandler: Handler
    private lateinit var mTrainingManager: MTrainingManagerExtended
    /**
     * True until the countdown has been launched; onCreate clears it for a resumed workout, and
     * resetToStart() sets it again so the next onResume reruns the countdown.
     */
    private var firstStar = true
    private var hasPreWorkoutInfo = false
    private lateinit var mSounds: MSounds
    private lateinit var mTutorial: MTutorial

    /**
     * Toggled by tapping atTimeT; totalTime shows timePassed for LEFT and length minus timePassed
     * for PASSED.
     */
    var showTime = ShowTime.LEFT

    /**
     * Set by every finishing path before finish(); once true, saveAndExit() and onStop() skip
     * their work, so a second exit request cannot save again.
     */
    private var stopPerformed = false
    /**
     * Set in onCreate when the manager already has a step, cycle or elapsed time; onResume then
     * calls start() once and skips the countdown.
     */
    private var continueWorkout = false
    /**
     * Becomes true only in start(); before that, back and home finish at once and the pause button
     * does nothing.
     */
    var trainingInited = false
    /**
     * Marks an exit chosen in the exit dialog; saveAndExit passes its negation to
     * mTrainingManager.save, so a workout that ran to the end saves with true and an abandoned one
     * with false.
     */
    var isExitBeforeEnd = false
    var countDownAnimator: ValueAnimator? = null
    private var drawProgressTransitionAnimator: ValueAnimator? = null
    var countStart: Long = 0
    var countDownTicks = 5
    /**
     * Computed once from the initial tick count: 1000 * 5 = 5000 ms. resetToStart() restores
     * countDownTicks to 5 but does not recompute this.
     */
    var countLeft = 1000 * countDownTicks
    var timerStepStart: Long = 0
    /**
     * First posted 100 ms after countStart, then once a second. With the 5000 ms limit the runs
     * fall near 100, 1100, 2100, 3100 and 4100 ms and show 04, 03, 02, 01 and then "...", with a
     * sound and a ring animation on the first four; the run near 5100 ms passes the limit and
     * calls start().
     */
    private val countDown: Runnable = object : Runnable {
        override fun run() {
            if (System.currentTimeMillis() - countStart > countLeft) {
                start()
                timerHandler.removeCallbacks(this)
                return
            }
            countDownTicks -= 1
            MUtils.animateTextChange(
                binding.atCountDownTime,
                if (countDownTicks <= 0) "..." else java.lang.String.format("%02d", countDownTicks)
            )
            if (countDownTicks > 0) {
                mSounds.countdown()
                startCountDown()
            }
            timerHandler.postDelayed(this, 1000L)
        }
    }

    enum class ShowTime {
        LEFT, PASSED
    }

    /**
     * Polls every 25 ms so the progress ring and the seconds counter move smoothly; once elapsed
     * passes the step length it unschedules itself and advances.
     */
    private val timerStep: Runnable = object : Runnable {
        override fun run() {
            val elapsed = System.currentTimeMillis() - timerStepStart
            val stepTime = mTrainingManager.currentStepTime * 1000f
            if (elapsed > stepTime) {
                timerHandler.removeCallbacks(this)
                nextStep()
                return
            }
            // stepTime is a Float, so the percentage is fractional before truncation: 1500 ms into
            // a 4000 ms step gives 37.5, drawn as 37.
            val percent = elapsed * 100L / stepTime
            binding.atBProgress.stepProgress(percent.toInt())
            // Whole seconds left plus one: 2500 ms remaining gives 2 + 1 = 3.
            binding.atTimer.setText(String.format("%d", ((stepTime - elapsed) / 1000.0f).toInt() + 1))
            timerHandler.postDelayed(this, 25L)
        }
    }
    /**
     * Derives elapsed seconds from the wall clock rather than counting ticks: time since the last
     * setStartTime() plus timePassedBefore. For example 12500 ms since start with 30 s before
     * gives (12500 + 30000) / 1000 = 42.
     */
    private val totalTime: Runnable = object : Runnable {
        override fun run() {
            mTrainingManager.timePassed =
                (((System.currentTimeMillis() - mTrainingManager.startTime) + mTrainingManager.timePassedBefore * 1000) / 1000).toInt()
            binding.atTimeT.text =
                if (showTime == ShowTime.LEFT) MUtils.getTimeWrite(mTrainingManager.timePassed) else MUtils.getTimeWrite(
                    mTrainingManager.length - mTrainingManager.timePassed
                )
            // metronome tick every musicMetroFreq seconds
            if (mTrainingManager.timePassed % mSounds.mSoundsProfile.musicMetroFreq == 0) mSounds.metronome()
            // Reposts itself each second until pause() or stopAll() removes it; a workout with no
            // earlier time plays a metronome tick at once, because 0 % musicMetroFreq is 0.
            timerHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Installs two handlers: a bottom-bar inset listener and the back-press callback. Before
     * start(), back finishes at once. Afterwards it pauses a running workout and opens
     * DialogExitTrain, whose complete() saves as an early exit and whose continueMe() calls
     * pause() again.
     */
    private fun goBack() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.atBottomBar)) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp = v.layoutParams as ConstraintLayout.LayoutParams
            // Bottom system-bar inset plus 16 dp keeps the bar above the navigation bar in the
            // edge-to-edge layout enabled in onCreate.
            mlp.bottomMargin = insets.bottom + MUtils.getDp(16)
            v.layoutParams = mlp
            windowInsets
        }
        onBackPressedDispatcher.addCallback(
            this
        ) {
            if (!trainingInited) {
                stopAll()
                stopPerformed = true
                super@TrainingActivity.finish()
                MUtils.overrideClose(this@TrainingActivity)
                return@addCallback
            }
            // Only a running workout is paused here; continueMe() calls pause() once more, which
            // switches the state back.
            if (!mTrainingManager.isPaused) pause()
            DialogExitTrain(
                this@TrainingActivity,
                object : DialogExitTrain.DialogExitTrainResult {
                    override fun complete() {
                        isExitBeforeEnd = true
                        // trainingInited is already true on this path, so justExit is false and
                        // the full save path runs.
                        saveAndExit(true, true, !trainingInited)
                    }

                    override fun continueMe() {
                        pause()
                    }
                })
        }
    }

    /**
     * Works as a toggle: the branch follows isPaused after setPaused(), and callers use the same
     * call to pause and to resume. Pausing cancels animators, redraws the step at zero progress
     * and removes timerStep and totalTime. Resuming restarts the current step from zero through
     * startBProgress() and resets the manager's start time before totalTime is posted again.
     */
    fun pause() {
        mTrainingManager.setPaused()
        if (mTrainingManager.isPaused) {
            binding.atPause.setImageResource(R.drawable.breath_pause_circle_no)
            stopAnimators()
            setPrimalData()
            binding.atInstructions.text = getString(R.string.paused).uppercase(Locale.ROOT)
            binding.atInstructions2.setText("")
            timerHandler.removeCallbacks(timerStep)
            timerHandler.removeCallbacks(totalTime)
            mSounds.pause()
            mSounds.pauseAll()
        } else {
            binding.atPause.setImageResource(R.drawable.breath_pause_circle)
            startBProgress()
            mTrainingManager.setStartTime()
            timerHandler.postDelayed(totalTime, 0)
            mSounds.musicInit()
        }
    }

    private fun prepareView() {
        // Sizes the cycle indicator to the number of circles; runs once in onCreate.
        binding.atBProgressCycles.setCyclesDdata(mTrainingManager.circles.size)
    }

    /**
     * Used by onStop when the screen is left before start(). It drops the pending countdown,
     * restores five ticks and sets firstStar, so the next onResume runs the countdown from the
     * beginning, or shows the splash again if the program has pre-workout info.
     */
    private fun resetToStart() {
        timerHandler.removeCallbacks(countDown)
        stopAnimators()
        countDownTicks = 5
        firstStar = true
        hasPreWorkoutInfo = MPrograms.hasPreWorkoutInfo(this, mTrainingManager.id)
        if (hasPreWorkoutInfo) {
            binding.atSplashScreenL.visibility = View.VISIBLE
            binding.aTrainToolbarL.visibility = View.INVISIBLE
        }
        binding.atGroupCountDown.visibility = View.GONE
    }

    /**
     * justExit stops and finishes without saving. Otherwise only the first call gets past
     * stopPerformed. With saveData it saves, logs an event, opens TrainingDoneActivity and
     * finishes. Without it, a paused workout returns without finishing, and a running one is
     * paused and then finished.
     */
    fun saveAndExit(
        saveData: Boolean = false,
        needSoundComplete: Boolean = false,
        justExit: Boolean = false
    ) {
        if (justExit) {
            stopAll()
            stopPerformed = true
            super@TrainingActivity.finish()
            MUtils.overrideClose(this)
            return
        }
        if (!stopPerformed) {
            // The flag is set before any work, so even the early return below leaves later calls
            // with nothing to do.
            stopPerformed = true
            stopAll()
            if (needSoundComplete) mSounds.completed()
            if (saveData) {
                // From nextStep after the last step isExitBeforeEnd is false, giving save(true);
                // from the exit dialog it gives save(false).
                mTrainingManager.save(!isExitBeforeEnd)
                FALogEvent.activationFlowInWorkouts(this)
            } else {
                if (mTrainingManager.isPaused) return
                pause()
            }
            if (saveData) {
                TrainingDoneActivity.start(this)
            }
            super@TrainingActivity.finish()
            MUtils.overrideClose(this)
        }
    }

    /**
     * Redraws the current step with an empty timer and zero progress, so the paused screen shows
     * where the step begins.
     */
    private fun setPrimalData() {
        binding.atTimer.text = ""
        binding.atBProgress.setBDataL(mTrainingManager.bDataL)
        binding.atBProgress.setStep(mTrainingManager.currentStep)
        binding.atBProgress.stepProgress(0)
    }

    /**
     * Starts the manager's current step. It plays the step sound, updates the cycle indicator and
     * label, animates both instruction lines, sets the breathing-style icon, speaks the step,
     * loads it into the progress view and restarts timerStep from now. start(), resume and
     * nextStep() all go through here, so each step begins at zero progress.
     */
    private fun startBProgress() {
        mSounds.nextStep()

        // The cycle indicator is redrawn only when the cycle has changed.
        if (mTrainingManager.currentCircle != binding.atBProgressCycles.currentCycle) {
            binding.atBProgressCycles.setCurrentCyleData(mTrainingManager.currentCircle)
        }
        // currentCircle counts from zero, so circle 1 of 5 circles reads 2 / 5.
        binding.atCycleT.text =
            getString(R.string.cycle) + ": " + (mTrainingManager.currentCircle + 1) + " / " + mTrainingManager.circles.size
        val instructions = mTrainingManager.currentStepName
        // currentStepName must hold at least two entries: the main instruction and a second line.
        MUtils.animateTextChange(binding.atInstructions, instructions[0])
        MUtils.animateTextChange(binding.atInstructions2, instructions[1])
        val type = mTrainingManager.breatheWayStyle
        // Style 0 hides the icon; any other value is mapped to a drawable through
        // Enums.getBreatheWayIcon.
        if (type == 0) binding.atBreathType.visibility =
            View.INVISIBLE else {
            binding.atBreathType.visibility =
                View.VISIBLE
            binding.atBreathType.setImageResource(Enums.getBreatheWayIcon(type))
        }
        mSounds.speak(mTrainingManager.stepToSpeak)
        binding.atBProgress.setBDataL(mTrainingManager.bDataL)
        binding.atBProgress.setStep(mTrainingManager.currentStep)
        binding.atBProgress.stepProgress(0)
        timerStepStart = System.currentTimeMillis()
        timerHandler.postDelayed(timerStep, 0L)
    }

    /**
     * Passes the base context through LocaleHelper so this screen's resources follow the app's
     * chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Plays a 400 ms transition from the finished cycle's drawing to the next one, feeding 0..100
     * to the progress view. When it ends it clears the animator and calls nextStep(), which takes
     * its inTransition branch if the manager has set that flag.
     */
    private fun changeFrame() {
        binding.atBProgress.setBDataNextL(mTrainingManager.bDataL)
        drawProgressTransitionAnimator = ValueAnimator.ofInt(0, 100).apply {
            interpolator = DecelerateInterpolator()
            duration = 400L
            addUpdateListener {
                binding.atBProgress.setTransitionData(it.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Removes the listeners and nulls the field, so a later pause or stopAll()
                    // leaves this finished animator alone.
                    stopAnimators()
                    nextStep()
                }
            })
            start()
        }
    }

    /**
     * Called by timerStep when a step runs out and by changeFrame after its animation. If
     * inTransition is set, it only clears it and starts the current step without advancing.
     * Otherwise setNextStep() advances. true continues, first playing a transition animation if
     * the cycle change needs one. false ends the workout, which saves it as completed and exits.
     */
    fun nextStep() {
        if (mTrainingManager.inTransition) {
            mTrainingManager.inTransition = false
            startBProgress()
            return
        }
        if (mTrainingManager.setNextStep()) {
            if (mTrainingManager.isNeedCircleChangeTransition) changeFrame() else startBProgress()
        } else {
            FALogEvent.activationFlow3(this)
            saveAndExit(true, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aTrainToolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = ""
        // The manager reads its workout from the intent that the companion start() filled through
        // putExtra().
        mTrainingManager = MTrainingManagerExtended(this, intent)
        // a workout that has already progressed resumes without the countdown
        if (mTrainingManager.currentStep > 0) {
            firstStar = false
            continueWorkout = true
        } else if (mTrainingManager.currentCircle > 0) {
            firstStar = false
            continueWorkout = true
        } else if (mTrainingManager.timePassed > 0) {
            firstStar = false
            continueWorkout = true
        } else {
            // Only a fresh workout can show the splash; when pre-workout info exists it covers the
            // toolbar and the countdown until its start button is tapped.
            hasPreWorkoutInfo = MPrograms.hasPreWorkoutInfo(this, mTrainingManager.id)
            if (hasPreWorkoutInfo) {
                binding.atSplashScreenTitle.text = mTrainingManager.name
                binding.atSplashScreenText.text = MPrograms.getPreWorkoutInfo(this, mTrainingManager.id)
                binding.atSplashScreenL.visibility = View.VISIBLE
                binding.aTrainToolbarL.visibility = View.INVISIBLE
                binding.atGroupCountDown.visibility = View.GONE
            }
        }
        setBg()
        // Created before onResume, the first place that posts to it.
        timerHandler = Handler(Looper.getMainLooper())
        mSounds = MSounds(this, mTrainingManager.soundsSettings)
        // Ignored until start() has run, so the countdown and the splash cannot be paused.
        binding.atPause.setOnClickListener { if (trainingInited) pause() }
        binding.atTimeT.setOnClickListener {
            showTime =
                if (showTime == ShowTime.LEFT) ShowTime.PASSED else ShowTime.LEFT
        }
        // Hides the splash and either begins the countdown now or runs the tutorial first and
        // starts the countdown from its completion callback. mTutorial is assigned later in
        // onCreate but is read only when the button is tapped.
        binding.atSplashScreenStart.setOnClickListener {
            FALogEvent.activationFlow2(this)
            hasPreWorkoutInfo = false
            MUtilsAnim.hide(binding.atSplashScreenL)
            if (!mTutorial.isNeedToShowTutorial) {
                MUtilsAnim.show(binding.atGroupCountDown)
                startWorkoutAtFirst()
            } else {
                mTutorial.initTutorial(binding, mTrainingManager, object :
                    MTutorial.OnTutorialCompleted {
                    override fun isCompleted() {
                        startWorkoutAtFirst()
                    }
                })
            }
        }
        prepareView()
        mTutorial = MTutorial(this)
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_breath, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids an access exception if the property was never assigned.
        if (::mSounds.isInitialized) mSounds.release()
    }

    /**
     * The sounds item pauses a running workout and opens DialogTrainSounds. Its update() reloads
     * the sound profile, stores and saves it in the manager, then calls pause() to set the workout
     * running again. Home follows the same rules as the back-press callback in goBack().
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_breath_sounds) {
            if (!mTrainingManager.isPaused) pause()
            DialogTrainSounds(
                this,
                mSounds,
                object : DialogTrainSounds.DialogTrainSoundsListener {
                    override fun update() {
                        mSounds.updateSoundsProfile()
                        mTrainingManager.soundsSettings = mSounds.mSoundsProfile.prepareMusicProfile()
                        mTrainingManager.saveSoundProfile()
                        pause()
                    }
                }
            )
            return true
        } else if (id == android.R.id.home) {
            if (!trainingInited) {
                stopAll()
                stopPerformed = true
                super.finish()
                MUtils.overrideClose(this)
            } else {
                if (!mTrainingManager.isPaused) pause()
                DialogExitTrain(
                    this,
                    object : DialogExitTrain.DialogExitTrainResult {
                        override fun complete() {
                            isExitBeforeEnd = true
                            saveAndExit(true, true, !trainingInited)
                        }

                        override fun continueMe() {
                            pause()
                        }
                    }
                )
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after onCreate and on every return; invalid training data finishes at once with a
     * toast. On a fresh workout's first resume the countdown starts, unless the splash is waiting
     * for its button. A resumed workout skips the countdown and calls start(). Both flags are
     * cleared, so later resumes do neither.
     */
    override fun onResume() {
        super.onResume()
        if (!mTrainingManager.isTrainingDataOk) {
            MUtils.toast(this, getString(R.string.isTrainingDataOk))
            stopAll()
            stopPerformed = true
            super@TrainingActivity.finish()
            MUtils.overrideClose(this)
            return
        }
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
    }

    /**
     * Leaving before start() resets the countdown so it reruns on return. Leaving a running
     * workout pauses it, and onResume does not resume it, so it stays paused until the pause
     * button or a dialog resumes it.
     */
    override fun onStop() {
        super.onStop()
        if (!stopPerformed) {
            if (!trainingInited) {
                resetToStart()
                return
            }
            if (!mTrainingManager.isPaused) {
                pause()
            }
        }
    }

    fun setBg() {
        // imageId -1 means no background image; any other id loads the image with Glide and
        // switches the text and icon colors to the whiteAlways colors.
        if (mTrainingManager.imageId != -1) {
            Glide.with(binding.atBg).load(MPrograms.getBg(mTrainingManager.imageId)).into(binding.atBg)
            binding.atSplashScreenTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.whiteAlways
                )
            )
            binding.atSplashScreenTextT.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.whiteAlways
                )
            )
            binding.atSplashScreenText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.whiteAlways2
                )
            )
            binding.atCountDownText.setTextColor(ContextCompat.getColor(this, R.color.whiteAlways))
            binding.atInstructions.setTextColor(ContextCompat.getColor(this, R.color.whiteAlways))
            binding.atTimer.setTextColor(ContextCompat.getColor(this, R.color.whiteAlways))
            binding.atCycleT.setTextColor(ContextCompat.getColor(this, R.color.whiteAlways))
            binding.atTimeT.setTextColor(ContextCompat.getColor(this, R.color.whiteAlways))
            binding.atInstructions2.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.whiteAlways2
                )
            )
            binding.atBreathType.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.whiteAlways2
                )
            )
        }
    }

    /**
     * Entry point after the countdown and for a resumed workout. It marks the training as inited,
     * swaps the splash and countdown for the working views, and resets the manager's start time.
     * It then begins the current step and starts the clock and the music.
     */
    fun start() {
        trainingInited = true
        binding.atSplashScreenL.visibility = View.GONE
        binding.aTrainToolbarL.visibility = View.VISIBLE
        binding.atGroupCountDown.visibility = View.GONE
        binding.atGroupWorking.visibility = View.VISIBLE

        mTrainingManager.setStartTime()
        startBProgress()
        timerHandler.postDelayed(totalTime, 0L)
        mSounds.musicInit()
    }

    /**
     * Drives the countdown ring from 0 to 200 over one second on an accelerating curve; the field
     * is cleared on end so stopAnimators() only cancels a ring still running.
     */
    fun startCountDown() {
        binding.atCountDownProcess.setProgressMe(0)
        countDownAnimator = ValueAnimator.ofInt(0, 200).apply {
            interpolator = AccelerateInterpolator()
            duration = 1000L
            addUpdateListener {
                binding.atCountDownProcess.setProgressMe(it.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    countDownAnimator = null
                }
            })
            start()
        }
    }

    /**
     * Shows the cycle label and the full workout length, records countStart and posts countDown
     * after 100 ms; countDown measures its 5000 ms limit from countStart.
     */
    fun startWorkoutAtFirst() {
        binding.atCycleT.text =
            getString(R.string.cycle) + ": " + (mTrainingManager.currentCircle + 1) + " / " + mTrainingManager.circles.size
        binding.atTimeT.text = MUtils.getTimeWrite(mTrainingManager.length)
        countStart = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 100L)
    }

    /**
     * Cancels animators, stops all sounds and removes all three Runnables; every finishing path
     * calls this before finish().
     */
    fun stopAll() {
        stopAnimators()
        mSounds.stopAll()
        timerHandler.removeCallbacks(totalTime)
        timerHandler.removeCallbacks(countDown)
        timerHandler.removeCallbacks(timerStep)
    }

    /**
     * Listeners are removed before cancel() because cancel() still delivers onAnimationEnd, which
     * in changeFrame's listener would call nextStep().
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

    companion object {
        /**
         * Builds a manager for workout wId only to write its data into the intent; the activity
         * builds its own manager from those extras in onCreate.
         */
        fun start(activity: Activity, wId: Int) {
            val mTrainingManager = MTrainingManagerExtended(activity, wId)
            val intent = Intent(activity, TrainingActivity::class.java)
            mTrainingManager.putExtra(intent)
            activity.startActivity(intent)
            MUtils.overrideOpen(activity)
        }
    }
}
