/*
 * Posts a notification when an alarm broadcast arrives, with text chosen by the int extra "extra".
 * Auto-reminder codes get fixed strings. The plus-one code reads and clears a stored value. Any
 * other value is mapped back to a tnotif row whose name becomes the title. The same int is the
 * PendingIntent request code and the notification id, so a repeat of one alarm replaces its own
 * earlier notification. On API 26+ the channel is created first, and nothing is posted unless
 * POST_NOTIFICATIONS is granted.
 */
package taltelin.breathing.prana.meditate.classes.notif

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.db.PDBHelper

class Reciever : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        var notifName: String = context.getString(R.string.app_name)
        var notifText: String = context.getString(R.string.notifText) + " \uD83D\uDD25 \uD83D\uDC4D"

        // A missing extra yields 0, which goes through the when below like any other value.
        val extras = intent.getIntExtra("extra", 0)
        when (extras) {
            AutoNotify.NOTIFY_3, AutoNotify.NOTIFY_7, AutoNotify.NOTIFY_14 -> {
                notifName = context.getString(R.string.aoutonotufy_t1)
                notifText = context.getString(R.string.aoutonotufy_t2) + " \uD83D\uDD25 \uD83D\uDC4D"
            }
            AutoNotify.NOTIFY_PLuS_1 -> {
                notifName = context.getString(R.string.aoutonotufy_t1)
                val autoNotifyPlus: String = AutoNotify.getNotifyPlusDay(context)
                // An empty stored value means there is nothing to announce, so the receiver
                // returns without a notification.
                if (autoNotifyPlus != "") {
                    // The value is cleared before it is parsed, so a malformed value is dropped
                    // rather than seen again on the next alarm.
                    AutoNotify.clearNotifyPlusDay(context)
                    try {
                        // The text uses the second "|"-separated field. A value with no "|" throws
                        // on the index, and the catch returns with no notification and no count
                        // increment.
                        notifText =
                            String.format(context.getString(R.string.aoutonotufy_plus), autoNotifyPlus.split("|")[1])
                        AutoNotify.addNotifyPlusDayCount(context)
                    } catch (e: Exception) {
                        return
                    }
                } else return
            }
            else -> {
                // The request code encodes the tnotif row id
                val id = (extras - NorificationsSetter.ALRMS_ID_FIRST) / 100

                var found = false

                // Integer division drops the last two digits, so extras of ALRMS_ID_FIRST + 305
                // and ALRMS_ID_FIRST + 399 both look up row 3.
                val pdbHelper = PDBHelper(context)
                val db = pdbHelper.readableDatabase
                val c: Cursor = db.rawQuery("select * from tnotif where _id = $id", null)
                if (c.count > 0) {
                    c.moveToFirst()
                    notifName = c.getString(c.getColumnIndex("name"))
                    found = true
                }
                c.close()
                db.close()
                pdbHelper.close()
                // No matching row means the reminder no longer exists, so no notification is
                // shown.
                if (!found) return
            }
        }
        val notifyIntent = Intent(context, MainActivity::class.java)
        // Using extras as the request code keeps each alarm's PendingIntent separate instead of
        // sharing one.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            extras,
            notifyIntent,
            NotifHelper.getPendingIntentFlags(),
        )
        // Channels exist only from API 26, and on those versions a notification posted to a
        // missing channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan1 = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            chan1.description = context.getString(R.string.notifText)

            chan1.enableLights(true);
            chan1.lightColor = Color.RED;
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager != null) {
                manager?.createNotificationChannel(chan1)
            }
        }

        val largeIcon: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.notif_big_icon)
        val b: NotificationCompat.Builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notif_icon)
            .setLargeIcon(largeIcon)
            .setContentTitle(notifName)
            .setContentText(notifText)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notifText))

        val notificationManager = NotificationManagerCompat.from(context)
        // Without the grant the notification is dropped silently.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(extras, b.build())
        }
    }

    companion object {
        /**
         * The builder above posts to this same id, so it must match the channel created in
         * onReceive.
         */
        const val NOTIFICATION_CHANNEL_ID = "42151"
    }
}
