/*
 * Walks a first-time user through the training screen with a queue of five showcase overlays, and
 * sets the breathing progress widget and instruction texts by hand as each overlay is dismissed.
 * initTutorial stores the binding, the training manager and the completion callback, then calls
 * prepareView, which fills the screen and shows the queue. Dismissing the last overlay calls
 * setTutorialCompleted, which swaps the working group for the countdown group, clears the
 * preference flag and notifies the callback. isNeedToShowTutorial reads and clears the same flag,
 * so the tutorial is offered at most once per install.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.Enums
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingBinding
import taltelin.breathing.prana.meditate.helpers.MUtils

class MTutorial(val context: Activity) {

    /**
     * Public and lateinit, so reading it before initTutorial throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTrainingBinding

    private lateinit var mTrainingManager: MTrainingManagerExtended
    private lateinit var onTutorialCompleted: OnTutorialCompleted
    interface OnTutorialCompleted{
        fun isCompleted()
    }

    /**
     * Must run before prepareView or setTutorialCompleted, because both read the lateinit fields
     * set here; it also starts the tutorial at once.
     */
    fun initTutorial(binding: ActivityTrainingBinding, mTrainingManager: MTrainingManagerExtended, onTutorialCompleted: OnTutorialCompleted){
        this.binding = binding
        this.mTrainingManager =mTrainingManager
        this.onTutorialCompleted = onTutorialCompleted
        prepareView()
    }

    private val tKey = "isNeedToShowTutorial"
    /**
     * Writes false under tKey in the "mypref" file; apply() saves asynchronously, so the write may
     * land after this returns.
     */
    private fun setNoNeedToShowTutorial(){
        val prefs = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(tKey, false)
        editor.apply()
    }
    /**
     * The getter has a side effect: the first read that still finds the flag true clears it, so
     * every later read returns false even if the tutorial was never shown. It returns true only on
     * that first read and only when the completed-training count is 0 or less; a count of 3 gives
     * false but still clears the flag.
     */
    val isNeedToShowTutorial: Boolean get() {
        val prefs = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val needToShow = prefs.getBoolean(tKey, true)
        if(!needToShow){
            return false
        }
        setNoNeedToShowTutorial()
        return MTrainDone.getAllTrainCompletedCnt(context) <= 0
    }

    fun prepareView() {
        // The cycle label is one-based: currentCircle 0 with 4 circles shows "1 / 4".
        binding.atCycleT.text = "${(mTrainingManager.currentCircle + 1)} / ${mTrainingManager.circles.size}"
        binding.atTimeT.text = MUtils.getTimeWrite(mTrainingManager.length)
        // Hides the splash and the countdown and shows the working group, so the overlays below
        // focus on views that are visible.
        binding.atSplashScreenL.visibility = View.GONE
        binding.atGroupCountDown.visibility = View.GONE
        binding.atGroupWorking.visibility = View.VISIBLE
        binding.atTimer.text = ""

        // Loads a fixed four-value list into the progress widget and resets it to step 0 with no
        // progress, so the dismiss listeners can move it by hand instead of following the training
        // manager's timing.
        binding.atBProgress.setBDataL(mutableListOf(3f, 0f, 3f, 0f))
        binding.atBProgress.setStep(0)
        binding.atBProgress.stepProgress(0)

        // Has no focus target, so the text covers the whole screen; dismissing it moves progress
        // to 50 and shows the inhale icon and name for breathing way 1.
        val f1 = FancyShowCaseView.Builder(context)
            .customView(R.layout.view_tutorial, object : OnViewInflateListener{
                override fun onViewInflated(v: View) {
                    val  d1T: TextView = v.findViewById(R.id.vtText)
                    d1T.text = context.getString(R.string.tutorial01v3)
                }
            })
            .dismissListener(object : DismissListener{
                override fun onDismiss(s: String?) {
                    binding.atBProgress.stepProgress(50)
                    binding.atBreathType.visibility = View.VISIBLE
                    binding.atBreathType.setImageResource(Enums.getBreatheWayIcon(1))
                    binding.atInstructions.text = context.getString(R.string.bretheInhale) + " | " + Enums.getBreatheWayName(
                        context, 1)
                }
                override fun onSkipped(s: String?) {}
            })
            .fitSystemWindows(true)
            .build()

        // Highlights the progress widget; dismissing it moves progress to 75 and fills the
        // secondary line with the next step, an exhale of 3.
        val f2 = FancyShowCaseView.Builder(context)
            .focusOn(binding.atBProgress)
            .customView(R.layout.view_tutorial_top, object : OnViewInflateListener{
                override fun onViewInflated(v: View) {
                    val  d1T: TextView = v.findViewById(R.id.vttText)
                    d1T.text = context.getString(R.string.tutorial02v3)
                }
            })
            .dismissListener(object : DismissListener{
                override fun onDismiss(s: String?) {
                    binding.atBProgress.stepProgress(75)
                    //next
                    binding.atInstructions2.text = context.getString(R.string.nextStep) + ": "+ context.getString(R.string.breatheExhale) + " " + MUtils.getTimeWriteNamedShort(context, 3)
                }
                override fun onSkipped(s: String?) {}
            })
            .fitSystemWindows(true)
            .build()

        // Highlights the instruction text; dismissing it jumps the widget to step 2 at 25, sets
        // the timer to "05", switches to exhale with breathing way 2 and shows a next inhale of 4.
        val f3 = FancyShowCaseView.Builder(context)
            .focusOn(binding.atInstructions)
            .customView(R.layout.view_tutorial, object : OnViewInflateListener{
                override fun onViewInflated(v: View) {
                    val  d1T: TextView = v.findViewById(R.id.vtText)
                    d1T.text = context.getString(R.string.tutorial03v3)
                }
            })
            .dismissListener(object : DismissListener{
                override fun onDismiss(s: String?) {
                    binding.atTimer.text = "05"
                    binding.atBProgress.setStep(2)
                    binding.atBProgress.stepProgress(25)
                    binding.atBreathType.setImageResource(Enums.getBreatheWayIcon(2))
                    binding.atInstructions.text =  context.getString(R.string.breatheExhale) + " | " + Enums.getBreatheWayName(
                        context, 2)
                    binding.atInstructions2.text = "(" + context.getString(R.string.nextStep) + ": " + context.getString(R.string.bretheInhale) + " " + MUtils.getTimeWriteNamedShort(context, 4) +")"

                }
                override fun onSkipped(s: String?) {}
            })
            .fitSystemWindows(true)
            .build()

        // Has no dismiss listener, so the screen stays as f3 left it until f5 appears.
        val f4 = FancyShowCaseView.Builder(context)
            .focusOn(binding.atTimer)
            .customView(R.layout.view_tutorial, object : OnViewInflateListener{
                override fun onViewInflated(v: View) {
                    val  d1T: TextView = v.findViewById(R.id.vtText)
                    d1T.text = context.getString(R.string.tutorial04v3)
                }
            })
            .fitSystemWindows(true)
            .build()

        // The only overlay whose dismissal finishes the tutorial.
        val f5 = FancyShowCaseView.Builder(context)
            .customView(R.layout.view_tutorial, object : OnViewInflateListener{
                override fun onViewInflated(v: View) {
                    val  d1T: TextView = v.findViewById(R.id.vtText)
                    d1T.text = context.getString(R.string.tutorial05v3)
                }
            })
            .dismissListener(object : DismissListener{
                override fun onDismiss(s: String?) {
                    setTutorialCompleted()
                }
                override fun onSkipped(s: String?) {}
            })
            .fitSystemWindows(true)
            .build()

        // The queue shows the overlays in the order they are added, each after the previous one is
        // dismissed; each dismiss listener builds on the screen state left by the one before, so
        // reordering them breaks the staged progress.
        val queue = FancyShowCaseQueue()
            .add(f1)
            .add(f2)
            .add(f3)
            .add(f4)
            .add(f5)

        queue.show()
    }
    /**
     * Public, so it can also end the tutorial directly; it clears the flag again, whether or not
     * isNeedToShowTutorial already did.
     */
    fun setTutorialCompleted(){
        binding.atGroupCountDown.visibility = View.VISIBLE
        binding.atGroupWorking.visibility = View.GONE
        setNoNeedToShowTutorial()
        onTutorialCompleted.isCompleted()
    }
}
