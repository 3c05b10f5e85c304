/*
 * Shows an info sequence as a slideshow that advances by itself. Swiping is off, so pages change
 * only through the timer and taps. Each page selection starts a fresh ValueAnimator that fills the
 * progress bar over mInfo.animateTime. Alongside it, a one-second countdown on the main-thread
 * handler moves to the next page once that time has passed. Pressing a page pauses both; releasing
 * resumes them after a hold, or steps forward or back on a quick tap. Seconds already spent on a
 * page carry over in secStepPassedBefore across pauses.
 */
package taltelin.breathing.prana.meditate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import taltelin.breathing.prana.meditate.classes.info.MInfo
import taltelin.breathing.prana.meditate.classes.info.MInfoAdapter
import taltelin.breathing.prana.meditate.databinding.ActivityInfoViewBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class InfoViewActivity : AppCompatActivity() {

    companion object {
        const val INFO_ID = "INFO_ID"

        /**
         * Puts infoId into the intent as the INFO_ID extra, starts the activity, then applies the
         * MUtils opening transition to the caller.
         */
        fun start(activity: Activity, infoId: Int) {
            val i = Intent(activity, InfoViewActivity::class.java)
            i.putExtra(INFO_ID, infoId)
            activity.startActivity(i)
            MUtils.overrideOpen(activity)
        }

    }

    private lateinit var binding: ActivityInfoViewBinding
    lateinit var mInfo: MInfo
    private var drawProgressAnimator: ValueAnimator? = null
    /**
     * Wall-clock start of the current timing segment. Every resume point resets it, so time spent
     * paused is not counted.
     */
    var stepStarted: Long = 0
    /**
     * Whole seconds spent on the current page, including earlier segments. Any fraction of a
     * second is dropped when it is saved at a pause.
     */
    var secStepPassed = 0
    /**
     * Set by longPressedRunnable once a finger has stayed down for 1000 ms. The next ACTION_UP
     * then counts as the end of a hold, not a tap.
     */
    private var isLongPressHandlerActivated = false
    var secStepPassedBefore = 0
    lateinit var timerHandler: Handler
    private val longPressHandler = Handler(Looper.getMainLooper())
    private var longPressedRunnable = Runnable {
        isLongPressHandlerActivated = true
    }

    // Ticks every second and moves to the next page once the page's animation time has elapsed
    private var countDown = object : Runnable {
        override fun run() {
            // Example: the segment began 2500 ms ago and secStepPassedBefore is 3, so the total is
            // 5500 ms and secStepPassed is 5. With an animateTime of 5000, the page advances.
            val millisSinceSelect =
                System.currentTimeMillis() - stepStarted + secStepPassedBefore * 1000
            secStepPassed = (millisSinceSelect / 1000).toInt()
            if (millisSinceSelect > mInfo.animateTime) {
                timerHandler.removeCallbacks(this)
                // On the last page nextPage does not move and does not repost, so the countdown
                // stops there.
                nextPage()
            } else {
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    fun animate() {
        // Drives the bar from 0 to 100 at a steady rate over animateTime. When it ends,
        // stopAnimator nulls the reference, so later pause and resume calls do nothing.
        val anim = ValueAnimator.ofInt(0, 100)
        drawProgressAnimator = anim
        anim.interpolator = LinearInterpolator()
        anim.duration = mInfo.animateTime
        anim.addUpdateListener { animation ->
            binding.aivProgress.setCurrentStepProgressValue(
                animation.animatedValue as Int
            )
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stopAnimator()
            }
        })
        anim.start()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        supportActionBar?.hide()

        // The fallback of 1 applies only when the intent or its extras are null. Extras without
        // INFO_ID give getInt's default of 0.
        mInfo = MInfo(this, intent?.extras?.getInt(INFO_ID) ?: 1)

        binding.aivVP.adapter = MInfoAdapter(this, mInfo, object : MInfoAdapter.OnTouchListener {
            override fun listen(event: MotionEvent) {
                onTouchMe(event)
            }
        })
        binding.aivVP.isUserInputEnabled = false
        binding.aivClose.setOnClickListener {
            finish()
        }

        timerHandler = Handler(Looper.getMainLooper())
        // Locked info shows the premium view and hides the FAQ button.
        if (mInfo.isLocked) {
            binding.aivPremium.visibility = View.VISIBLE
            binding.aivFaq.visibility = View.GONE
        }
        binding.aivProgress.setStepsTotal(mInfo.size)

        binding.aivFaq.setOnClickListener {
            binding.aivFaqP.visibility = View.VISIBLE
            // Opening the FAQ panel pauses only the progress animator. The OK button resumes it.
            drawProgressAnimator?.pause()
        }
        binding.aivFaqOk.setOnClickListener {
            binding.aivFaqP.visibility = View.GONE
            drawProgressAnimator?.resume()
        }
        binding.aivVP.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The old animator is stopped first, so only one animator drives the bar. The step
                // status is 1-based.
                stopAnimator()
                binding.aivProgress.setCurrentStepStatus(position + 1)
                animate()
            }
        })
        goBack()
    }

    private fun goBack() {
        // The callback is added disabled, so back presses get the default handling.
        onBackPressedDispatcher.addCallback(this, false) {
            finish()
        }
    }

    fun stopAnimator() {
        // Listeners are removed before cancel(). Otherwise cancel would fire onAnimationEnd, which
        // calls this method again.
        drawProgressAnimator?.removeAllListeners()
        drawProgressAnimator?.cancel()
        drawProgressAnimator = null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAnimator()
    }

    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onResume() {
        super.onResume()
        stepStarted = System.currentTimeMillis()
        // The countdown is posted 100 ms after resume. It adds secStepPassedBefore, which onStop
        // saved, so a page that was left part way does not start over.
        timerHandler.postDelayed(countDown, 100)
        drawProgressAnimator?.resume()
    }

    override fun onStop() {
        super.onStop()
        timerHandler.removeCallbacks(countDown)
        secStepPassedBefore = secStepPassed
        drawProgressAnimator?.pause()
    }

    fun nextPage() {
        // The carried seconds are cleared even when the pager is already on the last page. The
        // countdown restarts only if the page actually moved, and the page-change callback
        // restarts the animator.
        secStepPassedBefore = 0
        if (nextPage(binding.aivVP)) {
            stepStarted = System.currentTimeMillis()
            timerHandler.postDelayed(countDown, 0)
        }
    }

    fun onTouchMe(event: MotionEvent) {
        // Only the width is used, to split the screen into left and right halves.
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.apply {
                getRealMetrics(metrics)
            }
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            val xCoord = event.x.toInt()
            // Release cancels a hold that has not reached 1000 ms yet.
            longPressHandler.removeCallbacks(longPressedRunnable)
            if (isLongPressHandlerActivated) {
                isLongPressHandlerActivated = false
                drawProgressAnimator?.resume()
                stepStarted = System.currentTimeMillis()
                // After a hold, timing continues on the same page with the saved seconds.
                timerHandler.postDelayed(countDown, 0)
            } else {
                // A tap on the right half goes forward and a tap on the left half goes back. At
                // either end the animator resumes on the current page, and on the first page the
                // countdown starts again.
                if (xCoord > metrics.widthPixels / 2) {
                    if (!nextPage(binding.aivVP))
                        drawProgressAnimator?.resume()
                    else resumeTimer()
                } else {
                    if (!previousPage(binding.aivVP)) {
                        drawProgressAnimator?.resume()
                        stepStarted = System.currentTimeMillis()
                        timerHandler.postDelayed(countDown, 0)
                    } else resumeTimer()
                }
            }
        }
        // On press, both timers pause and the elapsed seconds are saved. The long-press check is
        // armed for 1000 ms.
        if (event.action == MotionEvent.ACTION_DOWN) {
            drawProgressAnimator?.pause()
            timerHandler.removeCallbacks(countDown)
            secStepPassedBefore = secStepPassed
            longPressHandler.postDelayed(longPressedRunnable, 1000)
        }
    }

    private fun resumeTimer() {
        // Used after a tap has changed the page. It zeroes the carried seconds and removes any
        // queued countdown before posting, so only one chain of countdown callbacks runs.
        secStepPassedBefore = 0
        stepStarted = System.currentTimeMillis()
        timerHandler.removeCallbacks(countDown)
        timerHandler.postDelayed(countDown, 0)
    }

    private fun nextPage(pager: ViewPager2, smoothScroll: Boolean = true): Boolean {
        // Example: with itemCount 4 and currentItem 3, the test 4 < 4 fails and false is returned.
        // A null adapter counts as 0 items.
        if (pager.currentItem + 1 < (pager.adapter?.itemCount ?: 0)) {
            pager.setCurrentItem(pager.currentItem + 1, smoothScroll)
            return true
        }
        return false
    }

    private fun previousPage(pager: ViewPager2, smoothScroll: Boolean = true): Boolean {
        // On the first page the index would drop to -1, so the pager stays put and false is
        // returned.
        if (pager.currentItem - 1 >= 0) {
            pager.setCurrentItem(pager.currentItem - 1, smoothScroll)
            return true
        }
        return false
    }
}
