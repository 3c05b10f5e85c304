/*
 * One onboarding page offers three rows, numbered 1 to 3, and the user picks one. A tap on a row
 * does four things in order: it records the row number through MParameters.setOften, redraws the
 * check icons through setSelection, passes the same number to
 * DialogWorkoutsDay.setDailyRepeatCount, and then moves the host GreetingsActivity to its next
 * page.
 */
package taltelin.breathing.prana.meditate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import taltelin.breathing.prana.meditate.databinding.FragmentGreetings4Binding
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.ui.dialogs.DialogWorkoutsDay

class GreetingsFragment4 : Fragment() {
    private var binding: FragmentGreetings4Binding? = null
    /**
     * The number of the chosen row; it starts at 0, so before any tap none of the three rows
     * counts as selected.
     */
    var type = 0

    private fun nextPage() {
        // If the fragment is detached, activity is null and nothing happens. If the host is not a
        // GreetingsActivity, the cast throws.
        activity?.apply{
            (this as GreetingsActivity).next()
        }
    }
    private fun setSelection(){
        // A row gets the filled check only when type equals its number. For example, type 2 gives
        // row 2 ic_gcheck and gives rows 1 and 3 ic_gcheck0.
        setSelectionL(type == 1, binding!!.fs4L1, binding!!.fs4L1t, binding!!.fs4L1t2, binding!!.fs4L1i, binding!!.fs4L1c)
        setSelectionL(type == 2, binding!!.fs4L2, binding!!.fs4L2t, binding!!.fs4L2t2, binding!!.fs4L2i, binding!!.fs4L2c)
        setSelectionL(type == 3, binding!!.fs4L3, binding!!.fs4L3t, binding!!.fs4L3t2, binding!!.fs4L3i, binding!!.fs4L3c)
    }
    private fun setSelectionL(isSelected: Boolean, bg: ConstraintLayout, t1: TextView, t2: TextView, img:ImageView, img2:ImageView){
        img2.setImageResource(if (isSelected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGreetings4Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding frees the view tree. Any binding!! use after this throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.fs4L1.setOnClickListener {
            type = 1
            // The value stored here is also the count passed to setDailyRepeatCount below.
            MParameters.setOften(requireContext(), type)
            setSelection()
            DialogWorkoutsDay.setDailyRepeatCount(requireContext(), 1)
            nextPage()
        }
        binding!!.fs4L2.setOnClickListener {
            type = 2
            MParameters.setOften(requireContext(), type)
            setSelection()
            DialogWorkoutsDay.setDailyRepeatCount(requireContext(),  2)
            nextPage()
        }
        binding!!.fs4L3.setOnClickListener {
            type = 3
            MParameters.setOften(requireContext(), type)
            setSelection()
            DialogWorkoutsDay.setDailyRepeatCount(requireContext(),  3)
            nextPage()
        }
    }
}
