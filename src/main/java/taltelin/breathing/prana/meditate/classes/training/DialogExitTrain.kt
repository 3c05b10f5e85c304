/*
 * Shows the confirmation dialog for leaving a training as soon as the class is constructed, since
 * all the work happens in init. The background image and the title colour follow
 * MParameters.getSex. The two buttons report the user's choice through DialogExitTrainResult.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MParameters

class DialogExitTrain(val activity: Activity, val result: DialogExitTrainResult) {
    init {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit_train)
        (dialog.findViewById<View>(R.id.detBg) as ImageView).setImageResource(
            if (MParameters.getSex(
                    activity
                )
            ) R.drawable.exbr_m else R.drawable.exbr_w
        )
        (dialog.findViewById<View>(R.id.detTitle) as TextView).setTextColor(
            ContextCompat.getColor(
                activity,
                if (MParameters.getSex(activity)) R.color.white else R.color.colorTitle
            )
        )
        // Each button dismisses the dialog first and then calls back, so the callback runs with
        // the dialog already gone.
        dialog.findViewById<View>(R.id.detFinish).setOnClickListener {
            dialog.dismiss()
            result.complete()
        }
        dialog.findViewById<View>(R.id.detContinue).setOnClickListener {
            dialog.dismiss()
            result.continueMe()
        }
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogPoint
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
    /**
     * complete comes from detFinish and continueMe from detContinue. No listener is set for other
     * ways of closing, so cancelling the dialog calls neither.
     */
    interface DialogExitTrainResult {
        fun complete()
        fun continueMe()
    }
}
