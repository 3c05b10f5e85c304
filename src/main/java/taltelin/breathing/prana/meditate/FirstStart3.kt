/*
 * Shows three selectable rows in the greeting flow and stores the chosen experience level. A tap
 * on a row sets type to 1, 2 or 3, saves that number through MParameters.setExperience, redraws
 * the check icons so only the matching row is marked, and then asks the host Greetings activity to
 * advance. The icons are also drawn once right after the view is created, so with type still 0 no
 * row is checked.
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

import taltelin.breathing.prana.meditate.databinding.FragmentFirstStart3Binding
import taltelin.breathing.prana.meditate.helpers.MParameters

class FirstStart3 : Fragment() {
    private var binding: FragmentFirstStart3Binding ? = null
    /**
     * Selected row number, 0 until a tap; it is the same value passed to setExperience.
     */
    var type: Int = 0
    private fun nextPage() {
        // The activity is null once the fragment is detached, so the step is skipped then;
        // otherwise the host must be a Greetings or the cast throws.
        if (activity != null) {
            (activity as Greetings).next()
        }
    }
    private fun setSelection() {
        // At most one row gets the filled check: for type 2 only this second call passes true.
        setSelectionL(type == 1,
            binding!!.fs3L1, binding!!.fs3L1t,
            binding!!.fs3L1i, binding!!.fs3L1c)
        setSelectionL(type == 2,
            binding!!.fs3L2, binding!!.fs3L2t,
            binding!!.fs3L2i, binding!!.fs3L2c)
        setSelectionL(type == 3,
            binding!!.fs3L3, binding!!.fs3L3t,
            binding!!.fs3L3i, binding!!.fs3L3c)
    }

    private fun setSelectionL(
        selected: Boolean,
        bg: ConstraintLayout,
        text: TextView,
        img: ImageView,
        img2: ImageView
    ) {
        // Swaps the trailing check image, ic_gcheck for the chosen row and ic_gcheck0 for the
        // others.
        img2.setImageResource(if (selected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
    // The binding is valid only until onDestroyView clears it, so every binding!! use must fall in
    // between.
    binding = FragmentFirstStart3Binding.inflate(inflater, container, false)
    return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.fs3L1.setOnClickListener {
            type = 1
            MParameters.setExperience(requireContext(), 1)
            setSelection()
            nextPage()
        }
        binding!!.fs3L2.setOnClickListener {
            type = 2
            MParameters.setExperience(requireContext(), 2)
            setSelection()
            nextPage()
        }
        binding!!.fs3L3.setOnClickListener {
            type = 3
            MParameters.setExperience(requireContext(), 3)
            setSelection()
            nextPage()
        }
        // Draws the initial state from type, a fragment field that keeps its value when only the
        // view is recreated.
        setSelection()
    }
}
