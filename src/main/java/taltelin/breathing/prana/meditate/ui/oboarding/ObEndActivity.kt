/*
 * Shows the final onboarding screen: a ten-second count from 0 to 100 with changing status text
 * and a pulsing image, then a summary built from the goals, session frequency and times-a-day
 * values carried in the launching intent. The companion start method packs those values into
 * extras, and setPlanReady reads them back once the count ends. The wasProgressInited flag picks
 * the state in onResume: onPause cancels the animator and strips its listeners, so resuming before
 * the end reruns the count from zero, while resuming after it redraws the summary directly.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.databinding.ActivityObEndBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MUtils

class ObEndActivity : AppCompatActivity() {

    /**
     * One animator serves the whole activity; setPlanPrepare attaches its listeners and
     * onPause/onDestroy remove them, so each start runs with a single set.
     */
    private var valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)
    private lateinit var binding: ActivityObEndBinding

    companion object {
        private const val KEY_goals = "keygoals"
        private const val KEY_timeFreq = "keytimeFreq"
        private const val KEY_timesADay = "keytimesADay"

        fun start(activity: Activity, timeFreq: Int, timesADay: Int, goals: List<Int>) {
            val intent = Intent(activity, ObEndActivity::class.java)
            intent.putExtra(KEY_timeFreq, timeFreq)
            intent.putExtra(KEY_timesADay, timesADay)
            // Goals travel as one space-separated string, for example [2, 5] becomes "2 5", and
            // setPlanReady splits it back into numbers.
            intent.putExtra(KEY_goals, goals.joinToString(" "))
            activity.startActivity(intent)
            MUtils.overrideOpen(activity)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    private fun goBack() {
        // Keeps the button above the system bars: its bottom margin becomes the bottom inset plus
        // 16 dp, recomputed whenever insets change, and the insets are passed on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.obEndNext)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val lp = v.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = systemBars.bottom + MUtils.getDp(16)
            v.layoutParams = lp
            insets
        }
        binding.obEndNext.setOnClickListener {
            next()
        }
        // Back behaves like the button, so leaving by either route logs completion before
        // finishing.
        onBackPressedDispatcher.addCallback(this) {
            next()
        }
    }

    fun next() {
        FALogEvent.logEventObCompleted(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityObEndBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)

        valueAnimator.duration = 10000
        binding.obEndCountdown.setModeWithData(false, 0, 100)

        val sex = MParameters.getSex(this)
        binding.obPerson.setImageResource(if (sex) R.drawable.obsendmale else R.drawable.obsendfemale)
        goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        valueAnimator.removeAllListeners()
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
        with(MUtils) { binding.obEndImg.stopPulseAnimation() }
    }

    /**
     * Listeners are removed before cancel, so the cancel does not reach onAnimationEnd and a
     * paused count never shows the summary; onResume starts it again from 0.
     */
    override fun onPause() {
        super.onPause()
        valueAnimator.removeAllListeners()
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
        with(MUtils) { binding.obEndImg.stopPulseAnimation() }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only in setPlanReady, so it stays false until a count has reached 100.
        if (!wasProgressInited) setPlanPrepare()
        else setPlanReady()
    }

    private var wasProgressInited = false
    private fun setPlanPrepare() {
        binding.obEndNext.visibility = View.GONE
        binding.obEndNextLayer.visibility = View.GONE
        binding.obEndPrepare.visibility = View.VISIBLE
        binding.obEndReady.visibility = View.GONE
        with(MUtils) { binding.obEndImg.startPulseAnimation(0f, 3500) }
        valueAnimator.addUpdateListener {
            binding.obEndProgressNumber.text = "${it.animatedValue}%"
            val v = it.animatedValue as Int

            binding.obEndCountdown.progress = v
            // Swap the status text at fixed progress steps
            when (v) {
                // The text changes only on frames whose value equals one of these steps exactly;
                // values between steps keep the last text.
                0 -> binding.obEndGoals.text = getString(R.string.ob13Screen1Text1)
                15 -> binding.obEndGoals.text = getString(R.string.ob13Screen1Text2)
                35 -> binding.obEndGoals.text = getString(R.string.ob13Screen1Text3)
                55 -> binding.obEndGoals.text = getString(R.string.ob13Screen1Text4)
                70 -> binding.obEndGoals.text = getString(R.string.ob13Screen1Text5)
                85 -> binding.obEndGoals.text = getString(R.string.ob13Screen1Text6)
            }
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Only a run whose final value is 100 switches to the summary.
                if (valueAnimator.animatedValue == 100) setPlanReady()
            }
        })
        valueAnimator.start()
    }

    private fun setPlanReady() {
        wasProgressInited = true
        with(MUtils) { binding.obEndImg.stopPulseAnimation() }
        binding.obEndNext.visibility = View.VISIBLE
        binding.obEndNextLayer.visibility = View.VISIBLE
        binding.obEndPrepare.visibility = View.GONE
        binding.obEndReady.visibility = View.VISIBLE
        // A missing extra yields "", which splits to [""] and maps to [0]; any non-numeric token
        // also becomes 0.
        val string1 = intent?.extras?.getString(KEY_goals) ?: ""
        val goals = string1.split(" ").map { it.toIntOrNull() ?: 0 }
        binding.obEndProsL13.text = ObFragment1.getGoalsText(this, goals)
        // When extras exist but lack the key, getInt returns 0 rather than the ?: 2 default, and a
        // value outside 1..3 leaves this text as laid out.
        val timeFreq = intent?.extras?.getInt(KEY_timeFreq) ?: 2
        when (timeFreq) {
            1 -> binding.obEndProsL23.text = getString(R.string.ob13Screen2Goal2V1)
            2 -> binding.obEndProsL23.text = getString(R.string.ob13Screen2Goal2V2)
            3 -> binding.obEndProsL23.text = getString(R.string.ob13Screen2Goal2V3)
        }
        // Same defaulting as timeFreq: 2 only when there are no extras, 0 for a missing key, and
        // no text change outside 1..3.
        val timesADay = intent?.extras?.getInt(KEY_timesADay) ?: 2
        when (timesADay) {
            1 -> binding.obEndProsL33.text = getString(R.string.ob13Screen2Goal3V1)
            2 -> binding.obEndProsL33.text = getString(R.string.ob13Screen2Goal3V2)
            3 -> binding.obEndProsL33.text = getString(R.string.ob13Screen2Goal3V3)
        }
    }
}
