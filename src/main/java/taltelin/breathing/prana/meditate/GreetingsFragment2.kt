/*
 * Lets the user pick any number of six workout-type rows, keeping the chosen row numbers 1 to 6 in
 * a list. onViewCreated loads the saved list from MParameters. Each row tap then toggles its
 * number, redraws every row's check icon through setAllSelections and writes the whole list back.
 * All view access goes through binding, so this work must happen between onCreateView and
 * onDestroyView.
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
import taltelin.breathing.prana.meditate.databinding.FragmentGreetings2Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class GreetingsFragment2 : Fragment() {
    private var _binding: FragmentGreetings2Binding? = null

    /**
     * Holds the selected row numbers in the order they were tapped. The clicks check contains
     * before add, so a tap never adds a duplicate. onViewCreated replaces this list with the
     * stored one.
     */
    private var selection: MutableList<Int> = mutableListOf()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Redraws all six rows from selection on every call, not just the row that changed. This keeps
     * the icons in step with the list after any toggle.
     */
    private fun setAllSelections() {
        setSelectionL(selection.contains(1), binding.fs2L1, binding.fs2L1t, binding.fs2L1i, binding.fs2L1c)
        setSelectionL(selection.contains(2), binding.fs2L2, binding.fs2L2t, binding.fs2L2i, binding.fs2L2c)
        setSelectionL(selection.contains(3), binding.fs2L3, binding.fs2L3t, binding.fs2L3i, binding.fs2L3c)
        setSelectionL(selection.contains(4), binding.fs2L4, binding.fs2L4t, binding.fs2L4i, binding.fs2L4c)
        setSelectionL(selection.contains(5), binding.fs2L5, binding.fs2L5t, binding.fs2L5i, binding.fs2L5c)
        setSelectionL(selection.contains(6), binding.fs2L6, binding.fs2L6t, binding.fs2L6i, binding.fs2L6c)
    }
    /**
     * Only img2 changes: it gets ic_gcheck when selected and ic_gcheck0 otherwise.
     */
    private fun setSelectionL(selected:Boolean, bg:ConstraintLayout, text:TextView, img:ImageView, img2:ImageView){
        if (selected) {
            img2.setImageResource(R.drawable.ic_gcheck)
        } else {
            img2.setImageResource(R.drawable.ic_gcheck0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentGreetings2Binding.inflate(inflater, container, false)


        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no views are held once the view is gone. Any later use of binding
        // would throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads before the first draw, so rows saved earlier show as checked when the page opens.
        selection = MParameters.getWorkoutType(requireContext())
        setAllSelections()

        binding.fs2L1.setOnClickListener {
            // Toggles by value: with selection [2, 5], tapping row 2 removes the value 2 (not
            // index 2) and leaves [5]. Tapping row 2 again gives [5, 2].
            if (!selection.contains(1)) selection.add(1) else selection.remove(1)
            setAllSelections()
            // Saves the full list after each tap, so the stored value always matches what is on
            // screen.
            MParameters.setWorkoutType(requireContext(), selection)
        }
        binding.fs2L2.setOnClickListener {
            if (!selection.contains(2)) selection.add(2) else selection.remove(2)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(), selection)
        }
        binding.fs2L3.setOnClickListener {
            if (!selection.contains(3)) selection.add(3) else selection.remove(3)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(), selection)
        }
        binding.fs2L4.setOnClickListener {
            if (!selection.contains(4)) selection.add(4) else selection.remove(4)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(), selection)
        }
        binding.fs2L5.setOnClickListener {
            if (!selection.contains(5)) selection.add(5) else selection.remove(5)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(), selection)
        }
        binding.fs2L6.setOnClickListener {
            if (!selection.contains(6)) selection.add(6) else selection.remove(6)
            setAllSelections()
            MParameters.setWorkoutType(requireContext(), selection)
        }
    }
}
