/*
 * Schedules one-shot reminder alarms that send broadcasts to Reciever: three fixed follow-up
 * reminders at 20:15, and an optional next-day reminder whose date and name are kept in the
 * "mypref" shared preferences. All scheduling happens in the init block, so the companion's
 * setNotify only constructs and discards an instance. setNotifyPlusDay stores the next-day entry
 * first and then calls setNotify with false, so only that alarm is rebuilt. Each alarm uses its id
 * as both the intent action and the request code, which lets deleteSingleAlarm rebuild a matching
 * PendingIntent and cancel it.
 */
package taltelin.breathing.prana.meditate.classes.notif

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

import taltelin.breathing.prana.meditate.helpers.MUtils

class AutoNotify private constructor(private val context: Context, needUpdateAutoAlarms: Boolean = true) {
    /**
     * This is a plain set, not a repeating alarm, and with FLAG_UPDATE_CURRENT a second call for
     * the same id replaces the pending intent's extras.
     */
    private fun setAlarm(id: Int, time: Long) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, Reciever::class.java)
        intent.action = id.toString()
        intent.putExtra("extra", id)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            intent,
            NotifHelper.getPendingIntentFlags()
        )
        am.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }

    /**
     * The extra can be left out here because PendingIntent matching ignores extras; the action,
     * component and request code must equal those from setAlarm. This also clears any notification
     * already shown under that id.
     */
    private fun deleteSingleAlarm(id: Int) {
        val intent = Intent(context, Reciever::class.java)
        intent.action = id.toString()
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            intent,
            NotifHelper.getPendingIntentFlags()
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.cancel(id)
    }

    private fun prepareAlarm(alarmId: Int, time: Long) {
        deleteSingleAlarm(alarmId)
        setAlarm(alarmId, time)
    }

    companion object {
        const val NOTIFY_3 = 8989
        const val NOTIFY_7 = 8990
        const val NOTIFY_14 = 8991
        const val NOTIFY_PLuS_1 = 8987
        fun setNotify(context: Context, needUpdateAutoAlarms: Boolean = true) {
            AutoNotify(context, needUpdateAutoAlarms)
        }

        /**
         * Subtracts length/60 minutes using integer division, so length 600 moves the time 10
         * minutes earlier and 90 moves it only 1 minute, then adds a day; the result is stored as
         * "date|name".
         */
        fun setNotifyPlusDay(context: Context, length: Int, name: String) {
            if (canShowNotifyPlusDayOnCount(context)) {
                val time = MUtils.getCalendarTime("")
                time.add(Calendar.MINUTE, -(length / 60))
                time.add(Calendar.DATE, 1)
                val sharedPreferences = context.getSharedPreferences("mypref", 0)
                val editor = sharedPreferences.edit()
                editor.putString("setNotifyPlusDay", MUtils.getDateLine(time, MUtils.DateType.DB) + "|" + name)
                editor.apply()
                setNotify(context, false)
            }
        }

        private fun canShowNotifyPlusDayOnCount(context: Context): Boolean {
            val count = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getInt("addNotifyPlusDayCount", 0)
            // Allows the next-day reminder while the counter is 0, 1 or 2, that is, until
            // addNotifyPlusDayCount has been called three times.
            return count <= 2
        }

        fun addNotifyPlusDayCount(context: Context) {
            val sharedPreferences = context.getSharedPreferences("mypref", 0)
            var count = sharedPreferences.getInt("addNotifyPlusDayCount", 0)
            val editor = sharedPreferences.edit()
            editor.putInt("addNotifyPlusDayCount", ++count)
            editor.apply()
        }

        fun getNotifyPlusDay(context: Context): String {
            return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getString("setNotifyPlusDay", "") ?: ""
        }

        fun clearNotifyPlusDay(context: Context) {
            val sharedPreferences = context.getSharedPreferences("mypref", 0)
            val editor = sharedPreferences.edit()
            editor.putString("setNotifyPlusDay", "")
            editor.apply()
        }
    }

    init {
        if (needUpdateAutoAlarms) {
            val time = MUtils.getCalendarTime("")
            // The date offsets accumulate (+2, +1, +2), so from a Monday base the three alarms
            // land on Wednesday, Thursday and Saturday at 20:15.
            time[Calendar.HOUR_OF_DAY] = 20
            time[Calendar.MINUTE] = 15
            time.add(Calendar.DATE, +2)
            prepareAlarm(NOTIFY_3, time.timeInMillis)
            time.add(Calendar.DATE, +1)
            prepareAlarm(NOTIFY_7, time.timeInMillis)
            time.add(Calendar.DATE, +2)
            prepareAlarm(NOTIFY_14, time.timeInMillis)
        }
        val notifyPlusDay = getNotifyPlusDay(context)
        // The alarm is cancelled unconditionally, so a cleared or unparsable entry leaves no stale
        // next-day alarm; only the text before "|" is parsed as the date.
        deleteSingleAlarm(NOTIFY_PLuS_1)
        if (notifyPlusDay != "") {
            try {
                val params = notifyPlusDay.split("|")
                prepareAlarm(NOTIFY_PLuS_1, MUtils.getCalendarTime(params[0]).timeInMillis)
            } catch (ignore: Exception) {
            }
        }
    }
}
