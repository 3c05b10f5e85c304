/*
 * Builds and shows a feedback bottom sheet as soon as it is constructed, so no further calls are
 * needed. The send button joins the typed text, system info from Rate and the states of four
 * checkboxes into one string. It passes that string to Rate.sendEmail and closes the sheet. The
 * close button only dismisses it.
 */
package taltelin.breathing.prana.meditate.helpers.rate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogReviewtBinding

class DialogReview (val context: Context, showCheckBoxes: Boolean,listener: UpdateDialogReview?, textTitle: String? = "", showFeedback: Boolean = false, isFromInfo: Boolean = false) {
    interface UpdateDialogReview {
        fun update()
    }

    init {
        val binding = DialogReviewtBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.drvCheckBoxes.visibility = if(!showCheckBoxes)View.GONE else View.VISIBLE
        // With an empty or null title, the layout's own title is kept.
        if(!textTitle.isNullOrEmpty())
            binding.drvTitle.text = textTitle

        binding.drvClose.setOnClickListener { dialog.dismiss() }
        binding.drvSend.setOnClickListener{
            // The checkbox states follow as a four-digit flag string; with only the first and
            // third checked, the text ends in " (1010)".
            var txt = binding.drvText.text.toString() + Rate.getSystemInfo(context)
            txt+=" ("
            txt+=if(binding.drvV1.isChecked) "1" else "0"
            txt+=if(binding.drvV2.isChecked) "1" else "0"
            txt+=if(binding.drvV3.isChecked) "1" else "0"
            txt+=if(binding.drvV4.isChecked) "1" else "0"
            txt+=")"
            Rate.sendEmail(context, txt)
            dialog.dismiss()}

        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // Opening fully expanded and skipping the collapsed state means a downward swipe hides
            // the sheet instead of leaving it half shown.
            BottomSheetBehavior.from(bottomSheet!!).apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
                this.skipCollapsed = true
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
