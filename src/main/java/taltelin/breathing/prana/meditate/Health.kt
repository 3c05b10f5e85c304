/*
 * Runs a four-phase timed breathing exercise (inhale, first hold, exhale, second hold), driven by
 * taps on the start button or the progress view. Each tap calls nextStep, which records the
 * seconds shown by the per-second timer loop into MHealth, moves to the next phase and restarts
 * that loop. After the last phase the values are saved and HealthEnd is opened. closeAll returns
 * the screen to idle and runs from onStop, finish, back and destroy, so a session that is left
 * always restarts from the beginning.
 */
package taltelin.breathing.prana.meditate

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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.training.MSounds
import taltelin.breathing.prana.meditate.databinding.ActivityHealthBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper

class Health : AppCompatActivity() {
  private lateinit var    binding: ActivityHealthBinding
    /**
     * -1 means idle; 0 to 3 are the inhale, first hold, exhale and second hold phases that
     * nextStep steps through in order.
     */
    private var currentStep: Int = -1
    private lateinit var mHealth: MHealth
    private lateinit var mSounds: MSounds
    lateinit var timerHandler: Handler
    /**
     * Wall-clock time in milliseconds when the current phase began; nextStep resets it before
     * choosing a branch.
     */
    var stepStart: Long = 0
    /**
     * Whole seconds since stepStart, as of the last tick. nextStep reads it before the loop runs
     * again, so it still holds the phase that is ending: a tap 7.6 s into the inhale, after the
     * tick near 7 s, stores breatheIn = 7.
     */
    var timePassed: Int = 0
    /**
     * Can run several times on one exit (finish, then onStop and onDestroy), and each call leaves
     * the state idle.
     */
    private fun closeAll() {
        mSounds.stopAll()
        timerHandler.removeCallbacks(totalTime)
        currentStep = -1
        binding.ahProgress.indicateStep(-1)
    }

    // Updates the seconds counter of the current step and ticks the metronome once per second
    private val totalTime: Runnable = object : Runnable {
        override fun run() {
            timePassed = ((System.currentTimeMillis() - stepStart) / 1000).toInt()
            binding.ahTimer.text = String.format("%02d", timePassed)
            mSounds.metronome()
            // Reposts itself every second, so the loop stops only when removeCallbacks is called.
            timerHandler.postDelayed(this, 1000)
        }
    }

    private fun nextStep() {
        stepStart = System.currentTimeMillis()
        when (currentStep) {
            -1 -> {
                binding.ahStart.text = getString(R.string.nextButton)
                binding.ahInstructions.text = getString(R.string.bretheInhale)
                binding.ahComments.text = getString(R.string.ahComments1)
                mSounds.musicInit()
                currentStep = 0
                binding.ahProgress.indicateStep(currentStep)
                // A zero delay shows 00 and sounds the metronome as soon as the inhale begins.
                timerHandler.postDelayed(totalTime, 0)
            }
            0 -> {
                binding.ahInstructions.text = getString(R.string.breatheDelay1)
                binding.ahComments.text = getString(R.string.ahComments2)
                mSounds.nextStep()
                currentStep = 1
                // timePassed is read before the loop restarts, so it still holds the inhale
                // length.
                mHealth.breatheIn = timePassed
                binding.ahProgress.indicateStep(currentStep)
                // Removing and reposting restarts the loop in step with the new stepStart. Without
                // the removal, a second loop would run next to the first.
                timerHandler.removeCallbacks(totalTime)
                timerHandler.postDelayed(totalTime, 0)
            }
            1 -> {
                binding.ahInstructions.text = getString(R.string.breatheExhale)
                binding.ahComments.text = getString(R.string.ahComments3)
                mSounds.nextStep()
                currentStep = 2
                mHealth.delay1 = timePassed
                binding.ahProgress.indicateStep(currentStep)
                timerHandler.removeCallbacks(totalTime)
                timerHandler.postDelayed(totalTime, 0)
            }
            2 -> {
                binding.ahInstructions.text = getString(R.string.breatheDelay2)
                binding.ahComments.text = getString(R.string.ahComments4)
                // The next tap ends the session, so the button is relabelled.
                binding.ahStart.text = getString(R.string.finish)
                mSounds.nextStep()
                currentStep = 3
                mHealth.breatheOut = timePassed
                binding.ahProgress.indicateStep(currentStep)
                timerHandler.removeCallbacks(totalTime)
                timerHandler.postDelayed(totalTime, 0)
            }
            3 -> {
                mSounds.completed()
                mHealth.delay2 = timePassed
                // finish, called inside saveAndExit, runs closeAll, which stops the timer and the
                // sounds.
                saveAndExit()
            }
        }
    }

    private fun prepareData() {
        binding.ahStart.text = getString(R.string.start)
        binding.ahInstructions.text = ""
        binding.ahTimer.text = getString(R.string.get_ready)
        binding.ahComments.text = getString(R.string.ahComments0)
    }

    private fun saveAndExit() {
        mHealth.save()
        HealthEnd.start(this)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // After onStop has reset the step to -1, this restores the idle labels, so coming back
        // shows the exercise from its start.
        prepareData()
    }

    override fun onStop() {
        super.onStop()
        closeAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before Android R, fullscreen layout is requested through the legacy flags, set before
        // super.onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT


        super.onCreate(savedInstanceState)
        binding = ActivityHealthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // The controller comes from the root view after setContentView and may be null, so it
            // is only used through safe calls.
            val insetsController = binding.root.windowInsetsController
            insetsController?.let {
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            insetsController?.hide(WindowInsets.Type.systemBars())
        }
        supportActionBar?.hide()

        timerHandler = Handler(Looper.getMainLooper())
        mHealth = MHealth(this)
        mSounds = MSounds(this, "")
        binding.ahBg.setImageResource(MPrograms.getHealthBg(this))
        binding.ahStart.setOnClickListener { nextStep() }
        // Closing goes through the overridden finish, which also stops the timer and the sounds.
        binding.ahClose.setOnClickListener { finish() }
        // Tapping the progress view advances the phase just as the start button does.
        binding.ahProgress.setOnClickListener { nextStep() }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun finish() {
        super.finish()
        closeAll()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeAll()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Health::class.java))
        }
    }
}
