/*
 * Rotates daily breathing tips from a string resource array. It keeps the last index and change
 * time in the "mypref" preferences, so the same tip comes back until a call is forced, the
 * interval passes, or the stored index stops being valid.
 */
package taltelin.breathing.prana.meditate.classes

import android.content.Context
import android.content.SharedPreferences

import taltelin.breathing.prana.meditate.R

data class Tip(val text: String)

class TipsProvider(private val context: Context) {

    private val prefs by lazy { context.getSharedPreferences("mypref", Context.MODE_PRIVATE) }
    private val quotes by lazy { context.resources.getStringArray(R.array.daily_breathing_tips).toList() }

    fun getNextQuote(isForsed: Boolean = false): Tip {
        if (quotes.isEmpty()) return Tip("")
        // -1 marks a first run; it is never in quotes.indices, so the first call always picks
        // index 0.
        val lastId = prefs.getInt(KEY_INDEX, -1)
        val currentTime = System.currentTimeMillis()
        val lastTime = prefs.getLong(KEY_LAST_TIME, 0)

        val diff = currentTime - lastTime
        val shouldChange = diff >= UPDATE_INTERVAL_MS

        val nextIndex = if (isForsed || shouldChange || lastId !in quotes.indices) {
            val size = quotes.size
            val next = lastId + 1
            // Wraps past the end: with 5 tips and lastId 4, next is 5 and the index returns to 0.
            val index = if (next in 0..<size) next else 0
            prefs.edit()
                .putInt(KEY_INDEX, index)
                .putLong(KEY_LAST_TIME, currentTime) // Обновляем время при смене
                .apply()
            index
        } else lastId

        val quote = quotes[nextIndex]
        return Tip (quote)
    }

    companion object {
        private const val UPDATE_INTERVAL_MS = 1 * 3 * 60 * 1000L // 3 minutes

        private const val KEY_INDEX = "last_tip_index"
        private const val KEY_LAST_TIME = "last_tip_time"
    }
}
