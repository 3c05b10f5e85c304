/*
 * Decides, at construction, whether to open the rate prompt: the user must not have rated, a
 * workout must have been recorded within the last 180 seconds, at least three workouts must be
 * counted, and a network must be up. Callers record workouts through activityHappenned, which
 * writes the counter and time these checks read from the mypref file, so it has to run shortly
 * before a ReviewAction is created. PreRate makes the final decision.
 */
package taltelin.breathing.prana.meditate.helpers.rate

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import java.util.Date
import java.util.concurrent.TimeUnit

class ReviewAction(var activity: Activity) {
    enum class ActivityType {
        WORKOUT_COMPLETED
    }

    private fun getRMFailedToShowTimes(): Int {
        return activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt(
            "failedTimes",
            0
        )
    }

    private fun canShowOnRateTime(): Boolean {
        val setTime =
            activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getLong("setTimeMayBeShowedRateDialog", 0)
        // A stored 0 means no time was set and allows showing; otherwise toHours truncates, so
        // 119.9 hours gives 119 and false, while 120 hours gives true.
        return if (setTime == 0L) true else TimeUnit.MILLISECONDS.toHours(Date().time - setTime) >= 120
    }

    private val isActivityPerformed: Boolean
        get() = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt(
            "activityHappennedWORKOUT_COMPLETED",
            0
        ) >= 3

    private val isTimePassed: Boolean
        get() {
            val time = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getLong(
                "activityHappennedTimeX",
                0
            )
            if (time != 0L) {
                // Truncated to whole seconds, so 179.9 s counts as 179 and passes; a stored time
                // later than now gives a negative difference, which also passes.
                val sec = TimeUnit.MILLISECONDS.toSeconds(Date().time - time)
                Log.d("sos", "time diff: $sec")
                if (sec < 180) return true
            }
            return false
        }

    /**
     * Same test as PreRate.isConnected except that Bluetooth is not accepted.
     */
    private fun checkConnection(): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
        when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
        }
        return false
    }

    //Settings
    private val useOldType: Boolean
        private get() = true

    companion object {
        /**
         * The counter key is the prefix plus the enum name, so each type keeps its own count,
         * while the time key is shared by all types.
         */
        fun activityHappenned(context: Context, aType: ActivityType) {
            val s = "activityHappenned" + aType.name
            var a = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt(s, 0)
            Log.d("sos", "$s $a")
            ++a
            val time = Date().time
            val editor1 = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
            editor1.putLong("activityHappennedTimeX", time)
            editor1.apply()
            val editor = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
            editor.putInt(s, a)
            editor.apply()
        }
    }

    /**
     * The checks are nested, so later ones run only if earlier ones pass; three workouts with the
     * last one 60 seconds ago and a Wi-Fi link reach PreRate, which still applies its own
     * TimeSettings check.
     */
    init {
        Log.d("sos", "not rated 0")
        if (!TimeSettings.isRatedBefore(activity)) {
            Log.d("sos", "not rated")
            if (isTimePassed) {
                Log.d("sos", "time passed")
                if (isActivityPerformed) {
                    Log.d("sos", "actions ok")
                    if (checkConnection()) {
                        Log.d("sos", "use old type")
                        PreRate.showRateDialogIfNeed(activity)
                    }
                }
            }
        }
    }
}
