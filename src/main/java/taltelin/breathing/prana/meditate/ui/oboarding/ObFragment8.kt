/*
 * Onboarding page with three options. Tapping one gives its row a check icon and the selected
 * background, then a main-looper Handler asks the host GreetingsActivity to advance after 500 ms.
 * The navigating flag lets only the first tap schedule that step, and onDestroyView cancels a
 * pending step.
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
import taltelin.breathing.prana.meditate.databinding.FragmentOb8Binding

class ObFragment8 : Fragment() {
    private var binding: FragmentOb8Binding? = null
    private var selection = 0
    private val nextHandler = Handler(Looper.getMainLooper())
    private var nextRunnable: Runnable? = null
    /**
     * This is set on the first tap and never cleared. Later taps still repaint the rows but
     * schedule nothing.
     */
    private var navigating = false

    // Schedules a single delayed move to the next page; further calls are ignored
    private fun nextPage() {
        if (navigating) return
        navigating = true
        nextRunnable = Runnable {
            // The null check covers a fragment that is detached by the time the 500 ms delay ends.
            if (activity != null) {
                (activity as GreetingsActivity).next()
            }
        }
        nextHandler.postDelayed(nextRunnable!!, 500)
    }

    private fun setClickers() {
        binding!!.ob8L1.setOnClickListener {
            selection = 1
            setSelection(selection)
            nextPage()
        }
        binding!!.ob8L2.setOnClickListener {
            selection = 2
            setSelection(selection)
            nextPage()
        }
        binding!!.ob8L3.setOnClickListener {
            selection = 3
            setSelection(selection)
            nextPage()
        }
    }
    /**
     * Row n is highlighted only when selection equals n, so -1 from onViewCreated leaves all three
     * rows unchecked with the plain background.
     */
    private fun setSelection(selection: Int) {
        binding!!.ob8L1c.setImageResource(if (selection == 1) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob8L2c.setImageResource(if (selection == 2) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob8L3c.setImageResource(if (selection == 3) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)

        binding!!.ob8L1.setBackgroundResource(if (selection == 1) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob8L2.setBackgroundResource(if (selection == 2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob8L3.setBackgroundResource(if (selection == 3) R.drawable.ob_selection_selected else R.drawable.ob_selection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb8Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the pending move so next() does not run after the view is destroyed.
        // navigating stays true, so taps on a recreated view of the same instance schedule
        // nothing.
        nextRunnable?.let { nextHandler.removeCallbacks(it) }
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSelection(-1)
        setClickers()
    }

}
