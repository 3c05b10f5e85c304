/*
 * Lets the user set how many workouts per day to repeat, through a bottom sheet with plus and
 * minus buttons, and keeps the number in shared preferences under one key. The count starts from
 * the stored value, or 3 if none is stored. Each accepted tap writes it back and notifies the
 * listener right away, so the store already holds the change before Save. Save writes and notifies
 * once more, while Close only dismisses.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogWorkoutsDayBinding

class DialogWorkoutsDay(val context: Context, listener: UpdateDailyWorkouts) {

    interface UpdateDailyWorkouts {
        fun update()
    }

    init {
        val inflater = LayoutInflater.from(context)
        val binding = DialogWorkoutsDayBinding.inflate(inflater, null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        var dailyCount = getDailyRepeatCount(context)
        binding.dwdNumber.text = "$dailyCount"

        // The two buttons keep the count between 1 and 6; taps past either end leave the count,
        // the store and the label unchanged.
        binding.dwdPlus.setOnClickListener {
            if (dailyCount < 6) {
                dailyCount++
                setDailyRepeatCount(context, dailyCount)
                listener.update()
                binding.dwdNumber.text = "$dailyCount"
            }
        }
        binding.dwdMinus.setOnClickListener {
            if (dailyCount > 1) {
                dailyCount--
                setDailyRepeatCount(context, dailyCount)
                listener.update()
                binding.dwdNumber.text = "$dailyCount"
            }
        }

        binding.dwdSave.setOnClickListener {
            setDailyRepeatCount(context, dailyCount)
            listener.update()
            dialog.dismiss()
        }
        binding.dwdClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnShowListener {
            val parentLayout: View = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }


    /**
     * Both helpers use the "mypref" file and the key "getDailyRepeatCount", so a read returns what
     * the last write set. apply updates the in-memory value at once and queues the disk write
     * asynchronously.
     */
    companion object {
        fun getDailyRepeatCount(context: Context): Int =
                context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                        .getInt("getDailyRepeatCount", 3)

        fun setDailyRepeatCount(context: Context, cout: Int) {
            val sp = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putInt("getDailyRepeatCount", cout)
            editor.apply()
        }

    }

}
