/*
 * Runs a twelve-page onboarding flow in a ViewPager2 with swiping turned off, so pages change only
 * when next() is called, normally from the Next button. For each page, next() sets the progress
 * phase and logs an analytics step, then either fake-drags to the following page or, on page index
 * 10, first shows the notification dialog. The public fields (frequency, goals, wake and sleep
 * times, three notification times and flags) hold the answers; setNotifs and the last step of
 * next() read them. On the last page it marks onboarding as shown, stores first-run data, opens
 * ObEndActivity with the answers and finishes. The navigating flag is set in next() and cleared
 * when a drag ends, fails to start, or the activity stops, so taps during a transition are
 * ignored.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.money.IsNewUserUseCase
import taltelin.breathing.prana.meditate.classes.money.MoneyShower
import taltelin.breathing.prana.meditate.classes.notif.NotificationClass
import taltelin.breathing.prana.meditate.databinding.ActivityGreetingsBinding
import taltelin.breathing.prana.meditate.helpers.DepthPageTransformer
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.legend.MLegend

class GreetingsActivity : AppCompatActivity() {

    private var wasNotifDialogShowed = false
    private lateinit var binding: ActivityGreetingsBinding
    lateinit var analytics: FirebaseAnalytics

    /**
     * timeFreq and timesADay are passed unchanged to ObEndActivity when onboarding completes.
     */
    var timeFreq = 1
    var timesADay = 1
    var gender = false
    /**
     * Selected goals are both logged to analytics and handed to ObEndActivity at the final step.
     */
    val goals = mutableListOf<Int>()
    /**
     * Both times start from MUtils.getCalendarTime(""), and onCreate then sets them to 10:00 and
     * 22:00.
     */
    var timeWakeUp = MUtils.getCalendarTime("")
    var timeFallAsleep = MUtils.getCalendarTime("")

    private var animator: ValueAnimator? = null
    /**
     * Guard for next(): true from the moment a transition starts until the fake drag finishes, is
     * cancelled or cannot begin.
     */
    private var navigating = false

    /**
     * These three times are used only by setNotifs, and each one is saved only while its matching
     * isNotif flag is true. All flags default to true, so all three are saved unless something
     * clears them.
     */
    var notif1 = MUtils.getCalendarTime("")
    var notif2 = MUtils.getCalendarTime("")
    var notif3 = MUtils.getCalendarTime("")
    var isNotif1 = true
    var isNotif2 = true
    var isNotif3 = true

    companion object {
        /**
         * Must agree with the adapter: positions 0 to 10 each get their own fragment and any other
         * position gets ObFragment12, so 12 gives pages 0 to 11.
         */
        private const val PAGE_COUNT = 12

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GreetingsActivity::class.java))
            MUtils.overrideOpen(activity)
        }

        /**
         * A missing key counts as true, so a fresh install shows greetings until
         * setShowedGreetings writes false under the same file and key.
         */
        fun needShowGreetings(context: Context): Boolean {
            return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getBoolean("needShowGreetingsNew", true)
        }

        fun setShowedGreetings(context: Context) {
            context
                .getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit {
                    putBoolean("needShowGreetingsNew", false)
                }
        }
    }

    /**
     * Wraps the base context so the locale from LocaleHelper applies to this screen's resources.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        // The close transition is applied after super.finish(), so every finish() call, including
        // the one at the end of next(), uses it.
        MUtils.overrideCloseLeft(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics = FirebaseAnalytics.getInstance(this)
        MoneyShower(this).conditionToShowCompleted()
        timeWakeUp.apply {
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
        }
        timeFallAsleep.apply {
            set(Calendar.HOUR_OF_DAY, 22)
            set(Calendar.MINUTE, 0)
        }
        binding.agPager.adapter = ScreenSlidePagerAdapter(this)
        binding.agPager.setPageTransformer(DepthPageTransformer())
        // With user input disabled, pages only move through the fake drag in
        // animatePagerTransition.
        binding.agPager.isUserInputEnabled = false
        // Initial progress: phase 1, state 1 gives 100 * 1 / 2 = 50.
        setPhase(1, 1)
        binding.agNext.setOnClickListener { next() }
        goBack()
    }

    private fun goBack() {
        // The callback is registered with enabled = false, and the dispatcher skips disabled
        // callbacks, so system back keeps its default behaviour while it stays disabled.
        onBackPressedDispatcher.addCallback(this, false) {
            next()
        }
    }

    // Moves to the next page by fake-dragging the pager across its width
    private fun animatePagerTransition() {
        // Width is read on each call. A new animator from 0 to this width is built for every
        // transition, and the drag covers one full page.
        val width = binding.agPager.width
        animator = ValueAnimator.ofInt(0, width)
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            // Both end and cancel finish the fake drag and clear navigating, so next() can run
            // again either way.
            override fun onAnimationEnd(p0: Animator) {
                binding.agPager.endFakeDrag()
                navigating = false
            }

            override fun onAnimationCancel(p0: Animator) {
                binding.agPager.endFakeDrag()
                navigating = false
            }

            override fun onAnimationRepeat(p0: Animator) {}
        })
        animator!!.interpolator = AccelerateInterpolator()
        val updateListener: ValueAnimator.AnimatorUpdateListener =
            object : ValueAnimator.AnimatorUpdateListener {
                // Lives in a fresh listener for each transition, so it always starts at 0. For
                // example, animated values 0, 120, 300 give drags of -120 and -180, and the
                // negative offsets move the pager forward.
                private var oldDragPosition = 0
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val dragPosition = animation.animatedValue as Int
                    val dragOffset = dragPosition - oldDragPosition
                    oldDragPosition = dragPosition
                    try {
                        binding.agPager.fakeDragBy(-1f * dragOffset)
                    } catch (_: Exception) {
                    }
                }
            }
        animator!!.addUpdateListener(updateListener)
        val animatorDuration = 500L
        animator!!.duration = animatorDuration
        // A drag starts only if none is in progress and beginFakeDrag succeeds. Otherwise
        // navigating is cleared right away so the button is not left blocked.
        if(!binding.agPager.isFakeDragging){
            if(binding.agPager.beginFakeDrag()) animator?.start()
            else navigating = false
        }else{
            navigating = false
        }
    }

    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        /**
         * Position 11, and any larger value, falls into the else branch.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ObFragment1()
                }
                1 -> {
                    ObFragment2()
                }
                2 -> {
                    ObFragment3()
                }
                3 -> {
                    ObFragment4()
                }
                4 -> {
                    ObFragment5()
                }
                5 -> {
                    ObFragment6()
                }
                6 -> {
                    ObFragment7()
                }
                7 -> {
                    ObFragment8()
                }
                8 -> {
                    ObFragment9()
                }
                9 -> {
                    ObFragment10()
                }
                10 -> {
                    ObFragment11()
                }
                else -> { //last
                    ObFragment12()
                }
            }
        }

        override fun getItemCount(): Int = PAGE_COUNT
    }

    var isNotifPermissionRequested = false
    fun requestNotifPermissions() {
        // The flag is set before the version check, so the dialog's yes() never asks twice, even
        // on versions below 33 where no runtime request is made.
        isNotifPermissionRequested = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The POST_NOTIFICATIONS request is launched only on API 33+ and only while
            // notifications are currently disabled for the app.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificationPermission.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    }

    fun next() {
        // Drops repeated calls while a transition is pending.
        if (navigating) return
        navigating = true
        // Index 11 is the last page, so indices 0 to 10 advance and 11 completes onboarding.
        if (binding.agPager.currentItem < PAGE_COUNT - 1) {
            when (binding.agPager.currentItem) {
                0 -> {
                    setPhase(1, 2)
                    // The logged step number is the current page plus one, taken before the pager
                    // moves. For example, on page 0 this logs step 1 named goals and sets phase 1
                    // to 100%.
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.goals
                    )
                }
                1 -> {
                    setPhase(2, 1)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.gender
                    )
                }
                2 -> {
                    setPhase(3, 1)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.info1
                    )
                }
                3 -> {
                    setPhase(3, 2)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.age
                    )
                }
                4 -> {
                    setPhase(3, 3)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.wakeup
                    )
                }
                5 -> {
                    setPhase(4, 1)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.gotobed
                    )
                }
                6 -> {
                    setPhase(5, 1)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.info2
                    )
                }
                7 -> {
                    setPhase(5, 2)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.experiense
                    )
                }
                8 -> {
                    setPhase(5, 3)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.minutesaday
                    )
                }
                9 -> {
                    setPhase(5, 4)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.timesaday
                    )
                }
                else -> {
                    setPhase(6, 1)
                    FALogEvent.logOnboardingStep(
                        analytics,
                        binding.agPager.currentItem + 1,
                        FALogEvent.StepName.notif
                    )
                }
            }
            // Page 10 does not animate here. The dialog's yes or no callback starts the
            // transition, so navigating stays set until one of them runs.
            if (binding.agPager.currentItem == 10) {
                showNotificationsDialog()
            } else {
                animatePagerTransition()
            }
        } else {
            // Final step: persist that greetings were shown, then record the new user, goals, home
            // list and welcome legend, log step 12, open ObEndActivity and close this screen.
            setShowedGreetings(this)
            IsNewUserUseCase(this).setNewUser()
            FALogEvent.logEventSelectedGoalOnOnboarding(this, goals)
            MParameters.setHomeWorkoutsListAtFirst(this)
            MLegend.addLegend(this, MLegend.LegendMode.WELCOME, -1, "")
            FALogEvent.logOnboardingStep(
                analytics,
                binding.agPager.currentItem + 1,
                FALogEvent.StepName.info3
            )
            ObEndActivity.start(this, timeFreq, timesADay, goals)
            finish()
        }
    }

    private fun setPhase(phaseNumber: Int, state: Int) {
        binding.agProgressName.visibility = View.VISIBLE
        binding.agProgress.visibility = View.VISIBLE
        when (phaseNumber) {
            1 -> {
                binding.agProgressName.text = getString(R.string.obPhase1)
                // Phase 1 has 2 states: state 1 gives 50 and state 2 gives 100.
                binding.agProgress.setProgress(phaseNumber, (100 * state / 2.toFloat()).toInt())
            }
            2 -> {
                // Phases 2 and 4 show the bar at 0 with an empty label.
                binding.agProgressName.text = ""
                binding.agProgress.setProgress(phaseNumber, 0)
            }
            3 -> {
                binding.agProgressName.text = getString(R.string.obPhase2)
                // Phase 3 has 3 states. For example, setPhase(3, 2) gives 200 / 3f = 66.67, which
                // truncates to 66.
                binding.agProgress.setProgress(phaseNumber, (100 * state / 3.toFloat()).toInt())
            }
            4 -> {
                binding.agProgressName.text = ""
                binding.agProgress.setProgress(phaseNumber, 0)
            }
            5 -> {
                binding.agProgressName.text = getString(R.string.obPhase3)
                // Phase 5 has 4 states. For example, setPhase(5, 3) gives 75.
                binding.agProgress.setProgress(phaseNumber, (100 * state / 4.toFloat()).toInt())
            }
            else -> {
                binding.agProgressName.visibility = View.GONE
                binding.agProgress.visibility = View.GONE
            }
        }
    }

    /**
     * A disabled button is also dimmed to 60% opacity, so its state is visible.
     */
    fun setButtonEnabled(enabled: Boolean) {
        if(!enabled){
            binding.agNext.isEnabled = false
            binding.agNext.alpha = .6f
        }else{
            binding.agNext.isEnabled = true
            binding.agNext.alpha = 1f
        }
    }

    private fun showNotificationsDialog() {
        wasNotifDialogShowed = true
        DialogNotifOnBoarding(
            (this@GreetingsActivity),
            object : DialogNotifOnBoarding.DialogNotifOnBoardingRequest {
                // On yes, the permission request comes first if it has not been made, then the
                // enabled notifications are saved, then the pager advances.
                override fun yes() {
                    if (!isNotifPermissionRequested) requestNotifPermissions()
                    setNotifs()
                    animatePagerTransition()
                }

                override fun no() {
                    animatePagerTransition()
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // cancel() runs before removeAllListeners(), so the cancel listener still ends the fake
        // drag. navigating is then cleared explicitly in any case.
        animator?.cancel()
        animator?.removeAllListeners()
        navigating = false
    }

    fun setNotifs() {
        if (isNotif1) {
            // Each enabled notification gets its own NotificationClass with the matching name and
            // time, persisted through save().
            NotificationClass(this).apply {
                name = getString(R.string.notif1Name)
                time = notif1
                save()
            }
        }
        if (isNotif2) {
            NotificationClass(this).apply {
                name = getString(R.string.notif2Name)
                time = notif2
                save()
            }
        }
        if (isNotif3) {
            NotificationClass(this).apply {
                name = getString(R.string.notif3Name)
                time = notif3
                save()
            }
        }
    }

    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }
}
