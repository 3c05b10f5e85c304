/*
 * Offers three rows for how often to practise and saves the choice before moving to the next
 * greeting page. Each tap stores the row number 1, 2 or 3 twice: once through MParameters.setOften
 * and once as the daily repeat count in DialogWorkoutsDay. Between those two saves it redraws the
 * check icons, and after them it calls next() on the host Greetings activity. The icons are
 * redrawn only on a tap, so a freshly created view shows whatever the layout declares.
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

import taltelin.breathing.prana.meditate.databinding.FragmentFirstStart4Binding
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.ui.dialogs.DialogWorkoutsDay

class FirstStart4 : Fragment() {
    private var binding: FragmentFirstStart4Binding ? = null
    /**
     * Chosen row, 0 until a tap; the same number becomes the daily repeat count, so row 3 gives a
     * count of 3.
     */
    var type: Int = 0
    private fun nextPage() {
        // Skipped when the fragment is detached; otherwise the host activity must be a Greetings
        // or the cast throws.
        if (activity != null) {
            (activity as Greetings).next()
        }
    }
    private fun setSelection() {
        // Each row gets true only when its number equals type.
        setSelectionL(type == 1,
            binding!!.fs4L1, binding!!.fs4L1t, binding!!.fs4L1t2,
            binding!!.fs4L1i, binding!!.fs4L1c)
        setSelectionL(type == 2,
            binding!!.fs4L2, binding!!.fs4L2t, binding!!.fs4L2t2,
            binding!!.fs4L2i, binding!!.fs4L2c)
        setSelectionL(type == 3,
            binding!!.fs4L3, binding!!.fs4L3t, binding!!.fs4L3t2,
            binding!!.fs4L3i, binding!!.fs4L3c)
    }
    private fun setSelectionL(selected: Boolean, bg: ConstraintLayout, text: TextView, text2: TextView,
                              img: ImageView, img2: ImageView) {
        // Switches the check image between the filled and empty drawable.
        img2.setImageResource(if (selected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding exists only until onDestroyView, so the click handlers rely on running while
        // the view is alive.
        binding = FragmentFirstStart4Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment itself
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.fs4L1.setOnClickListener {
            type = 1
            MParameters.setOften(requireContext(), 1)
            setSelection()
            // Both stores are written before nextPage, so the flow moves on only after the choice
            // is saved.
            DialogWorkoutsDay.setDailyRepeatCount(requireContext(), 1);
            nextPage()
        }
        binding!!.fs4L2.setOnClickListener {
            type = 2
            MParameters.setOften(requireContext(), 2)
            setSelection()
            DialogWorkoutsDay.setDailyRepeatCount(requireContext(), 2);
            nextPage()
        }
        binding!!.fs4L3.setOnClickListener {
            type = 3
            MParameters.setOften(requireContext(), 3)
            setSelection()
            DialogWorkoutsDay.setDailyRepeatCount(requireContext(), 3);
            nextPage()
        }
    }
}
