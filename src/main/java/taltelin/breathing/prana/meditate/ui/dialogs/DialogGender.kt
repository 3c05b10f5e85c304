/*
 * Shows a bottom-sheet picker with two options, each offered as a label and as an icon, and stores
 * the choice through MParameters, where true means the male entry. The constructor does all the
 * work. It reads the saved value once, highlights the matching pair, wires four click handlers and
 * shows the dialog. Each handler writes the new value, restyles both pairs, calls the result
 * callback and then dismisses, so the callback already sees the stored choice.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogGenderBinding
import taltelin.breathing.prana.meditate.helpers.MParameters

class DialogGender(
    val activity: Activity,
    private val dialogGenderResult: DialogGenderResult
) {

    /**
     * Backed by MParameters rather than a field, so every read and write goes to the stored
     * setting for this activity.
     */
    private var sex: Boolean
        get() = MParameters.getSex(activity)
        set(newValueMale) {
            MParameters.setSex(activity, newValueMale)
        }

    init {
        val binding = DialogGenderBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
        // Read once so that all the initial styling uses the same value. For example, false leaves
        // the female icon at alpha 1 and the male icon at 0.6.
        val s = sex
        binding.dgeMale.text = activity.resources.getStringArray(R.array.prefSex)[0]
        binding.dgeFemale.text = activity.resources.getStringArray(R.array.prefSex)[1]
        setView(binding.dgeFemale, !s)
        setView(binding.dgeMale, s)
        binding.dgeFemaleI.alpha = if (!s) 1f else 0.6f
        binding.dgeMaleI.alpha = if (!s) 0.6f else 1f
        // The label and the icon of each option run the same steps, so tapping either one gives
        // the same result.
        binding.dgeMale.setOnClickListener {
            sex = true
            binding.dgeFemaleI.alpha = 0.6f
            binding.dgeMaleI.alpha = 1f
            setView(binding.dgeFemale, false)
            setView(binding.dgeMale, true)
            dialogGenderResult.resultant()
            dialog.dismiss()
        }
        binding.dgeMaleI.setOnClickListener {
            binding.dgeFemaleI.alpha = 0.6f
            binding.dgeMaleI.alpha = 1f
            sex = true
            setView(binding.dgeFemale, false)
            setView(binding.dgeMale, true)
            dialogGenderResult.resultant()
            dialog.dismiss()
        }
        binding.dgeFemale.setOnClickListener {
            binding.dgeMaleI.alpha = 0.6f
            binding.dgeFemaleI.alpha = 1f

            sex = false
            setView(binding.dgeFemale, true)
            setView(binding.dgeMale, false)
            dialogGenderResult.resultant()
            dialog.dismiss()
        }
        binding.dgeFemaleI.setOnClickListener {
            binding.dgeMaleI.alpha = 0.6f
            binding.dgeFemaleI.alpha = 1f
            sex = false
            setView(binding.dgeFemale, true)
            setView(binding.dgeMale, false)
            dialogGenderResult.resultant()
            dialog.dismiss()
        }
        // The sheet container is looked up only once the dialog is shown. It is forced fully
        // expanded, and skipCollapsed makes a downward drag hide it instead of stopping at a
        // collapsed height.
        dialog.setOnShowListener {
            val d = dialog
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Keeps selection state and text colour in step: white when selected, the body colour
     * otherwise.
     */
    private fun setView(view: TextView?, select: Boolean) {
        view!!.isSelected = select
        view.setTextColor(ContextCompat.getColor(activity, if (select) R.color.white else R.color.colorBody))
    }

    interface DialogGenderResult {
        fun resultant()
    }
}
