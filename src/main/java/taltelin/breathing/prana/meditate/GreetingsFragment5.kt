/*
 * A progress screen counts from 0 to 200 over four seconds and changes its status text at set
 * thresholds. At the end it switches to a ready state with the check mark shown. Only the first
 * onResume of the fragment starts the countdown. Any later resume jumps straight to the ready
 * state. When the view is torn down, stopCountDown runs before binding is cleared, so no animator
 * callback reaches a null binding.
 */
package taltelin.breathing.prana.meditate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.fragment.app.Fragment

import taltelin.breathing.prana.meditate.databinding.FragmentGreetings5Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class GreetingsFragment5 : Fragment() {
    private var binding: FragmentGreetings5Binding? = null
    private var countDownAnimator: ValueAnimator? = null
    /**
     * This flag is set on the first onResume, so the countdown runs at most once for each fragment
     * instance.
     */
    private var wasProgressInited = false
    /**
     * The update listener fires every frame. These flags make sure each status text is assigned
     * only once.
     */
    private var initedText01 = false
    private var initedText02 = false
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGreetings5Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopCountDown()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If getSex returns true the page shows greet_m; otherwise it shows greet_w.
        binding!!.fs5Img.setImageResource(if(MParameters.getSex(requireContext())) R.drawable.greet_m else R.drawable.greet_w)
        binding!!.fs5T1.text = getString(R.string.fs5T00)
    }

    override fun onResume() {
        super.onResume()
        if (!wasProgressInited) {
            // The check stays hidden until setPlanReady makes it visible.
            binding!!.fs5Check.visibility = View.GONE
            startCountDown()
            wasProgressInited = true
        }else{
            setPlanReady()
        }
    }

    private fun startCountDown(){
        binding!!.fs5T1.text = getString(R.string.fs5T00)
        binding!!.fs5Progress.setProgressMe(0)
        // AccelerateInterpolator with its default factor squares the time fraction. At 2000 ms the
        // value is 50, the 60 threshold is reached near 2191 ms, and the 121 threshold near 3111
        // ms.
        countDownAnimator = ValueAnimator.ofInt(0, 200)
        countDownAnimator!!.interpolator = AccelerateInterpolator()
        countDownAnimator!!.duration = 4000
        countDownAnimator!!.addUpdateListener { animation: ValueAnimator ->
            val d = animation.animatedValue as Int
            // If a frame jumps from below 121 to 191 or above, the second text is skipped.
            if (60<=d&&d< 121&&!initedText01){
                initedText01 = true
                binding!!.fs5T1.text = getString(R.string.fs5T01)
            }
            if (121<=d&&d<191&&!initedText02) {
                initedText02 = true
                binding!!.fs5T1.text = getString(R.string.fs5T02)
            }
            binding!!.fs5Progress.setProgressMe(d)
        }
        countDownAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view is set to ready first. After that the animator is released.
                setPlanReady()
                stopCountDown()
            }
        })
        countDownAnimator?.start()
    }
    fun setPlanReady(){
        binding!!.fs5T1.text = getString(R.string.fs5T1)
        binding!!.fs5Progress.setProgressMe(200)
        binding!!.fs5Check.visibility = View.VISIBLE
    }
    fun stopCountDown(){
        countDownAnimator?.apply {
            // Listeners are removed before cancel(), so cancelling does not fire onAnimationEnd
            // and call setPlanReady again.
            removeAllListeners()
            cancel()
        }
        // Setting the field to null makes any further call a no-op.
        countDownAnimator = null
    }
}
