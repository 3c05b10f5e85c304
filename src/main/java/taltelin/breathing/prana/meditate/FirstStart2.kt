/*
 * Lets the user toggle any combination of six numbered rows, 1 to 6, and keeps the chosen numbers
 * as a workout-type list in MParameters. When the view is created, the stored list is loaded and
 * every row's check mark is redrawn from it. Each row tap then adds or removes that row's number,
 * redraws all six rows and saves the whole list again. Because of this, storage matches the screen
 * after every tap.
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
import taltelin.breathing.prana.meditate.databinding.FragmentFirstStart2Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class FirstStart2 : Fragment() {
    private var binding: FragmentFirstStart2Binding? = null
    /**
     * Numbers of the checked rows. The empty default is replaced by the stored list in
     * onViewCreated.
     */
    private var selection: MutableList<Int> = ArrayList()

    /**
     * Redraws all six rows from selection rather than only the tapped one. So the order of numbers
     * in the list does not matter.
     */
    private fun setAllSelections() {
        setSelectionL(selection.contains(1), binding!!.fs2L1, binding!!.fs2L1t, binding!!.fs2L1i, binding!!.fs2L1c)
        setSelectionL(selection.contains(2), binding!!.fs2L2, binding!!.fs2L2t, binding!!.fs2L2i, binding!!.fs2L2c)
        setSelectionL(selection.contains(3), binding!!.fs2L3, binding!!.fs2L3t, binding!!.fs2L3i, binding!!.fs2L3c)
        setSelectionL(selection.contains(4), binding!!.fs2L4, binding!!.fs2L4t, binding!!.fs2L4i, binding!!.fs2L4c)
        setSelectionL(selection.contains(5), binding!!.fs2L5, binding!!.fs2L5t, binding!!.fs2L5i, binding!!.fs2L5c)
        setSelectionL(selection.contains(6), binding!!.fs2L6, binding!!.fs2L6t, binding!!.fs2L6i, binding!!.fs2L6c)
    }

    // Only the check mark reflects the selection state.
    private fun setSelectionL(selected: Boolean, bg: ConstraintLayout, text: TextView, img: ImageView, img2: ImageView) {
        img2.setImageResource(if (selected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFirstStart2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references after the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps below change this loaded list in place and pass the same list to setWorkoutType.
        selection = MParameters.getWorkoutType(requireContext())
        setAllSelections()

        binding!!.fs2L1.setOnClickListener {
            // The contains check stops duplicates. Example: with [1, 3], tapping row 1 removes the
            // value 1 and leaves [3]. Tapping row 1 again appends it, giving [3, 1].
            if (!selection.contains(1)) selection.add(1) else selection.remove(1)
            setAllSelections()
            // Saves after every toggle, so no separate confirm step is needed.
            MParameters.setWorkoutType(requireContext(),selection)
        }
        binding!!.fs2L2.setOnClickListener {
            if (!selection.contains(2)) selection.add(2) else selection.remove(2)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(),selection)
        }
        binding!!.fs2L3.setOnClickListener {
            if (!selection.contains(3)) selection.add(3) else selection.remove(3)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(),selection)
        }
        binding!!.fs2L4.setOnClickListener {
            if (!selection.contains(4)) selection.add(4) else selection.remove(4)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(),selection)
        }
        binding!!.fs2L5.setOnClickListener {
            if (!selection.contains(5)) selection.add(5) else selection.remove(5)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(),selection)
        }
        binding!!.fs2L6.setOnClickListener {
            if (!selection.contains(6)) selection.add(6) else selection.remove(6)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(),selection)
        }
    }
}
