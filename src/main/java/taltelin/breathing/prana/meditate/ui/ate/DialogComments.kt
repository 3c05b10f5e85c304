/*
 * Bottom-sheet dialog for editing one piece of text, built and shown as soon as the object is
 * constructed. Send passes the field's current text to the listener and then closes the sheet,
 * while close dismisses it without calling the listener. An empty hint or title keeps the value
 * from the layout.
 */
package taltelin.breathing.prana.meditate.ui.ate

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogCommentsBinding

class DialogComments(val context: Context, listener: UpdateDialogComments, text:String, hint: String = "", title : String = "") {
    interface UpdateDialogComments{
        fun update(text:String)
    }
    init {
        val b = DialogCommentsBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        if(hint!="")b.dcoText.hint =hint
        if(title!="")b.dcoTitle.text =title
        b.dcoText.setText(text)
        b.dcoClose.setOnClickListener { dialog.dismiss() }
        b.dcoSend.setOnClickListener {
            listener.update(b.dcoText.text.toString())
            dialog.dismiss() }
        // The sheet is forced fully open when shown, and skipCollapsed makes a downward drag hide
        // it rather than stopping at a half-collapsed height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        // The content must be set before show() for the binding's views to appear in the sheet.
        dialog.setContentView(b.root)
        dialog.show()
    }
}
