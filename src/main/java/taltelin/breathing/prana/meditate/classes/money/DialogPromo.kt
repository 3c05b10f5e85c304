/*
 * Shows a bottom sheet where the user types a promo code, and reports Resultant.result(true) when
 * checkCode accepts it. The keyboard Done action and the continue button run the same check. A
 * rejected code leaves the dialog open and sends no result. checkCode sits in the companion object
 * and needs no dialog instance.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogPromoBinding
import taltelin.breathing.prana.meditate.helpers.MUtils

class DialogPromo(val context: Context, resultant: Resultant) {

    init {
        val binding = DialogPromoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        // Returns true for every editor action, so the action is always consumed. The keyboard is
        // hidden whether or not the code was accepted.
        binding.dpCode.setOnEditorActionListener { _: TextView, id: Int, _: KeyEvent? ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                val code = binding.dpCode.text.toString()
                if (checkCode(code)) {
                    resultant.result(true)
                    dialog.dismiss()
                }
            }
            hideKeyboard(binding.dpCode)
            true
        }
        binding.dpContinue.setOnClickListener {
            val code = binding.dpCode.text.toString()
            if (checkCode(code)) {
                resultant.result(true)
                dialog.dismiss()
            }
        }
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout? =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun hideKeyboard(v: View) {
        val imm = context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        v.clearFocus()
    }

    interface Resultant{
        fun result(hasPremium: Boolean)
    }
    companion object {
        /**
         * Accepts only a seven-character code whose first three characters are "MBR" and whose
         * next four digits give a day and month within seven days, either side, of the calendar
         * from MUtils.getCalendarTime. For example, digits 40 and 43 become day 13 and month 5,
         * which Calendar treats as June because months count from zero.
         */
        fun checkCode(code: String): Boolean {
            if (code.length == 7) {
                val cal1 = MUtils.getCalendarTime("")
                val pr = code.substring(0, 3) //prefix
                var d =
                    code.substring(3, 5).toIntOrNull()
                        ?: 1 //day of month, stored with an offset of 27
                d -= 27
                var m = code.substring(5, 7).toIntOrNull() ?: 1//month (zero-based), stored with an offset of 38
                val cal2 = MUtils.getCalendarTime("")
                val monthAdditon = 38
                m -= monthAdditon
                // cal2 comes from the same call as cal1 and only its month and day are
                // overwritten, so the other fields match the reference.
                cal2[Calendar.MONTH] = m
                cal2[Calendar.DAY_OF_MONTH] = d

                val diffInSec = Math.abs(((cal1.timeInMillis - cal2.timeInMillis) / (1000)).toInt()) // difference in seconds
                // A week is 604800 seconds. Because of abs, dates before and after the reference
                // count alike.
                val week = 60L * 60L * 24L * 7L
                return diffInSec < week && pr == "MBR"
            }
            return false
        }
    }
}
