/*
 * Shows a bottom-sheet picker with two rows of nine icons: one row is bound to element 0 of the
 * caller's integer list and the other to element 2. All of the work happens in the constructor,
 * which builds the views, highlights the current choices through setSelection, wires up the taps
 * and shows the sheet. Each tap writes the tapped index straight into the caller's list,
 * highlights that icon and refreshes the caption for its row. Save dismisses the sheet and then
 * hands that same list to the listener.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.graphics.ColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.BreatheWayDescriptionActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.Enums
import taltelin.breathing.prana.meditate.databinding.DialogBreatheWayBinding

/**
 * Constructing an instance is enough to show the sheet, and callers need not keep the reference
 * because the click listeners capture everything they use.
 */
class DialogBreatheWay(
    val context: Activity,
    list: MutableList<Int>,
    listener: UpdateDialogBreatheWay
) {
    /**
     * SRC_ATOP tints only the drawable's opaque pixels, so each icon keeps its shape and takes on
     * a flat colour: this filter is for unselected icons and the next one is for the chosen icon.
     */
    private val filterNormal: ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.colorBg2), BlendModeCompat.SRC_ATOP)
    private val filterSelected: ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.colorAccent), BlendModeCompat.SRC_ATOP)

    init {

        val binding = DialogBreatheWayBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        // A view's position in these lists is the number stored when it is tapped, so this order
        // fixes which icon means which value; the loops below expect exactly nine entries.
        val list1: MutableList<ImageView> = mutableListOf(binding.dbwI1, binding.dbwI2, binding.dbwI3, binding.dbwI4, binding.dbwI5, binding.dbwI6,
            binding.dbwI7, binding.dbwI8, binding.dbwI9)
        val list2: MutableList<ImageView> = mutableListOf(binding.dbwE1, binding.dbwE2, binding.dbwE3, binding.dbwE4, binding.dbwE5, binding.dbwE6,
            binding.dbwE7, binding.dbwE8, binding.dbwE9)

        // The list must hold at least three elements, and list[1] is never read or written here.
        setSelection(list[0], list1)
        setSelection(list[2], list2)
        binding.dbwIComment.text = Enums.getBreatheWayNameFull(context, list[0])
        binding.dbwEComment.text = Enums.getBreatheWayNameFull(context, list[2])

        for (i in 0 until 9){
            list1[i].setOnClickListener {
                // Each listener captures its own i, so tapping the fourth icon always stores 3.
                // Taps change the caller's list right away, so a later Close leaves those changes
                // in place.
                list[0] = i
                setSelection(list[0], list1)
                binding.dbwIComment.text = Enums.getBreatheWayNameFull(context, list[0])
            }
        }
        for (i in 0 until 9){
            list2[i].setOnClickListener {
                list[2] = i
                setSelection(list[2], list2)
                binding.dbwEComment.text = Enums.getBreatheWayNameFull(context, list[2])
            }
        }

        binding.dbwClose.setOnClickListener { dialog.dismiss() }
        binding.dbwSave.setOnClickListener {
            dialog.dismiss()
            listener.update(list)
        }

        binding.dbwQuestion.setOnClickListener {
            BreatheWayDescriptionActivity.startTransform(context, binding.dbwParent)
        }

        // The sheet opens at full height, and skipCollapsed makes a downward drag hide it without
        // stopping at the peek height.
        dialog.setOnShowListener { dialog1: DialogInterface? ->
            val bottomSheetDialog: BottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
    /**
     * Walks every view and gives the accent filter only to the one whose index equals selected; a
     * value outside 0 to 8 leaves every icon in the normal colour.
     */
    private fun setSelection(selected: Int, views: List<ImageView>){
        for (i in 0 until views.size){
            views[i].drawable.colorFilter = if (i == selected) filterSelected else filterNormal
        }
    }

    fun interface UpdateDialogBreatheWay {
        fun update(list: List<Int>)
    }
}
