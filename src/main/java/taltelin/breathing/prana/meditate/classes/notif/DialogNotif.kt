/*
 * Shows a bottom-sheet form for creating or editing one NotificationClass reminder, covering its
 * name, time, daily or weekday repeat, and deletion. The widgets' listeners write straight into
 * the shared nc object, so nothing is saved until the set button validates it and calls save.
 * Delete and set both call the caller's NotifResult.resultant before dismissing, so the caller can
 * refresh.
 */
package taltelin.breathing.prana.meditate.classes.notif

import android.app.Activity
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Calendar

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogNotificationBinding
import taltelin.breathing.prana.meditate.helpers.MUtils

class DialogNotif {
    interface NotifResult {
        fun resultant()
    }

    companion object {
        /**
         * An nid of -1 builds a new, unsaved reminder; any other value loads that id, which also
         * switches the title and shows the delete button.
         */
        fun start(activity: Activity, nr: NotifResult, nid: Int = -1) {
            val binding = DialogNotificationBinding.inflate(LayoutInflater.from(activity),null, false)
            val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
            val nc: NotificationClass = if (nid == -1) NotificationClass(activity) else NotificationClass(
                activity, nid
            )
            binding.dnName.setText(nc.name)
            binding.dnTitle.setText(if (nc.nid == -1) activity.getString(R.string.dntitle1) else activity.getString(R.string.edit))
            binding.dnTime.setText(MUtils.getDateLine(nc.time, MUtils.DateType.TIME))
            // repeatType 1 means daily and 2 means chosen weekdays; only type 2 reveals the
            // weekday row.
            binding.dnT1.isChecked = nc.repeatType == 1
            binding.dnT2.isChecked = nc.repeatType == 2
            binding.dnT2LL.visibility = if (nc.repeatType == 2) View.VISIBLE else View.GONE
            binding.dnT1.setOnClickListener {
                nc.repeatType = 1
                binding.dnT2LL.visibility = if (nc.repeatType == 2) View.VISIBLE else View.GONE
            }
            binding.dnT2.setOnClickListener {
                nc.repeatType = 2
                binding.dnT2LL.visibility = if (nc.repeatType == 2) View.VISIBLE else View.GONE
            }
            val weekDays = MUtils.getWeekDays()
            val dof = arrayOf(
                binding.lldof1, binding.lldof2, binding.lldof3, binding.lldof4,
                binding.lldof5, binding.lldof6, binding.lldof7
            )
            // Index i ties together the i-th day view, the i-th weekDays label and nc.dof[i], so
            // all three must use the same day order.
            for (i in dof.indices) {
                dof[i].isSelected = nc.dof[i]
                dof[i].text = weekDays[i]
                dof[i].setOnClickListener {
                    dof[i].isSelected = !dof[i].isSelected
                    nc.dof[i] = dof[i].isSelected
                }
            }
            binding.dnTime.setOnClickListener {
                TimePickerDialog(
                    activity, { _, hourOfDay, minute ->
                        nc.time[Calendar.HOUR_OF_DAY] = hourOfDay
                        nc.time[Calendar.MINUTE] = minute
                        binding.dnTime.setText(MUtils.getDateLine(nc.time, MUtils.DateType.TIME))
                    },
                    nc.time[Calendar.HOUR_OF_DAY],
                    nc.time[Calendar.MINUTE],
                    MUtils.is24(activity)
                ).show()
            }
            binding.dnDelete.visibility = if (nc.nid == -1) View.GONE else View.VISIBLE
            binding.dnDelete.setOnClickListener {
                nc.delete()
                nr.resultant()
                dialog.dismiss()
            }
            binding.dnSet.setOnClickListener {
                nc.name = binding.dnName.text.toString()
                // Either failed check shows a toast and returns from the listener, leaving the
                // dialog open with its edits intact.
                if (nc.name == "") {
                    MUtils.toast(activity, activity.getString(R.string.dnNameNoToast))
                    return@setOnClickListener
                }
                if (nc.repeatType == 2 && !nc.checkDof()) {
                    MUtils.toast(activity, activity.getString(R.string.dnt2Text))
                    return@setOnClickListener
                }
                nc.save()
                nr.resultant()
                dialog.dismiss()
            }
            dialog.setOnShowListener {
                // Forces the sheet fully open and skips the collapsed state, so the whole form is
                // visible without dragging; the non-null assertion depends on the Material
                // bottom-sheet id being present in the dialog.
                val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
            dialog.setContentView(binding.root)
            dialog.show()
        }
    }
}
