/*
 * Shared flags that update a matching intent's extras and mark it immutable.
 */
package taltelin.breathing.prana.meditate.classes.notif

import android.app.PendingIntent

object NotifHelper {
    fun getPendingIntentFlags(): Int {
        return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
