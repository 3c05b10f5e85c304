/*
 * Shows a fully expanded bottom sheet with the given title and text; both of its buttons only
 * dismiss it, and nothing is reported back to the caller.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogFaqBinding

class DialogFaq(val activity: Activity, title: String, text: String) {
    init {

        val binding = DialogFaqBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)

        binding.dfqTitle.text = title
        binding.dfqText.text = text
        binding.dfqClose.setOnClickListener { dialog.dismiss() }
        binding.dfqSave.setOnClickListener { dialog.dismiss() }
        // Expanding at show time with skipCollapsed set means long text opens at full height, and
        // a downward drag hides the sheet without stopping at the peek height.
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
}
