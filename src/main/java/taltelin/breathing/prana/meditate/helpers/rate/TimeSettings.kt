package taltelin.breathing.prana.meditate.helpers.rate

import android.content.Context
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * When the pre-rate dialog may show. Show mode 0: never shown, 1: shown, 2: rated, answered or
 * sent to the store, after which it never shows again.
 */
object TimeSettings {
    private const val KEY_SHOW_MODE = "rateShowMode"
    // The same key and 120-hour wait that ReviewAction.canShowOnRateTime reads.
    private const val KEY_LAST_SHOW = "setTimeMayBeShowedRateDialog"

    fun setShowMode(context: Context?, mode: Int) {
        context!!.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putInt(KEY_SHOW_MODE, mode).apply()
    }

    fun saveLastShowTime(context: Context?) {
        context!!.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putLong(KEY_LAST_SHOW, Date().time).apply()
    }

    fun isRatedBefore(context: Context?): Boolean {
        return context!!.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt(KEY_SHOW_MODE, 0) == 2
    }

    /**
     * A dialog shown once without an answer comes back after 120 hours.
     */
    fun needShowPreRateDialog(context: Context?): Boolean {
        val prefs = context!!.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        return when (prefs.getInt(KEY_SHOW_MODE, 0)) {
            0 -> true
            1 -> TimeUnit.MILLISECONDS.toHours(Date().time - prefs.getLong(KEY_LAST_SHOW, 0)) >= 120
            else -> false
        }
    }
}
