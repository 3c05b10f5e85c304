/*
 * Shows an exit confirmation dialog that carries a native ad and reports the user's choice through
 * a callback. The ad is bound first. If none could be shown, the dialog is never displayed and the
 * callback receives true at once, so callers must treat true as proceed-to-exit.
 */
package taltelin.breathing.prana.meditate.classes.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import com.appodeal.ads.nativead.NativeAdViewContentStream

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils

class DialogExit(context: Activity, r: DialogExitResult) {
    interface DialogExitResult {
        fun result(shouldExit: Boolean)
    }

    init {
        val dialog: Dialog = object : Dialog(context) {
            // Pressing back counts as confirming exit. The dialog is not dismissed in this
            // override.
            override fun onBackPressed() {
                r.result(true)
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit_app)
        val feed = dialog.findViewById<NativeAdViewContentStream>(R.id.deaAds)
        val displayd = AdsMain.showNativeAdsExit(context, feed)
        feed.visibility = if (displayd) View.VISIBLE else View.GONE
        if (displayd) {
            dialog.findViewById<Button>(R.id.deaNo).setOnClickListener { v: View? ->
                dialog.dismiss()
                r.result(false)
            }
            dialog.findViewById<Button>(R.id.deaYes).setOnClickListener { v: View? ->
                dialog.dismiss()
                r.result(true)
            }
            // Window background, animation and width are applied before show(). The width comes
            // from MUtils and the height wraps the content.
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
                val width = MUtils.getDialogWidth(context)
                dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
        } else r.result(true)
    }
}
