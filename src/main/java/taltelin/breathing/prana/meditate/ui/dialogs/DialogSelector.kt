/*
 * Builds and shows a bottom-sheet list from a single static call, with a title, a close button, an
 * optional help button and a RecyclerView filled by DialogSelectorListAdapter. Tapping a row
 * reports its position through DSResult and dismisses the sheet. Closing dismisses it without
 * reporting anything.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.databinding.DialogSelectorBinding

class DialogSelector {
    interface DSResult { fun resultant(id: Int) }
    /**
     * The view defaults to null, but this dialog always passes its parent layout when the help
     * button is tapped.
     */
    interface DSQuestionAction{ fun action(view: View? = null) }

    companion object {
        fun init(
            activity: Context,
            title: String,
            listIcons: List<Int?>?,
            listText: List<String>,
            isMinified: Boolean,
            r: DSResult,
            biggerIconSize: Boolean = false,
            listComments: List<String>? = null,
            questionAction: DSQuestionAction? = null
        ) {
            val binding = DialogSelectorBinding.inflate(LayoutInflater.from(activity), null, false)
            val dialog = BottomSheetDialog(activity, taltelin.breathing.prana.meditate.R.style.BottomSheet)
            binding.dseTitle.text = title
            // INVISIBLE rather than GONE keeps the button's space, so the header layout looks the
            // same with or without a help action.
            binding.dseQuestion.visibility = if(questionAction == null) View.INVISIBLE else View.VISIBLE
            binding.dseQuestion.setOnClickListener {
                questionAction?.action(binding.dseParent)
            }
            val adapter = DialogSelectorListAdapter(activity, listIcons, listText, isMinified, biggerIconSize, listComments)
            adapter.setClickListener(object : DialogSelectorListAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The position is the row index, which is also the index into listText and the
                    // other lists.
                    r.resultant(position)
                    dialog.dismiss()
                }
            })
            binding.dseRV.adapter = adapter
            binding.dseClose.setOnClickListener { dialog.dismiss() }
            dialog.setOnShowListener {
                // This R is the Material library's R because of the import, which is why the app's
                // style above is written with its full package name.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
            dialog.setContentView(binding.root)
            dialog.show()
        }
    }
}
