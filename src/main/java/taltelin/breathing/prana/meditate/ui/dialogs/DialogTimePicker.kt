/*
 * Shows a bottom-sheet dialog with two number pickers that edit one duration and passes the result
 * to a listener on save. In SEC mode the value is whole seconds, split into minutes and seconds.
 * In MS mode it is a decimal number of seconds, split into the whole part and one digit of tenths.
 * Save joins the pickers back into a Float, while close dismisses without calling the listener.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogTimePickerBinding

class DialogTimePicker(
    val context: Context,
    title: String,
    commnt: String,
    mode: Mode,
    value: Float,
    needEvaluate: Boolean,
    listener: UpdateDialogTimePicker
) {

    /**
     * Joins the two picker values as text. For example, 2 and 5 give "2.5" and so 2.5f. If the
     * text does not parse, 3f is returned instead.
     */
    private fun getParam(param1: Int, param2: Int): Float {
        //for ms:
        val param = "$param1.$param2"
        val pp = param.toFloatOrNull()
        return pp ?: 3f
    }

    /**
     * A param of 0 returns the whole part by truncation. Any other param returns the single
     * decimal digit: 2.5 formats as "2.5" and gives 5.
     */
    private fun setParam(value: Float, param: Int): Int {
        //for ms:
        if (param == 0) {
            return value.toInt()
        } else {
            val p = String.format("%.1f", value)
            // The formatted text may use a comma as the decimal separator depending on locale, so
            // it is normalised before splitting.
            val pp = p.replace(",", ".").split(".")
            if (pp.size == 2) {
                val ell = pp[1].toIntOrNull()
                return ell ?: 0
            }
        }
        return 0
    }

    enum class Mode {
        SEC, MS
    }

    fun interface UpdateDialogTimePicker {
        fun update(newValue: Float)
    }

    init {
        val binding = DialogTimePickerBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.dtpTitle.text = title
        binding.dtpComment.text = commnt
        when (mode) {
            Mode.SEC -> {
                binding.dtpN1Comment.text = context.getString(R.string.minAverage)
                binding.dtpN2Comment.text = context.getString(R.string.secAverage)
                binding.dtpN1.minValue = 1
                binding.dtpN2.maxValue = 59
                // For example, 125 seconds shows 2 in the first picker and 5 in the second, and
                // saving gives 2 * 60 + 5 = 125 back.
                val s = value.toInt()
                binding.dtpN1.value = s / 60
                binding.dtpN2.value = s % 60
            }
            Mode.MS -> {
                binding.dtpN1Comment.text = context.getString(R.string.secAverage)
                binding.dtpN2Comment.text = context.getString(R.string.ms)
                binding.dtpN1.minValue = 1
                binding.dtpN2.maxValue = 9
                binding.dtpN1.value = setParam(value, 0)
                binding.dtpN2.value = setParam(value, 1)
            }
        }
        binding.dtpSave.setOnClickListener {
            when (mode) {
                Mode.SEC -> listener.update((binding.dtpN1.value * 60 + binding.dtpN2.value).toFloat())
                Mode.MS -> listener.update(getParam(binding.dtpN1.value, binding.dtpN2.value))
            }
            dialog.dismiss()
        }
        binding.dtpClose.setOnClickListener { dialog.dismiss() }
        dialog.setOnShowListener {
            // As in the other dialogs, the sheet is expanded fully once shown, and a downward drag
            // hides it rather than collapsing it.
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
