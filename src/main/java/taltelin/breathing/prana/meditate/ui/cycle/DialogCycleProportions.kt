/*
 * Shows a bottom sheet with four number pickers and four lock toggles that mirror
 * mCycle.breatheProportions and breatheProportionsFixed index by index. Toggling a lock only flips
 * the view's selected state, so the sheet's views hold a draft. Nothing is written to mCycle until
 * Save copies all eight values back and notifies the listener. Close simply dismisses, dropping
 * the draft.
 */
package taltelin.breathing.prana.meditate.ui.cycle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.training.MCycle
import taltelin.breathing.prana.meditate.databinding.DialogCycleProprotionBinding

class DialogCycleProportions(val context: Context, private val mCycle: MCycle, listener: UpdateDialogCycleProportions) {
    init {
        val binding = DialogCycleProprotionBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        // Both arrays are read at indices 0 to 3, so each must hold at least four entries.
        binding.dcpLock1.isSelected = mCycle.breatheProportionsFixed[0]
        binding.dcpLock2.isSelected = mCycle.breatheProportionsFixed[1]
        binding.dcpLock3.isSelected = mCycle.breatheProportionsFixed[2]
        binding.dcpLock4.isSelected = mCycle.breatheProportionsFixed[3]
        binding.dcpN1.value = mCycle.breatheProportions[0]
        binding.dcpN2.value = mCycle.breatheProportions[1]
        binding.dcpN3.value = mCycle.breatheProportions[2]
        binding.dcpN4.value = mCycle.breatheProportions[3]

        // The selected state of the view is the only storage for the pending lock value until
        // Save.
        binding.dcpLock1.setOnClickListener {
            binding.dcpLock1.isSelected = !binding.dcpLock1.isSelected
        }
        binding.dcpLock2.setOnClickListener {
            binding.dcpLock2.isSelected = !binding.dcpLock2.isSelected
        }
        binding.dcpLock3.setOnClickListener {
            binding.dcpLock3.isSelected = !binding.dcpLock3.isSelected
        }
        binding.dcpLock4.setOnClickListener {
            binding.dcpLock4.isSelected = !binding.dcpLock4.isSelected
        }

        binding.dcpClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.dcpSave.setOnClickListener{
            mCycle.breatheProportions[0] = binding.dcpN1.value
            mCycle.breatheProportions[1] = binding.dcpN2.value
            mCycle.breatheProportions[2] = binding.dcpN3.value
            mCycle.breatheProportions[3] = binding.dcpN4.value
            mCycle.breatheProportionsFixed[0] = binding.dcpLock1.isSelected
            mCycle.breatheProportionsFixed[1] = binding.dcpLock2.isSelected
            mCycle.breatheProportionsFixed[2] = binding.dcpLock3.isSelected
            mCycle.breatheProportionsFixed[3] = binding.dcpLock4.isSelected
            // An empty string is passed, so the listener receives no proportions text from here
            // and must read mCycle.
            listener.update("")
            dialog.dismiss()
        }
        // Expands the sheet fully on show and skips the collapsed state; the !! throws if the
        // sheet view is absent.
        dialog.setOnShowListener {
            val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
    interface UpdateDialogCycleProportions{
        fun update(proportions: String)
    }
}
