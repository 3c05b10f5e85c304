/*
 * Shows three experience rows as a single choice and moves the greeting flow on once one is
 * tapped. Each tap stores the row number 1 to 3 in type and through MParameters.setExperience. It
 * then redraws the check icons so only that row is marked, and asks the host GreetingsActivity for
 * the next page.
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
import taltelin.breathing.prana.meditate.databinding.FragmentGreetings3Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class GreetingsFragment3 : Fragment() {
    private var _binding: FragmentGreetings3Binding? = null

    /**
     * Selected row number: 1 to 3 after a tap, and 0 before any tap in this instance, which
     * matches no row.
     */
    var type = 0

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The cast assumes the host is a GreetingsActivity; any other host throws. With no host
     * attached, nothing happens.
     */
    private fun nextPage() {
        if (activity!=null){
            (activity as GreetingsActivity).next()
        }
    }

    /**
     * The comparisons mark at most one row, since type holds a single value.
     */
    private fun setSelection() {
        setSelectionL(type == 1, binding.fs3L1, binding.fs3L1t, binding.fs3L1i, binding.fs3L1c)
        setSelectionL(type == 2, binding.fs3L2, binding.fs3L2t, binding.fs3L2i, binding.fs3L2c)
        setSelectionL(type == 3, binding.fs3L3, binding.fs3L3t, binding.fs3L3i, binding.fs3L3c)
    }
    /**
     * Swaps only img2 between ic_gcheck for the chosen row and ic_gcheck0 for the others.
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

        _binding = FragmentGreetings3Binding.inflate(inflater, container, false)


        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fs3L1.setOnClickListener {
            // Sets type before setSelection runs so the redraw shows this row. Saving comes before
            // nextPage, so the choice is stored before the page changes.
            type = 1
            MParameters.setExperience(requireContext(), 1)
            setSelection()
            nextPage()
        }
        binding.fs3L2.setOnClickListener {
            type = 2
            MParameters.setExperience(requireContext(), 2)
            setSelection()
            nextPage()
        }
        binding.fs3L3.setOnClickListener {
            type = 3
            MParameters.setExperience(requireContext(), 3)
            setSelection()
            nextPage()
        }

        // First draw, before any tap. Type is 0 here, so every row gets ic_gcheck0.
        setSelection()

    }
}
