/*
 * Plays a short progress sequence that ends on a ready screen with a check mark. On the first
 * resume it hides the check and runs a ValueAnimator from 0 to 200 over four seconds, feeding each
 * value to the progress view and switching the caption twice along the way. When the animation
 * ends, setPlanReady fills the bar, sets the final caption and shows the check. Later resumes go
 * straight to that ready state. onViewCreated picks the picture from MParameters.getSex and sets
 * the first caption.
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

import taltelin.breathing.prana.meditate.databinding.FragmentFirstStart5Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class FirstStart5 : Fragment() {
    private var binding: FragmentFirstStart5Binding ? = null
    /**
     * Each caption change happens once; these flags keep later frames in the same range from
     * setting the text again.
     */
    private var initedText01 = false
    private var initedText02 = false
    /**
     * Held on the fragment rather than the view, so a recreated view skips the animation and
     * resumes into the ready state.
     */
    private var wasProgressInited = false
    private var countDownAnimator: ValueAnimator? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentFirstStart5Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the animator before clearing the binding keeps the update listener from
        // dereferencing a null binding.
        stopCountDown()
        binding = null
    }
    override fun onResume() {
        super.onResume()
        if (!wasProgressInited) {
            binding!!.fs5Check.visibility = View.GONE
            startCountDown()
            wasProgressInited = true
        } else {
            setPlanReady()
        }
    }
    private fun startCountDown() {
        binding!!.fs5T1.text = getString(R.string.fs5T00)
        binding!!.fs5Progress.setProgressMe(0)
        // The range 0..200 matches the full value that setPlanReady gives the bar.
        countDownAnimator = ValueAnimator.ofInt(0, 200)
        countDownAnimator?.apply {
            // With the default accelerating curve the value follows 200 × t², so 60 is reached at
            // t ≈ 0.55, about 2.2 s into the four seconds.
            interpolator = AccelerateInterpolator()
            duration = 4000
            addUpdateListener { animation: ValueAnimator ->
                val sec = animation.animatedValue as Int
                // Values 60..120 show the second caption and 121..190 the third; 191..200 keep the
                // third until the end.
                if (sec in 60..120 && !initedText01) {
                    initedText01 = true
                    binding!!.fs5T1.text = getString(R.string.fs5T01)
                }
                if (sec in 121..190 && !initedText02) {
                    initedText02 = true
                    binding!!.fs5T1.text = getString(R.string.fs5T02)
                }
                binding!!.fs5Progress.setProgressMe(sec)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // setPlanReady runs first, while the binding is still set; stopCountDown then
                    // releases the finished animator.
                    setPlanReady()
                    stopCountDown()
                }
            })
            start()
        }
    }
    fun setPlanReady() {
        binding!!.fs5T1.text = getString(R.string.fs5T1)
        binding!!.fs5Progress.setProgressMe(200)
        binding!!.fs5Check.visibility = View.VISIBLE
    }
    fun stopCountDown() {
        if (countDownAnimator != null) {
            // Listeners are removed before cancel because cancel also delivers onAnimationEnd,
            // which would otherwise run setPlanReady, possibly after the binding is gone.
            countDownAnimator!!.removeAllListeners()
            countDownAnimator!!.cancel()
            countDownAnimator = null
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A true result from getSex selects greet_m, false selects greet_w.
        binding!!.fs5Img.setImageResource(
            if (MParameters.getSex(requireContext())) R.drawable.greet_m else R.drawable.greet_w)
        binding!!.fs5T1.text = getString(R.string.fs5T00)
    }
}
