/*
 * Holds four phase durations: in, first delay, out and second delay. Each is scored as a 1–10
 * level and as a 0–1 bar fraction. The four levels are averaged into one level, which
 * setLevelSaver stores in shared preferences and getLevelSaver reads back; save passes the object
 * to MTrainDone.
 */
package taltelin.breathing.prana.meditate.classes

import android.content.Context

class MHealth(
    val context: Context,
    var breatheIn: Int,
    var delay1: Int,
    var breatheOut: Int,
    var delay2: Int
) {
    constructor(context: Context) : this(context, 0, 0, 0, 0)

    /**
     * Phases 0 and 2 gain one level per 6 units and phases 1 and 3 one level per 5, capped at 10.
     * For example, phase 1 with time 25 gives 1+5=6.
     */
    private fun gelLevelOnly(what: Int, time: Int): Int {
        return when (what) {
            0 -> if (time >= 60) 10 else 1 + time / 6
            1 -> if (time >= 50) 10 else 1 + time / 5
            2 -> if (time >= 60) 10 else 1 + time / 6
            3 -> if (time >= 50) 10 else 1 + time / 5
            else -> 1
        }
    }

    /**
     * Each value is divided by the same caps, 60 for breathing and 50 for delays, and clamped at 1
     * from above only.
     */
    fun gelLevelBar(what: Int): Float {
        return when (what) {
            0 -> if (breatheIn.toFloat() >= 60f) 1f else (breatheIn.toFloat() / 60f)
            1 -> if (delay1.toFloat() >= 50f) 1f else (delay1.toFloat() / 50f)
            2 -> if (breatheOut.toFloat() >= 60f) 1f else (breatheOut.toFloat() / 60f)
            3 -> if (delay2.toFloat() >= 50f) 1f else (delay2.toFloat() / 50f)
            else -> 0f
        }
    }

    /**
     * Integer division truncates: levels 10, 6, 10 and 5 sum to 31, which gives 7.
     */
    val level: Int
        get() = (gelLevelOnly(0, breatheIn) + gelLevelOnly(1, delay1) + gelLevelOnly(2, breatheOut) + gelLevelOnly(3, delay2)) / 4

    fun save() {
        MTrainDone(context, this).save()
    }

    fun setLevelSaver() {
        context.getSharedPreferences("mypref", 0).edit().putInt("setLevelSaver", level).apply()
    }

    companion object {
        /**
         * Returns 1 until setLevelSaver has stored a value.
         */
        fun getLevelSaver(context: Context): Int {
            return context.getSharedPreferences("mypref", 0).getInt("setLevelSaver", 1)
        }
    }

}
