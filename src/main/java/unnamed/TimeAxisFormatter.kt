/*
 * Formats chart axis values given in seconds: zero as "00:00", up to 60 as a count with a short
 * unit, and larger values as minutes and seconds.
 */
package unnamed

import kotlin.jvm.internal.Ref
import taltelin.breathing.prana.meditate.R
import java.util.Locale

class TimeAxisFormatter(
    private val useShortFormat: Ref.BooleanRef,
    private val axisRange: AxisRange,
    private val chart: ProgressAdapter2
) : AxisFormatter() {
    override fun getAxisLabel(value: Float): String {
        val ctx = chart.context
        // In short format, the range's excluded value gets an empty label.
        if (useShortFormat.element && value == axisRange.excludedValue) {
            return ""
        }

        // Truncates toward zero, so 59.9 gives 59. Examples: 45 gives "45" plus the unit, 61 gives
        // "01:01", 125 gives "02:05". Negative values take the seconds branch.
        return value.toInt().let { seconds ->
            when {
                seconds == 0 -> "00:00"

                seconds <= 60 -> "$seconds ${ctx.getString(R.string.secShort)}"
                else -> "%02d:%02d".format(
                    Locale.US,
                    seconds / 60,
                    seconds % 60
                )
            }
        }
    }
}
