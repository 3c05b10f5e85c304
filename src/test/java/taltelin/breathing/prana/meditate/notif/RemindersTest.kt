/*
 * Checks reminders from the notifications screen through to the alarm service and the posted
 * notification. Reminders are created, switched off and deleted through the screen's dialogs.
 * After each change, the tnotif rows, read by stored, and the alarms on the application's
 * AlarmManager, rendered by reminderAlarms, are compared with expected lists. One alarm is then
 * fired to check its notification. All alarms are cancelled before a BOOT_COMPLETED broadcast, to
 * check which alarms come back. shareAlarmService has to run right after the activity is built,
 * because every alarm check reads only the application's service.
 */
package taltelin.breathing.prana.meditate.notif

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.NotificationsActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.notif.AutoNotify
import taltelin.breathing.prana.meditate.classes.notif.NorificationsSetter
import taltelin.breathing.prana.meditate.classes.notif.Reciever
import taltelin.breathing.prana.meditate.db.PDBHelper
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutorService

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shadow of the application's AlarmManager, which every alarm check reads.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Test
    fun remindersAreScheduledFiredAndRescheduledAfterBoot() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        shareAlarmService(activity)
        val list = activity.findViewById<RecyclerView>(R.id.anoRv)

        // Rows 1 and 2 of tnotif: "Morning" every day at 08:30, "Evening" on Wednesday and Saturday at 19:45.
        addReminder(activity.findViewById(R.id.lnoAdd), "Morning", 8, 30, null)
        addReminder(activity.findViewById(R.id.lnoAdd), "Evening", 19, 45, setOf(2, 5))
        // The adapter holds one row besides the reminders, so two reminders give an item count of
        // 3.
        assertEquals(2, list.adapter!!.itemCount - 1)
        // Morning, id 1, has one daily alarm, and Evening, id 2, has one weekly alarm per chosen
        // day. The strings are sorted, so "1 daily" comes first and Sat comes before Wed.
        assertEquals(listOf("1 daily 08:30", "2 Sat 19:45", "2 Wed 19:45"), reminderAlarms())
        // Without pro a third reminder is gated: + opens the paywall instead of the dialog.
        activity.findViewById<View>(R.id.lnoAdd).performClick()
        assertEquals(MoneyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Switching Morning off (its row comes first, by time) cancels its alarm; the rebuild runs after 500 ms.
        row(list, 0).findViewById<SwitchCompat>(R.id.lnoSwitch).performClick()
        finishRebuild()
        // The switched-off Morning stays in tnotif with isOn 0; only its alarm is gone.
        assertEquals(listOf("Morning 0", "Evening 1"), stored())
        assertEquals(listOf("2 Sat 19:45", "2 Wed 19:45"), reminderAlarms())

        // Deleting Morning through its edit dialog leaves Evening alone.
        row(list, 0).performClick()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<View>(R.id.dnDelete).performClick()
        idle()
        assertEquals(listOf("Evening 1"), stored())
        assertEquals(1, list.adapter!!.itemCount - 1)
        assertEquals(listOf("2 Sat 19:45", "2 Wed 19:45"), reminderAlarms())

        // The alarm fires: Reciever posts Evening's notification, whose tap opens MainActivity.
        alarms.scheduledAlarms.first().operation!!.send()
        idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        val n = posted[0]
        assertEquals("Evening", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(Reciever.NOTIFICATION_CHANNEL_ID, n.channelId)
        assertEquals(R.drawable.ic_notif_icon, n.smallIcon.resId)
        val tap = shadowOf(n.contentIntent)
        assertTrue(tap.isActivity)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)

        // A reboot loses every alarm; BOOT_COMPLETED (RebootReceiver, declared in the manifest) schedules
        // the reminders that are on again, plus AutoNotify's three one-shot reminders at 20:15.
        app.getSystemService(AlarmManager::class.java).cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(listOf("2 Sat 19:45", "2 Wed 19:45"), reminderAlarms())
        val day = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // AutoNotify's alarms are picked out by request codes 8989 to 8991, sorted by code and
        // rendered as trigger date and time plus repeat interval.
        val auto = alarms.scheduledAlarms.filter { shadowOf(it.operation).requestCode in 8989..8991 }
            .sortedBy { shadowOf(it.operation).requestCode }
            .map { day.format(it.triggerAtTime) + " " + it.interval }
        // Expected: alarms 2, 3 and 5 days from today, each at 20:15 with interval 0, so none of
        // them repeats.
        val expected = listOf(2, 3, 5).map {
            val c = Calendar.getInstance()
            c.add(Calendar.DATE, it)
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.time) + " 20:15 0"
        }
        assertEquals(expected, auto)
        // Five alarms in all: Evening's two weekly alarms and AutoNotify's three.
        assertEquals(5, alarms.scheduledAlarms.size)

        // The day-after reminder, once cleared, is cancelled.
        fun dayAfter() = alarms.scheduledAlarms.count { shadowOf(it.operation).requestCode == AutoNotify.NOTIFY_PLuS_1 }
        // Setting the day-after reminder adds one alarm with code NOTIFY_PLuS_1; after clearing it
        // and turning AutoNotify off, none is left.
        AutoNotify.setNotifyPlusDay(app, 600, "Evening")
        assertEquals(1, dayAfter())
        AutoNotify.clearNotifyPlusDay(app)
        AutoNotify.setNotify(app, false)
        assertEquals(0, dayAfter())
    }

    /** Adds a reminder through the + button and DialogNotif; days are 0 = Monday .. 6 = Sunday, null = daily. */
    private fun addReminder(add: View, name: String, hour: Int, minute: Int, days: Set<Int>?) {
        add.performClick()
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dnName).setText(name)
        dialog.findViewById<View>(R.id.dnTime).performClick()
        // The time field opens a TimePickerDialog over DialogNotif, and its positive button
        // applies the time set by updateTime.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        (picker as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Choosing dnT2 is expected to select all seven days, so the loop clicks off every day not
        // in days. For setOf(2, 5) it clicks everything except lldof3 (Wednesday) and lldof6
        // (Saturday).
        if (days != null) {
            dialog.findViewById<View>(R.id.dnT2).performClick()
            val dof = listOf(R.id.lldof1, R.id.lldof2, R.id.lldof3, R.id.lldof4, R.id.lldof5, R.id.lldof6, R.id.lldof7)
            dof.forEachIndexed { i, id -> if (i !in days) dialog.findViewById<View>(id).performClick() }
        }
        dialog.findViewById<View>(R.id.dnSet).performClick()
        idle()
    }

    private fun row(list: RecyclerView, position: Int): View {
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Each reminder alarm as "<tnotif id> <daily or weekday> <HH:mm>", each due within its repeat interval. */
    private fun reminderAlarms(): List<String> {
        val now = System.currentTimeMillis()
        // Codes below 8987 are taken to be reminder alarms, which leaves AutoNotify's out.
        return alarms.scheduledAlarms.map { it to shadowOf(it.operation).requestCode }
            .filter { it.second < 8987 }
            .map { (a, code) ->
                assertEquals(Reciever::class.java.name, shadowOf(a.operation).savedIntent.component!!.className)
                // Each alarm must trigger no earlier than a minute ago and no later than one
                // repeat interval from now.
                assertTrue(a.triggerAtTime > now - 60_000 && a.triggerAtTime <= now + a.interval)
                val c = Calendar.getInstance().apply { timeInMillis = a.triggerAtTime }
                // The tnotif id is (code - ALRMS_ID_FIRST) / 100 in integer division, so an offset
                // of 205 gives id 2. A daily interval prints "daily", and any other interval
                // prints the weekday of the trigger time.
                val day = if (a.interval == AlarmManager.INTERVAL_DAY) "daily"
                else c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US)
                "%d %s %02d:%02d".format((code - NorificationsSetter.ALRMS_ID_FIRST) / 100, day,
                    c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE])
            }.sorted()
    }

    private fun stored(): List<String> {
        val db = PDBHelper(app).readableDatabase
        val c = db.rawQuery("select name, isOn from tnotif order by _id", null)
        val rows = ArrayList<String>()
        while (c.moveToNext()) rows.add("${c.getString(0)} ${c.getInt(1)}")
        c.close()
        db.close()
        return rows
    }

    /**
     * On a device every context reaches the one alarm service; Robolectric gives each context its own
     * AlarmManager, so the activity's context is pointed at the application's.
     */
    private fun shareAlarmService(activity: Activity) {
        // Unwraps ContextWrapper layers down to the bottom context, whose shadow can replace the
        // service it hands out.
        var base: Context = activity
        while (base is ContextWrapper) base = base.baseContext
        Shadow.extract<ShadowContextImpl>(base).setSystemService(Context.ALARM_SERVICE, app.getSystemService(Context.ALARM_SERVICE))
    }

    /** Runs the debounced rebuild and waits for its single worker thread to finish it. */
    private fun finishRebuild() {
        // 600 ms passes the 500 ms debounce. updateExecutor is a static field read by reflection.
        // With a single worker thread, waiting on an empty task returns once the tasks queued
        // before it are done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val field = NorificationsSetter::class.java.getDeclaredField("updateExecutor").apply { isAccessible = true }
        (field.get(null) as ExecutorService).submit {}.get()
    }

    /**
     * Runs only tasks already due on the main looper, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
