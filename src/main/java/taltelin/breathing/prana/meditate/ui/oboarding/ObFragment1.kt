/*
 * A multi-select onboarding page in which six option rows toggle goal ids in the hosting
 * GreetingsActivity's goals collection. The fragment keeps no selection state of its own: each tap
 * edits the activity's collection and then repaints every row from it. onViewCreated wires the
 * listeners and paints the starting state. The companion turns a list of goal ids into a readable
 * sentence.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.FragmentOb1Binding

class ObFragment1 : Fragment() {
    private var binding: FragmentOb1Binding? = null
    /**
     * Reads the activity's collection on every call; requireActivity throws when the fragment is
     * detached, and the cast throws if the host is not a GreetingsActivity.
     */
    private fun getGoals() = (requireActivity() as GreetingsActivity).goals



    private fun addItem(item: Int) {
        (requireActivity() as GreetingsActivity).goals.add(item)
    }

    private fun removeItem(item: Int) {
        (requireActivity() as GreetingsActivity).goals.remove(item)
    }

    // Goal ids 1..6 match the order of the option rows
    private fun setClickers() {
        binding!!.fs2L1.setOnClickListener {
            // Each tap toggles membership, so a second tap on the same row deselects it; all six
            // rows are then repainted, not just this one.
            if (!getGoals().contains(1)) addItem(1) else removeItem(1)
            setAllSelections()
        }
        binding!!.fs2L2.setOnClickListener {
            if (!getGoals().contains(2)) addItem(2) else removeItem(2)
            setAllSelections()
        }
        binding!!.fs2L3.setOnClickListener {
            if (!getGoals().contains(3)) addItem(3) else removeItem(3)
            setAllSelections()
        }
        binding!!.fs2L4.setOnClickListener {
            if (!getGoals().contains(4)) addItem(4) else removeItem(4)
            setAllSelections()
        }
        binding!!.fs2L5.setOnClickListener {
            if (!getGoals().contains(5)) addItem(5) else removeItem(5)
            setAllSelections()
        }
        binding!!.fs2L6.setOnClickListener {
            if (!getGoals().contains(6)) addItem(6) else removeItem(6)
            setAllSelections()
        }

    }

    /**
     * Rebuilds every row's look from the activity's goals, so the screen mirrors that collection
     * after each toggle and whenever the view is recreated.
     */
    private fun setAllSelections() {
        setSelectionL(getGoals().contains(1), binding!!.fs2L1c, binding!!.fs2L1)
        setSelectionL(getGoals().contains(2), binding!!.fs2L2c, binding!!.fs2L2)
        setSelectionL(getGoals().contains(3), binding!!.fs2L3c, binding!!.fs2L3)
        setSelectionL(getGoals().contains(4), binding!!.fs2L4c, binding!!.fs2L4)
        setSelectionL(getGoals().contains(5), binding!!.fs2L5c, binding!!.fs2L5)
        setSelectionL(getGoals().contains(6), binding!!.fs2L6c, binding!!.fs2L6)
    }

    private fun setSelectionL(selected: Boolean, img2: ImageView, parent: ConstraintLayout) {
        img2.setImageResource(if (selected) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        parent.setBackgroundResource(if (selected) R.drawable.ob_selection_selected else R.drawable.ob_selection)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOb1Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference; the binding!! calls would throw if a handler ran
        // after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickers()
        setAllSelections()
    }

    companion object {
        /**
         * Joins goal names with ", " and ends with a period: for goals [2, 5], the result is the
         * ob1Feature2 string, then ", ", then the ob1Feature5 string, then ".".
         */
        fun getGoalsText(context: Context, goals: List<Int>): String {
            var text = ""
            for (b in goals) {
                if (text.isNotEmpty()) text += ", "
                text += getGoalName(context, b)
            }
            // An empty list yields goal 6's name alone, so the result is never just ".".
            if (text.isEmpty()) text += getGoalName(context, 6)
            text += "."
            return text
        }

        /**
         * Any id outside 1..5, including 0 or negatives, falls through to goal 6's name.
         */
        private fun getGoalName(context: Context, goal: Int) = when (goal) {
            1 -> context.getString(R.string.ob1Feature1)
            2 -> context.getString(R.string.ob1Feature2)
            3 -> context.getString(R.string.ob1Feature3)
            4 -> context.getString(R.string.ob1Feature4)
            5 -> context.getString(R.string.ob1Feature5)
            else -> context.getString(R.string.ob1Feature6)
        }
    }
}
