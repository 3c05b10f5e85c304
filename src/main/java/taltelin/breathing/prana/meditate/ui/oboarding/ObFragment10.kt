/*
 * A single-choice onboarding page where each of three rows writes 1, 2 or 3 into the hosting
 * GreetingsActivity's timesADay, highlights itself, clears the others and asks the activity to
 * advance after 500 ms. Only the first tap schedules the advance; later taps before the delay ends
 * still overwrite timesADay and the highlight. The pending advance is cancelled in onDestroyView,
 * which also clears the binding.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.FragmentOb10Binding

class ObFragment10 : Fragment() {
    private var binding: FragmentOb10Binding? = null
    /**
     * The values 0 and -1 match no row, so both mean nothing is selected.
     */
    private var selection = 0
    private var navigating = false
    /**
     * The handler uses the main looper, so the delayed advance runs on the UI thread.
     */
    private val nextHandler = Handler(Looper.getMainLooper())
    private var nextRunnable: Runnable? = null

    // Moves on to the next page after a short delay, only once
    private fun nextPage() {
        if (navigating) return
        navigating = true
        val runnable = Runnable {
            // The fragment may be detached by the time the delay ends; in that case nothing
            // happens.
            if (activity != null) {
                (activity as GreetingsActivity).next()
            }
        }
        nextRunnable = runnable
        nextHandler.postDelayed(runnable, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels an advance that is still waiting, so next() is not called after this view is
        // gone.
        nextRunnable?.let { nextHandler.removeCallbacks(it) }
        binding = null
    }

    private fun setClickers() {
        binding!!.ob10L1.setOnClickListener {
            (requireActivity() as GreetingsActivity).timesADay = 1
            // For example, tapping the second row sets timesADay and selection to 2, so
            // setSelection gives row 2 the check icon and selected background and resets rows 1
            // and 3.
            selection = 1
            setSelection(selection)
            nextPage()
        }
        binding!!.ob10L2.setOnClickListener {
            (requireActivity() as GreetingsActivity).timesADay = 2
            selection = 2
            setSelection(selection)
            nextPage()
        }
        binding!!.ob10L3.setOnClickListener {
            (requireActivity() as GreetingsActivity).timesADay = 3
            selection = 3
            setSelection(selection)
            nextPage()
        }
    }

    private fun setSelection(selection: Int) {
        binding!!.ob10L1c.setImageResource(if (selection == 1) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob10L2c.setImageResource(if (selection == 2) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob10L3c.setImageResource(if (selection == 3) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)

        binding!!.ob10L1.setBackgroundResource(if (selection == 1) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob10L2.setBackgroundResource(if (selection == 2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob10L3.setBackgroundResource(if (selection == 3) R.drawable.ob_selection_selected else R.drawable.ob_selection)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOb10Binding.inflate(inflater, container, false)
        return binding!!.root
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing -1 leaves all three rows unselected each time the view is created, whatever
        // timesADay the activity already holds.
        setSelection(-1)
        setClickers()
    }
}
