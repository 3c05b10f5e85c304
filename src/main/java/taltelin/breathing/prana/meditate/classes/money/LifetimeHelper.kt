/*
 * Tracks a recurring one-day window whose start is stored as "ltLastStarted" in "mypref".
 * Construction loads that start, then ltTimePassed sets isLTEnnabled and secodsLeft, which
 * getCountDown formats.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.content.Context
import android.util.Log
import java.util.Calendar
import taltelin.breathing.prana.meditate.helpers.MUtils

class LifetimeHelper(val context: Context) {

    var ltLastStarted: Calendar
    var isLTEnnabled = false
    var secodsLeft = 0

    init{
        var lltString = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .getString("ltLastStarted", "") ?: ""
        if(lltString == "") setLTStart()
        ltLastStarted = MUtils.getCalendarTime(lltString)
        ltTimePassed()
        Log.d("sosm3", "isLTEnnabled = $isLTEnnabled, secodsLeft = $secodsLeft, last lt shown = ${MUtils.getDateLine(ltLastStarted, MUtils.DateType.DB)}")
    }
    fun getCountDown():String {
        // Hours are not wrapped: 3725 seconds gives 01:02:05, a full day 24:00:00.
        return String.format("%02d:%02d:%02d", secodsLeft / 60 / 60, (secodsLeft / 60) % 60, secodsLeft % 60)
    }

    // Enabled for the first day after the stored start; restarts once 14 days have passed
    fun ltTimePassed() {
        val secondsPast = ((MUtils.getCalendarTime("").timeInMillis - ltLastStarted.timeInMillis)/1000).toInt()
        if (secondsPast < (60 * 60 * 24)) {
            isLTEnnabled = true
            secodsLeft = 60 * 60 * 24 - secondsPast
        }
        // From day one through day thirteen neither branch runs, leaving isLTEnnabled and
        // secodsLeft unchanged. At 14 days a full 86400-second window restarts.
        if (secondsPast / 60 / 60 / 24 >= 14) {
            setLTStart()
            ltLastStarted = MUtils.getCalendarTime("")
            isLTEnnabled = true
            secodsLeft = 60 * 60 * 24
        }
    }

    /**
     * Only persists the start; callers must update ltLastStarted themselves.
     */
    fun setLTStart(){
        val calendar = MUtils.getCalendarTime("")
        context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit()
                .putString("ltLastStarted", MUtils.getDateLine(calendar, MUtils.DateType.DB))
                .apply()
    }
}
