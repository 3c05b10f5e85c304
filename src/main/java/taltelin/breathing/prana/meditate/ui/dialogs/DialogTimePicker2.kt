/*
 * Shows a bottom sheet where the user picks a whole number of minutes, starting at 3, and sees the
 * training recalculated as they scroll. Every picker change pushes the new length into the shared
 * MTrainingManager, rebuilds its circles and refreshes the four summary labels from it. This means
 * the manager has already changed before Save is pressed. Save hands the picked value times 60 to
 * the UpdateDialogTimePicker listener and dismisses the sheet, while Close only dismisses it.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.databinding.DialogTimePicker2Binding
import taltelin.breathing.prana.meditate.helpers.MUtils

class DialogTimePicker2(val context: Context, mTrainingManager: MTrainingManager, listener: UpdateDialogTimePicker) {
    enum class Mode {
        SEC, MS
    }

    interface UpdateDialogTimePicker {
        fun update(value: Float)
    }

    private fun getParam(min: Int, sec : Int) : Float{
        return "${min}.${sec}".toFloatOrNull() ?: 3f
    }
    private fun setParam(value: Float, min : Int): Int {
        if (min == 0) return value.toInt()
        val ms : String = String.format("%.1f", value)
        val ret : List<String> = ms.replace(",", ".").split(".")
        return if (ret.size == 2) ret[1].toIntOrNull() ?: 0 else 0
    }

    init {
        val inflater = LayoutInflater.from(context)
        val binding = DialogTimePicker2Binding.inflate(inflater, null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        binding.dtpN1.minValue = 3
        binding.dtpN1.value = MUtils.getTimeWriteAppendToMinGetMib(mTrainingManager.length)

        binding.dtpCircles.text = mTrainingManager.circles.size.toString()
        binding.dtpTime.text = (MUtils.getTimeWriteNamedShort(context, mTrainingManager.length))
        binding.dtpCycleLen.text = (mTrainingManager.avgCircleLength.toString())
        binding.dtpBrePerM.text = (MUtils.getFloatValue(mTrainingManager.getBrPerMinute()))

        var string = context.getString(R.string.minAverage)

        // Entry i is labelled with i + 3 to match the minimum of 3, so picker value 3 reads as "3
        // " followed by the minAverage string.
        binding.dtpN1.displayedValues = Array(128) { i -> "${i + 3} $string" }

        // The order matters: the length is set first, then circles are rebuilt and uppendToTime
        // runs, and only then are the labels read back from the manager. For example, picking 5
        // passes 300 to updateLength.
        binding.dtpN1.setOnValueChangedListener { _, _, newVal ->
            mTrainingManager.updateLength(newVal * 60)
            mTrainingManager.initCircles()
            mTrainingManager.uppendToTime()
            binding.dtpCircles.text = mTrainingManager.circles.size.toString()
            binding.dtpTime.text = (MUtils.getTimeWriteNamedShort(context, mTrainingManager.length))
            binding.dtpCycleLen.text = (mTrainingManager.avgCircleLength.toString())
            binding.dtpBrePerM.text = (MUtils.getFloatValue(mTrainingManager.getBrPerMinute()))
        }

        binding.dtpSave.setOnClickListener {
            // Sends the same value times 60 that updateLength received, as a Float; for example,
            // 10 gives 600f.
            listener.update(binding.dtpN1.value * 60f)
            dialog.dismiss()
        }
        binding.dtpClose.setOnClickListener {
            dialog.dismiss()
        }

        // Expands the sheet fully once it is shown; skipCollapsed makes a downward drag hide it
        // instead of stopping at the collapsed state.
        dialog.setOnShowListener {
            val parentLayout: View = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }


}
