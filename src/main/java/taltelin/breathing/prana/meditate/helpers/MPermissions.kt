/*
 * Decides how the app should ask for notification permission and shows the dialog that asks.
 * getRequestType first checks isNeedNotifPermissionRequest, which is true when notifications are
 * off on API 33 or later. Only then does it bump a counter kept in the mypref SharedPreferences
 * and map the new count to DIALOG or BLOCK. showRequestNotifPermissionDialog passes an Ok tap back
 * through RequestPermissionResultant.
 */
package taltelin.breathing.prana.meditate.helpers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import taltelin.breathing.prana.meditate.R

class MPermissions(val context: Context) {
    fun getRequestType(): ShowNotifType {
        if (isNeedNotifPermissionRequest(context)) {
            val requestCount: Int = getRequestCount()
            // Counts 1, 2, 4 and 7 give DIALOG; 3, 5, 6 and every count from 8 up give BLOCK.
            if (requestCount > 2 && requestCount != 4 && requestCount != 7) return ShowNotifType.BLOCK
            return ShowNotifType.DIALOG
        }
        return ShowNotifType.NONE
    }

    /**
     * Each call counts as one request, so the first call returns 1. The increment is saved with
     * apply, which writes asynchronously.
     */
    private fun getRequestCount(): Int {
        val count: Int = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            .getInt(KEY_COUNT, 0)
        context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
            .putInt(KEY_COUNT, count + 1).apply()
        return count + 1
    }

    enum class ShowNotifType {
        DIALOG,
        BLOCK,
        NONE
    }

    fun interface RequestPermissionResultant {
        fun request()
    }

    companion object {
        private val KEY_COUNT: String = "key_notif_request_cnt"
        fun isNeedNotifPermissionRequest(context: Context): Boolean {
            return Build.VERSION.SDK_INT >= 33 && !NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
        }

        fun showRequestNotifPermissionDialog(
            activity: Activity,
            requestPermissionResultant: RequestPermissionResultant
        ) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.setContentView(R.layout.dialog_request_permission)
            // Ok dismisses the dialog before calling request; Cancel only dismisses, so the
            // callback does not run.
            dialog.findViewById<View>(R.id.drpOk).setOnClickListener {
                dialog.dismiss()
                requestPermissionResultant.request()
            }
            dialog.findViewById<View>(R.id.drpCancel)
                .setOnClickListener { dialog.dismiss() }
            dialog.window!!.setLayout(MUtils.getDialogWidth(activity), LinearLayout.LayoutParams.WRAP_CONTENT)
            dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
            dialog.show()
        }
    }
}
