/*
 * Guides the user through a four-phase breath measurement: inhale, first hold, exhale and second
 * hold. Each press of the start button or the progress view calls nextStep. That call stamps
 * stepStart, swaps the texts, advances currentStep and restarts the totalTime runnable on a
 * main-thread handler. The runnable writes whole elapsed seconds into timePassed once a second.
 * When a phase is left, the latest timePassed is stored in the matching MHealth field; after the
 * fourth phase the data is saved and the end screen opens. closeAll stops sound and the ticker and
 * resets the step to -1, so stopping or finishing the screen abandons a run in progress.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.training.MSounds
import taltelin.breathing.prana.meditate.databinding.ActivityHealthBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class HealthActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHealthBinding

    private lateinit var mHealth: MHealth
    private lateinit var mSounds: MSounds

    /**
     * Wall-clock milliseconds at which the current phase began; set at the top of every nextStep
     * call, before the step switch.
     */
    var stepStart: Long = 0
    /**
     * Whole seconds elapsed in the current phase as of the last tick; because it is only updated
     * by the ticker, the value stored when a phase ends can trail the true time by up to a second.
     */
    var timePassed: Int = 0

    lateinit var timerHandler: Handler

    /**
     * Called from finish, onStop and onDestroy, so it may run more than once; each call leaves the
     * screen at step -1, so the next press starts a new run from the inhale phase.
     */
    private fun closeAll() {
        mSounds.stopAll()
        timerHandler.removeCallbacks(totalTime)
        currentStep = -1
        binding.ahProgress.indicateStep(3)
    }

    override fun finish() {
        super.finish()
        closeAll()
        MUtils.overrideClose(this)
    }

    private fun goBack() {
        // The callback is registered disabled, so while it stays disabled a back press falls
        // through to the default handling.
        onBackPressedDispatcher.addCallback(this, false) { closeAll() }
    }

    private fun nextStep() {
        stepStart = System.currentTimeMillis()
        // Step -1 is idle and steps 0 to 3 are the four phases; each phase branch stores the
        // duration of the phase it is leaving.
        when (currentStep) {
            -1 -> {
                binding.ahStart.setText(getString(R.string.nextButton))
                binding.ahInstructions.setText(getString(R.string.bretheInhale))
                binding.ahComments.setText(getString(R.string.ahComments1))
                mSounds.musicInit()
                currentStep = 0
                binding.ahProgress.indicateStep(currentStep)
                // Posting with no delay makes the first tick run at once, so the counter shows 00
                // as soon as the run starts.
                timerHandler.postDelayed(totalTime, 0)
            }
            0 -> {
                binding.ahInstructions.setText(getString(R.string.breatheDelay1))
                binding.ahComments.setText(getString(R.string.ahComments2))
                mSounds.nextStep()
                currentStep = 1
                binding.ahProgress.indicateStep(currentStep)
                mHealth.breatheIn = timePassed
                // Removing the pending tick before reposting keeps a single ticker loop; without
                // it each press would add another loop and multiply the metronome calls.
                timerHandler.removeCallbacks(totalTime)
                timerHandler.postDelayed(totalTime, 0)
            }
            1 -> {
                binding.ahInstructions.setText(getString(R.string.breatheExhale))
                binding.ahComments.setText(getString(R.string.ahComments3))
                mSounds.nextStep()
                currentStep = 2
                binding.ahProgress.indicateStep(currentStep)
                mHealth.delay1 = timePassed
                timerHandler.removeCallbacks(totalTime)
                timerHandler.postDelayed(totalTime, 0)
            }
            2 -> {
                binding.ahInstructions.setText(getString(R.string.breatheDelay2))
                binding.ahComments.setText(getString(R.string.ahComments4))
                binding.ahStart.setText(getString(R.string.finish))
                mSounds.nextStep()
                currentStep = 3
                binding.ahProgress.indicateStep(currentStep)
                mHealth.breatheOut = timePassed
                timerHandler.removeCallbacks(totalTime)
                timerHandler.postDelayed(totalTime, 0)
            }
            3 -> {
                // The ticker is not removed here; finish inside saveAndExit runs closeAll, which
                // stops it.
                mSounds.completed()
                mHealth.delay2 = timePassed
                saveAndExit()
            }
        }
    }

    private fun prepareData() {
        binding.ahStart.setText(getString(R.string.start))
        binding.ahInstructions.setText(getString(R.string.get_ready))
        binding.ahTimer.text = ""
        binding.ahComments.setText(getString(R.string.ahComments0))
    }

    /**
     * Save
     */
    private fun saveAndExit() {
        mHealth.save()
        HealthEndActivity.start(this)
        finish()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onStart() {
        super.onStart()
        // Runs on each return to the foreground, restoring the idle texts to match the step -1
        // that closeAll set in onStop.
        prepareData()
    }

    override fun onStop() {
        super.onStop()
        closeAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aHealthToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""

        timerHandler = Handler(Looper.getMainLooper())
        mHealth = MHealth(this)
        mSounds = MSounds(this, "")
        binding.ahStart.setOnClickListener { nextStep() }
        binding.ahProgress.setOnClickListener { nextStep() }
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_health, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        closeAll()
        // closeAll only stops playback; release is called only here, when the activity is
        // destroyed.
        mSounds.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_health_close -> {
                finish();true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * -1 before a run starts, 0 to 3 during the four phases.
     */
    private var currentStep: Int = -1

    // Updates the seconds counter and ticks the metronome every second
    private val totalTime: Runnable = object : Runnable {
        override fun run() {
            // Example: with stepStart at 10,000 ms and now at 12,700 ms, 2700 / 1000 gives 2,
            // shown as "02"; values over 99 print in full, such as "125".
            timePassed = ((System.currentTimeMillis() - stepStart) / 1000).toInt()
            binding.ahTimer.text = String.format("%02d", timePassed)
            mSounds.metronome()
            // Reposts itself every second until closeAll or a phase change removes it; since each
            // tick recomputes from stepStart, scheduling delays do not add up in the shown count.
            timerHandler.postDelayed(this, 1000)
        }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, HealthActivity::class.java)
            activity.startActivity(intent)
            MUtils.overrideOpen(activity)
        }
    }

}
