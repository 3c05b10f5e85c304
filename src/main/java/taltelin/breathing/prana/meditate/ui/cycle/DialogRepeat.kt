/*
 * Shows a bottom sheet with a single number picker preset to rapeat. Save hands the picked value
 * to the listener and dismisses; Close dismisses without calling the listener. The dialog never
 * changes any model itself; the caller applies the result.
 */
package taltelin.breathing.prana.meditate.ui.cycle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogRepeatBinding

class DialogRepeat(val context: Context, rapeat: Int, cycleNumber: Int, listener: UpdateDialogRepeat, title: String = "") {
    init {
        val binding = DialogRepeatBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        // An empty title leaves the layout's default title text in place.
        if (!title.equals("")) {
            binding.drpTitle.text = title
        }
        // -1 means no cycle number. In that case the comment keeps its layout text; otherwise the
        // number is formatted into the drpComment string.
        if (cycleNumber != -1) {
            binding.drpComment.text = String.format(context.getString(R.string.drpComment), cycleNumber)
        }
        binding.drpNumber.value = rapeat
        binding.drpClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.drpSave.setOnClickListener{
            // The picker's current value is reported as is. Its allowed range comes from the
            // layout, not from this code.
            listener.update(binding.drpNumber.value)
            dialog.dismiss()
        }
        dialog.setOnShowListener {
            val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
    interface UpdateDialogRepeat{
        fun update(repeat: Int)
    }
}
