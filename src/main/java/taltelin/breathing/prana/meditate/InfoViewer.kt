/*
 * Shows a set of info pages in a ViewPager2 that advance on their own. Each page is timed twice: a
 * countdown runnable on a main-thread handler, and a 0–100 progress animation, both lasting
 * mInfo.animateTime. Swiping is off, so pages change only through the countdown or through touches
 * that the adapter's pages forward to onTouchMe. A press pauses both the timer and the animation,
 * and the release either resumes them or turns the page. secStepPassed, secStepPassedBefore and
 * stepStarted hold the elapsed time across these pauses and across onStop/onResume.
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
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import taltelin.breathing.prana.meditate.classes.ads.Ads
import taltelin.breathing.prana.meditate.classes.info.MInfo
import taltelin.breathing.prana.meditate.classes.info.MInfoAdapter
import taltelin.breathing.prana.meditate.databinding.ActivityInfoViewerBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper

class InfoViewer : AppCompatActivity() {
    lateinit var ads: Ads
    private var drawProgressAnimator: ValueAnimator? = null
    private var isLongPressHandlerActivated = false
    lateinit var mInfo: MInfo
    private lateinit var binding: ActivityInfoViewerBinding
    /**
     * Whole seconds elapsed on the current page, as computed by the latest countDown tick.
     */
    var secStepPassed = 0
    /**
     * Seconds saved when timing paused; countDown adds them back after stepStarted is reset.
     */
    var secStepPassedBefore = 0
    var stepStarted: Long = 0
    lateinit var timerHandler: Handler
    private val longPressHandler = Handler(Looper.getMainLooper())

    /**
     * Runs 1000 ms after ACTION_DOWN unless the release cancels it first; when set, the release
     * counts as the end of a hold rather than a tap.
     */
    private var longPressedRunnable = Runnable {
        isLongPressHandlerActivated = true
    }

    /**
     * Returns false on the last page so callers know nothing changed; with itemCount 5 and
     * currentItem 4, 5 < 5 fails. A null adapter counts as zero items.
     */
    private fun nextPage(pager: ViewPager2, smoothScroll: Boolean = true): Boolean {
        if (pager.currentItem + 1 < (pager.adapter?.itemCount ?: 0)) {
            pager.setCurrentItem((pager.currentItem + 1), smoothScroll)
            return true
        }
        return false
    }

    private fun previousPage(pager: ViewPager2, smoothScroll: Boolean = true): Boolean {
        if (pager.currentItem - 1 >= 0) {
            pager.setCurrentItem(pager.currentItem - 1, smoothScroll)
            return true
        }
        return false
    }

    /**
     * A new page times from zero, so the saved seconds are cleared, and any pending tick is
     * removed before posting so only one countdown chain runs.
     */
    private fun resumeTimer() {
        secStepPassedBefore = 0
        stepStarted = System.currentTimeMillis()
        timerHandler.removeCallbacks(countDown)
        timerHandler.postDelayed(countDown, 0)
    }

    fun animate() {
        // This animator and countDown share only the duration, so every pause or resume of one is
        // paired by hand with the other.
        drawProgressAnimator = ValueAnimator.ofInt(0, 100).also { animator ->
            animator.interpolator = LinearInterpolator()
            animator.duration = mInfo.animateTime
            animator.addUpdateListener {
                binding.aivProgress.setCurrentStepProgressValue(it.animatedValue as Int)
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Drops the finished animator, so later pause and resume calls do nothing
                    // until the next page calls animate().
                    stopAnimator()
                }
            })
            animator.start()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        // The ad is shown after the activity is finished, and the exit slide mirrors the one used
        // in start().
        ads.show()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * Called by countDown when time runs out; on the last page no tick is reposted, so timing
     * stops there.
     */
    fun nextPage() {
        secStepPassedBefore = 0
        if (nextPage(binding.aivVP)) {
            stepStarted = System.currentTimeMillis()
            timerHandler.postDelayed(countDown, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window setup comes before super.onCreate, because supportRequestWindowFeature must run
        // before any content is set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityInfoViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // A missing extra falls back to info id 1.
        mInfo = MInfo(this, intent.extras?.getInt(INFO_ID) ?: 1)
        binding.aivVP.adapter = MInfoAdapter(this, mInfo, object : MInfoAdapter.OnTouchListener {
            override fun listen(evemt: MotionEvent) {
                onTouchMe(evemt)
            }
        })
        // Swiping is disabled, so the page changes only in onTouchMe or nextPage().
        binding.aivVP.isUserInputEnabled = false
        binding.aivClose.setOnClickListener {
            finish()
        }
        timerHandler = Handler(Looper.getMainLooper())

        if (mInfo.isLocked) {
            binding.aivPremium.visibility = View.VISIBLE
            binding.aivFaq.visibility = View.GONE
        }
        binding.aivProgress.setStepsTotal(mInfo.size)

        binding.aivFaq.setOnClickListener {
            binding.aivFaqP.visibility = View.VISIBLE
            // Only the progress animation pauses while the FAQ panel is open.
            drawProgressAnimator?.pause()
        }
        binding.aivFaqOk.setOnClickListener {
            binding.aivFaqP.visibility = View.GONE
            drawProgressAnimator?.resume()
        }

        binding.aivVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                stopAnimator()
                // The progress view counts steps from 1, while pager positions start at 0.
                binding.aivProgress.setCurrentStepStatus(position + 1)
                animate()
            }
        })
        ads = Ads(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        stopAnimator()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timing segment. With secStepPassedBefore saved in onStop, a page stopped
        // when 3 whole seconds had been counted resumes from 3000 ms.
        stepStarted = System.currentTimeMillis()
        drawProgressAnimator?.resume()
        timerHandler.postDelayed(countDown, 100)
    }

    override fun onStop() {
        super.onStop()
        timerHandler.removeCallbacks(countDown)
        secStepPassedBefore = secStepPassed
        drawProgressAnimator?.pause()
    }

    // Ticks once a second and moves to the next page when the step's time is up
    private var countDown: Runnable = object : Runnable {
        override fun run() {
            // Example: animateTime 5000, 2 saved seconds and 3500 ms since stepStarted give 5500,
            // which is over 5000, so the page moves on. Otherwise the check repeats a second
            // later.
            val millis = System.currentTimeMillis() - stepStarted
            val addition = secStepPassedBefore * 1000
            val millisPassed = millis + addition
            secStepPassed = (millisPassed / 1000).toInt()
            if (millisPassed > mInfo.animateTime) {
                timerHandler.removeCallbacks(this)
                nextPage()
            } else {
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    // Tap on the right half goes forward, left half goes back; a long press pauses
    fun onTouchMe(event: MotionEvent) {
        // Screen width decides whether a tap counts as forward or back; API 30+ reads the real
        // display metrics.
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // A release before 1000 ms cancels the pending long-press flag.
            longPressHandler.removeCallbacks(longPressedRunnable)
            // After a hold, both timers resume on the same page, keeping the saved seconds.
            if (isLongPressHandlerActivated) {
                isLongPressHandlerActivated = false
                drawProgressAnimator?.resume()
                stepStarted = System.currentTimeMillis()
                timerHandler.postDelayed(countDown, 0)
            } else {
                if (x > displayMetrics.widthPixels / 2) {
                    // On the last page the tap only resumes the animation. Otherwise resumeTimer
                    // starts timing the new page.
                    if (!nextPage(binding.aivVP)) drawProgressAnimator?.resume()
                    else resumeTimer()
                } else {
                    // On the first page the same page resumes with its saved seconds.
                    if (!previousPage(binding.aivVP)) {
                        drawProgressAnimator?.resume()
                        stepStarted = System.currentTimeMillis()
                        timerHandler.postDelayed(countDown, 0)
                    } else resumeTimer()
                }
            }
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            drawProgressAnimator?.pause()
            timerHandler.removeCallbacks(countDown)
            // Saves elapsed seconds so the release can continue from them.
            secStepPassedBefore = secStepPassed
            longPressHandler.postDelayed(longPressedRunnable, 1000)
        }
    }

    fun stopAnimator() {
        // Listeners are removed first, because cancel() also fires onAnimationEnd, which would
        // call back into this method.
        drawProgressAnimator?.removeAllListeners()
        drawProgressAnimator?.cancel()
        drawProgressAnimator = null
    }

    companion object {
        const val INFO_ID = "INFO_ID"
        /**
         * Passes the info id under INFO_ID and slides in from the right, the reverse of the exit
         * in finish().
         */
        fun start(activity: Activity, infoId: Int) {
            val intent = Intent(activity, InfoViewer::class.java)
            intent.putExtra(INFO_ID, infoId)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)

        }
    }
}
