/*
 * Rebuilds the AlarmManager alarms for every row of the tnotif table: daily rows get one daily
 * repeating alarm, and weekday rows get up to seven weekly repeating alarms, all aimed at
 * Reciever. scheduleAllNotificationsUpdated debounces bursts of requests on the main looper and
 * runs the rebuild on a single background thread, so rebuilds started that way run one at a time.
 * Each rebuild first clears shown notifications. Then, for each row, it cancels the old alarm ids
 * before setting new ones, so turning a reminder off or unticking a day removes its alarm.
 */
package taltelin.breathing.prana.meditate.classes.notif

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class NorificationsSetter(private val cont: Context) {
    /**
     * Returns a Monday-first index from 0 to 6, with Sunday as 6, which setNotificationUpdated
     * uses to index the weekday flags.
     */
    private fun getDayOfWeek(calendar: Calendar): Int {
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> 6
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> -1
        }
    }

    private fun setDailyAlarm(id: Int, ttime: Calendar) {
        val am = cont.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(cont, Reciever::class.java)
        intent.action = id.toString()
        intent.putExtra("extra", id)
        val pendingIntent = PendingIntent.getBroadcast(
            cont,
            id,
            intent,
            NotifHelper.getPendingIntentFlags()
        )
        am.setRepeating(
            AlarmManager.RTC_WAKEUP,
            ttime.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    private fun setWeeklyAlarm(id: Int, ttime: Calendar) {
        val am = cont.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(cont, Reciever::class.java)
        intent.action = id.toString()
        intent.putExtra("extra", id)
        val pendingIntent = PendingIntent.getBroadcast(
            cont,
            id,
            intent,
            NotifHelper.getPendingIntentFlags()
        )
        // Each chosen weekday gets its own id and fires weekly, which is how several days of the
        // week share one reminder.
        am.setRepeating(
            AlarmManager.RTC_WAKEUP,
            ttime.timeInMillis,
            AlarmManager.INTERVAL_DAY * 7,
            pendingIntent
        )
    }

    fun deleteSingleAlarm(id: Int) {
        val intent = Intent(cont, Reciever::class.java)
        intent.action = id.toString()
        // Uses the same action, component and request code as the setters, so cancel finds the
        // alarm they registered.
        intent.putExtra("extra", id)
        val pendingIntent = PendingIntent.getBroadcast(
            cont,
            id,
            intent,
            NotifHelper.getPendingIntentFlags()
        )
        val alarmManager = cont.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        val notificationManager = cont.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.cancel(id)
    }

    companion object {
        var ALRMS_ID_FIRST = 1992
        private const val UPDATE_DELAY_MS = 500L
        private val updateHandler = Handler(Looper.getMainLooper())
        private var pendingUpdate: Runnable? = null
        private val updateExecutor: ExecutorService = Executors.newSingleThreadExecutor()

        /**
         * Each call cancels the runnable still waiting, so a burst of calls within 500 ms yields
         * one rebuild, 500 ms after the last call. The application context is captured so the
         * delayed work does not hold the caller's context.
         */
        fun scheduleAllNotificationsUpdated(context: Context) {
            val appContext = context.applicationContext
            pendingUpdate?.let { updateHandler.removeCallbacks(it) }
            pendingUpdate = Runnable {
                pendingUpdate = null
                updateExecutor.execute {
                    setAllNotificationsUpdated(appContext)
                }
            }
            updateHandler.postDelayed(pendingUpdate!!, UPDATE_DELAY_MS)
        }

        fun setAllNotificationsUpdated(activity: Context) {
            // Clears every displayed notification; the scheduled alarms are replaced id by id in
            // setNotificationUpdated instead.
            deleteAllNotifications(activity)
            val helper = PDBHelper(activity)
            val database = helper.readableDatabase
            val cursor = database.rawQuery("select * from tnotif", null)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    setNotificationUpdated(
                        activity,
                        cursor.getInt(cursor.getColumnIndex("_id")),
                        NotificationClass.getTime(cursor.getString(cursor.getColumnIndex("mtime"))),
                        cursor.getInt(cursor.getColumnIndex("repeatType")),
                        cursor.getString(cursor.getColumnIndex("dof")),
                        cursor.getInt(cursor.getColumnIndex("isOn")) == 1
                    )
                    cursor.moveToNext()
                }
            }
            cursor.close()
            database.close()
            helper.close()
        }

        private fun setNotificationUpdated(
            activity: Context,
            nid: Int,
            time: Calendar,
            repeatType: Int,
            dof: String,
            isOn: Boolean
        ) {
            val ns = NorificationsSetter(activity)
            val currentTime = MUtils.getCalendarTime("")
            // Calendar.set(year, month, day) moves the stored hour and minute onto the date of the
            // calendar from MUtils.getCalendarTime. If that moment is already earlier, it moves
            // one day ahead, so 07:00 compared with 09:30 becomes 07:00 the next day.
            time[currentTime[Calendar.YEAR], currentTime[Calendar.MONTH]] =
                currentTime[Calendar.DAY_OF_MONTH]
            if (time.before(currentTime)) time.add(Calendar.DAY_OF_MONTH, 1)
            // Each notification owns a block of 100 alarm ids; weekly ones use seven consecutive ids
            val nidCalculated =
                ALRMS_ID_FIRST + nid * 100
            // Rows with any other repeatType are skipped and keep whatever alarms they had.
            when (repeatType) {
                1 -> {
                    ns.deleteSingleAlarm(nidCalculated)
                    if (isOn) ns.setDailyAlarm(nidCalculated, time)
                }

                2 -> {
                    val days: ArrayList<Boolean> = NotificationClass.fillDaysOfTheWeek(dof)
                    // For example, nid 3 uses ids 2292 to 2298, starting from the day in time. If
                    // that day is Tuesday, 2292 is Tuesday's slot and 2298 is Monday's, and each
                    // is set only when its day is ticked and the row is on. Every id is cancelled
                    // first.
                    for (i in ALRMS_ID_FIRST + nid * 100 until ALRMS_ID_FIRST + nid * 100 + 7) {
                        ns.deleteSingleAlarm(i)
                        if (days[ns.getDayOfWeek(time)] && isOn) {
                            ns.setWeeklyAlarm(i, time)
                        }
                        time.add(Calendar.DATE, 1)
                    }
                }
            }
        }

        private fun deleteAllNotifications(context: Context) {
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.cancelAll()
        }
    }
}
