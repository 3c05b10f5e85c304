/*
 * Reacts to a tap on a greetings dialog button by finishing onboarding and closing the dialog.
 * With type 0 it first asks for notification permission when needed and schedules each enabled
 * reminder from the activity's alarm fields. The Ref.BooleanRef is checked and set before any
 * work, so any other holder of the same ref sees the setup as already handled.
 */
package unnamed

import android.os.Build
import android.view.View

import kotlin.jvm.internal.Ref

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity

// Handles both dialog buttons once; type 0 also asks for the notification permission and schedules the chosen reminders
class GreetingsButtonListener(
    private val dismissedFlag: Ref.BooleanRef,
    private val activityHolder: MultiCallbackAdapter,
    private val dialog: RateDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (!dismissedFlag.element) {
                    dismissedFlag.element = true
                    val activity = activityHolder.value as GreetingsActivity
                    // permissionRequested is set on the activity, so the permission prompt is
                    // launched at most once for it.
                    if (!activity.permissionRequested) {
                        activity.permissionRequested = true
                        // POST_NOTIFICATIONS is a runtime permission only from API 33; the request
                        // is made only when q73.a returns false for the manager's value.
                        if (Build.VERSION.SDK_INT >= 33) {
                            val notificationManager = v73(activity)
                            val isEnabled = q73.a(notificationManager.a)
                            if (!isEnabled) {
                                activity.permissionLauncher.a("android.permission.POST_NOTIFICATIONS", null)
                            }
                        }
                    }
                    // Each of the three reminders is checked on its own, so any subset may be
                    // scheduled, each with its own name string and time.
                    if (activity.alarm1Enabled) {
                        val alarmItem = AlarmItem(activity)
                        alarmItem.name = activity.getString(R.string.notif1Name)
                        alarmItem.time = activity.alarm1Time
                        alarmItem.schedule()
                    }
                    if (activity.alarm2Enabled) {
                        val alarmItem = AlarmItem(activity)
                        alarmItem.name = activity.getString(R.string.notif2Name)
                        alarmItem.time = activity.alarm2Time
                        alarmItem.schedule()
                    }
                    if (activity.alarm3Enabled) {
                        val alarmItem = AlarmItem(activity)
                        alarmItem.name = activity.getString(R.string.notif3Name)
                        alarmItem.time = activity.alarm3Time
                        alarmItem.schedule()
                    }
                    // finishSetup runs before dismiss; the flag is already true, so a dismiss
                    // listener sharing it skips a second finishSetup.
                    activity.finishSetup()
                    dialog.dismiss()
                }
            }
            else -> {
                if (!dismissedFlag.element) {
                    dismissedFlag.element = true
                    val activity = activityHolder.value as GreetingsActivity
                    activity.finishSetup()
                    dialog.dismiss()
                }
            }
        }
    }
}
