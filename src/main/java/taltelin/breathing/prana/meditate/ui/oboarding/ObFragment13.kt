/*
 * Runs a ten-second progress animation from 0 to 100 that fills a percentage label and a countdown
 * view and swaps a status line at fixed values, then switches to a ready panel filled from
 * GreetingsActivity's goals, timeFreq and timesADay. The activity's button stays disabled while
 * the animation runs and is enabled once the ready panel shows. The wasProgressInited flag is
 * shared across lifecycle calls, so a resume after completion goes straight to the ready panel.
 * onPause strips and cancels the animator, and onResume adds a fresh listener.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.FragmentOb13Binding

class ObFragment13 : Fragment() {
    private var binding: FragmentOb13Binding? = null
    /**
     * Set only by setPlanReady and never cleared, so the animation plays at most to completion
     * once per fragment instance.
     */
    private var wasProgressInited = false
    /**
     * Fields are created with the fragment, so this one animator outlives view recreation and is
     * reused by every onResume.
     */
    private var valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOb13Binding.inflate(inflater, container, false)
        valueAnimator.duration = 10000L
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Each setPlanPrepare call adds a new update listener, so without this removal listeners
        // would pile up across pause and resume cycles.
        valueAnimator.removeAllListeners()
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
    }

    override fun onResume() {
        super.onResume()
        // An unfinished run restarts from 0, because start() begins again at the start value.
        if (!wasProgressInited) {
            setPlanPrepare()
        } else {
            setPlanReady()
        }
    }

    private fun setPlanPrepare() {
        (requireActivity() as GreetingsActivity).setButtonEnabled(false)
        binding!!.obEndPrepare.visibility = View.VISIBLE
        binding!!.obEndReady.visibility = View.GONE
        valueAnimator.addUpdateListener { animation ->
            binding!!.obEndProgressNumber.text = "${animation.animatedValue}%"
            binding!!.obEndCountdown.progress = animation.animatedValue as Int
            // Swap the status line at fixed progress steps
            when(animation.animatedValue as Int){
                0 -> binding!!.obEndGoals.text = getString(R.string.ob13Screen1Text1)
                15 -> binding!!.obEndGoals.text = getString(R.string.ob13Screen1Text2)
                35 -> binding!!.obEndGoals.text = getString(R.string.ob13Screen1Text3)
                55 -> binding!!.obEndGoals.text = getString(R.string.ob13Screen1Text4)
                70 -> binding!!.obEndGoals.text = getString(R.string.ob13Screen1Text5)
                85 -> binding!!.obEndGoals.text = getString(R.string.ob13Screen1Text6)
            }
            // The last frame, at 100, switches panels and sets the flag.
            if (animation.animatedValue == 100) {
                setPlanReady()
            }
        }
        valueAnimator.start()
    }

    private fun setPlanReady() {
        // Set before the views change, so a later onResume skips the animation.
        wasProgressInited = true
        (requireActivity() as GreetingsActivity).setButtonEnabled(true)
        binding!!.obEndPrepare.visibility = View.GONE
        binding!!.obEndReady.visibility = View.VISIBLE
        binding!!.obEndProsL13.text = ObFragment1.getGoalsText(requireContext(), (requireActivity() as GreetingsActivity).goals)
        // Only values 1 to 3 set text; any other value leaves obEndProsL23 as the layout defines
        // it.
        when ((requireActivity() as GreetingsActivity).timeFreq) {
            1 -> {
                binding!!.obEndProsL23.text = getString(R.string.ob13Screen2Goal2V1)
            }
            2 -> {
                binding!!.obEndProsL23.text = getString(R.string.ob13Screen2Goal2V2)
            }
            3 -> {
                binding!!.obEndProsL23.text = getString(R.string.ob13Screen2Goal2V3)
            }
        }
        // Same mapping as timeFreq, applied to obEndProsL33.
        when ((requireActivity() as GreetingsActivity).timesADay) {
            1 -> {
                binding!!.obEndProsL33.text = getString(R.string.ob13Screen2Goal3V1)
            }
            2 -> {
                binding!!.obEndProsL33.text = getString(R.string.ob13Screen2Goal3V2)
            }
            3 -> {
                binding!!.obEndProsL33.text = getString(R.string.ob13Screen2Goal3V3)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 0 and 100 passed here match the bounds the animator runs between.
        binding!!.obEndCountdown.setModeWithData(false, 0, 100)
        // A true gender selects the male image, and false selects the female one.
        binding!!.obPerson.setImageResource(if ((requireActivity() as GreetingsActivity).gender) R.drawable.obsendmale else R.drawable.obsendfemale)
    }
}
