/*
 * Shows a bottom-sheet dialog as soon as the class is constructed and reports the user's choice
 * through a two-method callback interface. The yes button, the no button and any other dismissal
 * all go through one answer path, so the callback fires once. The sheet is forced fully expanded
 * when it appears.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogRequstNotifBinding

class DialogNotifOnBoarding(activity: Activity, request: DialogNotifOnBoardingRequest) {
    interface DialogNotifOnBoardingRequest {
        fun yes()
        fun no()
    }

    init {
        val binding = DialogRequstNotifBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
        // Ensures the request is answered only once, whichever way the dialog closes
        var answered = false
        fun answer(yes: Boolean) {
            if (answered) return
            answered = true
            if (yes) request.yes() else request.no()
            // Dismissing here also triggers the dismiss listener, which finds answered already
            // true and does nothing more.
            dialog.dismiss()
        }
        binding.drnYes.setOnClickListener { answer(true) }
        binding.drnNo.setOnClickListener { answer(false) }
        // Closing the sheet any other way, such as back or a swipe down, counts as a no.
        dialog.setOnDismissListener { if (!answered) { answered = true; request.no() } }
        dialog.setOnShowListener {
            // Runs after show, when the sheet container can be looked up. Expanding with
            // skipCollapsed keeps the sheet from stopping half open.
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

}
