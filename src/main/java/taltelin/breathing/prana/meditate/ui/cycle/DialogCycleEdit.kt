/*
 * Builds and shows a bottom-sheet editor for one MCycle as soon as it is constructed. The time,
 * repeat, breathe type and breathe way rows each show the current value. When isEditable is true,
 * tapping a row opens a sub-dialog whose callback writes the new value straight into mCycle and
 * redraws that row; otherwise the tap only shows a toast. Because edits land in mCycle at once,
 * Save only notifies the listener and dismisses, and Close dismisses without undoing anything
 * already changed.
 */
package taltelin.breathing.prana.meditate.ui.cycle

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.Enums
import taltelin.breathing.prana.meditate.classes.training.MCycle
import taltelin.breathing.prana.meditate.databinding.DialogCycleEditBinding
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.dialogs.DialogBreatheWay
import taltelin.breathing.prana.meditate.ui.dialogs.DialogSelector
import taltelin.breathing.prana.meditate.ui.dialogs.DialogTimePicker

/**
 * cycleNumber is passed on to DialogRepeat for its comment text. isEditable is read only inside
 * the click handlers and to pick the Save button label.
 */
class DialogCycleEdit(val context: Activity, val mCycle: MCycle, private val cycleNumber: Int, listener: UpdateDialogCycleEdit, isEditable: Boolean) {
    /**
     * Inflated with no parent; it is attached later by setContentView, so every view reference
     * below is valid before the sheet is shown.
     */
    private val binding: DialogCycleEditBinding =
            DialogCycleEditBinding.inflate(LayoutInflater.from(context), null, false)
    val d get() = binding

    init {
        // Kept local, so only the listeners created in this init block can dismiss it.
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.dceTimeSec.text = MUtils.getSecondsWrite(context, mCycle.timeInProportion)
        binding.dceTime.setOnClickListener {
            if(isEditable) {
                DialogTimePicker(context, context.getString(R.string.ateSeconds),
                    context.getString(R.string.dtpTSeconds),
                    DialogTimePicker.Mode.MS, mCycle.timeInProportion, false,
                    object : DialogTimePicker.UpdateDialogTimePicker {
                        override fun update(value: Float) {
                            mCycle.updateTimeInProportions(value)
                            // The label is rebuilt from mCycle rather than from value, so it shows
                            // whatever updateTimeInProportions actually stored.
                            binding.dceTimeSec.text = MUtils.getSecondsWrite(context,mCycle.timeInProportion)
                        }
                    }
                )
            }else
                MUtils.toast(context, context.getString(R.string.requestCycleChangeNo1))
        }
        binding.dceRepeatCnt.text = mCycle.repeat.toString()
        binding.dceRepeat.setOnClickListener {
            if(isEditable) {
                DialogRepeat(
                    context, mCycle.repeat, cycleNumber,
                    object : DialogRepeat.UpdateDialogRepeat {
                        override fun update(repeat: Int) {
                            // updateRepeat also recomputes time from timeOnly. For example, a
                            // timeOnly of 30 with a new repeat of 4 gives a time of 120.
                            mCycle.updateRepeat(repeat)
                            binding.dceRepeatCnt.text = mCycle.repeat.toString()
                        }
                    }
                )
            }else
                MUtils.toast(context, context.getString(R.string.requestCycleChangeNo))
        }
        binding.dceBTypeValue.text = Enums.getBreatheTypeNameFull(context, mCycle.breatheType)
        binding.dceBType.setOnClickListener {
            if(isEditable) {
                // list and list1 are parallel: the label at each position goes with the icon at
                // the same position. The id returned by the selector is stored as breatheType
                // unchanged.
                val list = mutableListOf(
                    context.getString(R.string.breathWay0),
                    context.getString(R.string.breathType1),
                    context.getString(R.string.breathType2)
                )
                val list1 = mutableListOf(R.drawable.ic_btype, R.drawable.ic_btype1, R.drawable.ic_btype2)
                DialogSelector.init(
                    context, context.getString(R.string.ateBreatheType),
                    list1, list, false, object : DialogSelector.DSResult {
                        override fun resultant(id: Int) {
                            mCycle.breatheType = id
                            binding.dceBTypeValue.text = Enums.getBreatheTypeNameFull(context, mCycle.breatheType)
                        }
                    })
            }else
                MUtils.toast(context, context.getString(R.string.requestCycleChangeNo))
        }

        setBWayData()
        binding.dceBWay.setOnClickListener {
            if(isEditable){
                // The callback ignores its list argument and re-reads mCycle.breatheWay. Only
                // changes made to that same list object will show.
                DialogBreatheWay(context, mCycle.breatheWay,
                    object : DialogBreatheWay.UpdateDialogBreatheWay {
                        override fun update(list: List<Int>) {
                            setBWayData()
                        }
                    })
            }else
                MUtils.toast(context, context.getString(R.string.requestCycleChangeNo))
        }
        binding.dceClose.setOnClickListener {
            dialog.dismiss()
        }
        // The same button serves as Save or OK, and both run the same handler below.
        binding.dceSave.text = context.getString(if(isEditable) R.string.save else R.string.ok)
        binding.dceSave.setOnClickListener{
            // The listener is called before dismissal. It receives no data, so callers read the
            // already-updated mCycle.
            listener.update()
            dialog.dismiss()
        }
        // Once shown, the sheet is forced fully open. skipCollapsed makes a drag down hide it
        // rather than stop at the peek height. The !! throws if the dialog has no
        // design_bottom_sheet view.
        dialog.setOnShowListener {
            val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
    /**
     * Reads only entries 0 and 2 of breatheWay, so that list needs at least three elements. For
     * [0, x, 0] the plain value text is shown and the icon pair is hidden. For any other value at
     * either index, the two icons are shown instead, built from entries 0 and 2.
     */
    fun setBWayData(){
        if(mCycle.breatheWay[0] == 0 && mCycle.breatheWay[2] == 0) {
            binding.dceBWayValue.visibility = View.VISIBLE
            binding.dceBreatheWayL.visibility = View.GONE
        }else{
            binding.dceBWayValue.visibility = View.GONE
            binding.dceBreatheWayL.visibility = View.VISIBLE
            binding.dceBreatheWay1.setImageResource(Enums.getBreatheWayIcon(mCycle.breatheWay[0]))
            binding.dceBreatheWay2.setImageResource(Enums.getBreatheWayIcon(mCycle.breatheWay[2]))
        }
    }
    /**
     * Implemented by the caller to react after Save or OK; mCycle is already modified by then.
     */
    interface UpdateDialogCycleEdit{
        fun update()
    }
}

// The repeat count multiplies the single-pass time, as when the cycle line is read.
private fun MCycle.updateRepeat(newRepeat: Int) {
    // repeat must be assigned first, because the next line multiplies by the new value.
    repeat = newRepeat
    time = timeOnly * repeat
}
