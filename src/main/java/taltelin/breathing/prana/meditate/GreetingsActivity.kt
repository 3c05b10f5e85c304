/*
 * Runs a five-page onboarding pager and records its progress in the "mypref" shared preferences.
 * onCreate marks the greetings flow as active and wires the pager. A page callback rewrites the
 * caption for pages 0–3 and shows the linked agreement text on page 4. The next button, or a
 * choice made inside a page fragment, calls next(). On pages before the last it fakes a one-page
 * drag forward; on the last it stores agreement, clears the flow flag and opens MainActivity. The
 * companion holds the preference reads and writes used elsewhere in the app.
 */
package taltelin.breathing.prana.meditate

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import taltelin.breathing.prana.meditate.classes.money.MoneyShower
import taltelin.breathing.prana.meditate.databinding.ActivityGreetingsBinding
import taltelin.breathing.prana.meditate.helpers.DepthPageTransformer
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.legend.MLegend

class GreetingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGreetingsBinding

    /**
     * Positions 0–3 map to their own fragment; any other position, which with an item count of 5
     * can only be 4, yields GreetingsFragment5.
     */
    private inner class ScreenSlidePagerAdapter internal constructor(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> GreetingsFragment1()
                1 -> GreetingsFragment2()
                2 -> GreetingsFragment3()
                3 -> GreetingsFragment4()
                else -> GreetingsFragment5()
            }
        }

        override fun getItemCount(): Int {
            return 5
        }
    }

    /**
     * Kept as a field so onStop can strip the listeners from, and cancel, a drag animation still
     * running when the activity leaves the screen.
     */
    var animator: ValueAnimator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        GreetingsActivity.setIsInGreetingsFlow(this,true);
        MoneyShower(this).conditionToShowCompleted()
        binding.agPager.adapter = ScreenSlidePagerAdapter(this)
        binding.agPager.setPageTransformer(DepthPageTransformer())
        binding.agAgrem.visibility = View.VISIBLE
        binding.agPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The caption number is 1-based: position 0 formats as question 1, and position 3
                // as question 4.
                if (position < 4) binding.agAgrem.text = String.format(getString(R.string.agAgremQuestion), position + 1)
                else setAgreementView()
                super.onPageSelected(position)
            }
        })
        binding.agNext.setOnClickListener { next() }
    }

    override fun onBackPressed() {
        MainActivity.start(this)
        finish()
    }

    fun next() {
        // Index 4 is the last of the five pages, so only there does next() finish the flow instead
        // of moving on.
        if (binding.agPager.currentItem < 4) animatePagerTransition() else {
            GreetingsActivity.setAgreedWithPolicy(this)
            GreetingsActivity.setIsInGreetingsFlow(this, false)
            MParameters.setHomeWorkoutsListAtFirst(this)
            MLegend.addLegend(this, MLegend.LegendMode.WELCOME, -1, "")
            MainActivity.start(this)
            finish()
        }
    }

    // Moves the pager one page forward by animating a fake drag across its width
    private fun animatePagerTransition() {
        // Animates from 0 to the pager's pixel width over 500 ms; each frame passes the difference
        // from the previous frame to fakeDragBy, so the deltas add up to one full page width.
        animator = ValueAnimator.ofInt(0, binding.agPager.width)
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // Both end and cancel close the fake drag so the pager can settle on a page and accept
            // touch again.
            override fun onAnimationEnd(animator: Animator) {
                binding.agPager.endFakeDrag()
            }

            override fun onAnimationCancel(animator: Animator) {
                binding.agPager.endFakeDrag()
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator!!.interpolator = AccelerateInterpolator()
        animator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private var oldDragPosition = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val dragPosition = animation.animatedValue as Int
                val dragOffset = dragPosition - oldDragPosition
                oldDragPosition = dragPosition
                try {
                    // Negated because dragging toward negative offsets moves the pager forward;
                    // for example, animated values 0, 120, 300 give drags of -120 and then -180.
                    binding.agPager.fakeDragBy((dragOffset * -1).toFloat())
                } catch (e: Exception) {
                }
            }
        })
        animator!!.duration = 500
        // Starts only when no fake drag is active and beginFakeDrag succeeds, so repeated taps
        // during a running animation do nothing.
        if (!binding.agPager.isFakeDragging) {
            if (binding.agPager.beginFakeDrag()) {
                if (animator != null) animator!!.start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (animator != null) {
            // Listeners are removed first, so cancel() no longer reaches onAnimationCancel; the
            // still-active drag is therefore ended explicitly just below.
            animator!!.removeAllListeners()
            animator!!.cancel()
            if (binding.agPager.isFakeDragging) binding.agPager.endFakeDrag()
        }
    }

    fun setAgreementView() {
        binding.agAgrem.visibility = View.VISIBLE
        val htmlAsSpanned = MUtils.fromHtml(getString(R.string.agAgreement))
        binding.agAgrem.text = htmlAsSpanned
        // LinkMovementMethod makes the links in the HTML-built agreement text clickable.
        binding.agAgrem.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    companion object {
        /**
         * Returns true only on the first call, because the flag is set to false at once; later
         * calls return false even if the flow was never completed.
         */
        fun needShowGreetings(activity: Activity):Boolean{
            val res = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getBoolean("needShowGreetingsNew", true)
            if(res) {
                activity.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                    .edit().putBoolean("needShowGreetingsNew", false).apply()
            }
            return res;
        }
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GreetingsActivity::class.java))
            activity.overridePendingTransition(
                R.anim.from_right_new,
                R.anim.left_out_new
            )
        }

        fun setAgreedWithPolicy(context: Context) {
            context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putBoolean("agreedWithPolicy", true).apply()
        }

        fun isInGreetingsFlow(context:Context):Boolean{
            return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getBoolean("isInGreetingsFlow", false);
        }
        fun setIsInGreetingsFlow(context:Context, flag:Boolean){
            context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putBoolean("isInGreetingsFlow", flag).apply()
        }
    }
}
