/*
 * Onboarding page for choosing a frequency of 1, 2 or 3. A tap stores the number in the host
 * GreetingsActivity's timeFreq and highlights that row. A main-looper Handler then asks the
 * activity to move on after 500 ms. The navigating flag lets only the first tap schedule the move,
 * and onDestroyView cancels a move that has not yet run.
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
import taltelin.breathing.prana.meditate.databinding.FragmentOb9Binding

class ObFragment9 : Fragment() {
    private var binding: FragmentOb9Binding? = null
    private var selection = 0
    private val nextHandler = Handler(Looper.getMainLooper())
    private var nextRunnable: Runnable? = null
    /**
     * This is never reset, so a second tap within the delay still overwrites timeFreq and repaints
     * the rows but posts no second move.
     */
    private var navigating = false

    // Schedules a single delayed move to the next page; further calls are ignored
    private fun nextPage() {
        if (navigating) return
        navigating = true
        nextRunnable = Runnable {
            // This uses activity instead of requireActivity() because the fragment may be detached
            // when the 500 ms delay ends.
            if (activity != null) {
                (activity as GreetingsActivity).next()
            }
        }
        nextHandler.postDelayed(nextRunnable!!, 500)
    }

    private fun setClickers() {
        // timeFreq is written right away, before the delayed move, so the activity already holds
        // the value when next() runs.
        binding!!.ob9L1.setOnClickListener {
            (requireActivity() as GreetingsActivity).timeFreq = 1

            selection = 1
            setSelection(selection)
            nextPage()
        }
        binding!!.ob9L2.setOnClickListener {
            (requireActivity() as GreetingsActivity).timeFreq = 2
            selection = 2
            setSelection(selection)
            nextPage()
        }
        binding!!.ob9L3.setOnClickListener {
            (requireActivity() as GreetingsActivity).timeFreq = 3
            selection = 3
            setSelection(selection)
            nextPage()
        }
    }
    /**
     * Row n is checked only when selection equals n. The -1 passed from onViewCreated leaves every
     * row unchecked with the plain background.
     */
    private fun setSelection(selection: Int) {
        binding!!.ob9L1c.setImageResource(if (selection == 1) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob9L2c.setImageResource(if (selection == 2) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob9L3c.setImageResource(if (selection == 3) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)

        binding!!.ob9L1.setBackgroundResource(if (selection == 1) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob9L2.setBackgroundResource(if (selection == 2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob9L3.setBackgroundResource(if (selection == 3) R.drawable.ob_selection_selected else R.drawable.ob_selection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb9Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // This cancels a pending move without clearing navigating, so a later view of this same
        // instance will not navigate on tap.
        nextRunnable?.let { nextHandler.removeCallbacks(it) }
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSelection(-1)
        setClickers()
    }

}
