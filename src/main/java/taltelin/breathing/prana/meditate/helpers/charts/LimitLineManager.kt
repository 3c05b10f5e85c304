/*
 * Collects one x position per calendar month while bar chart data is built, then draws a dashed,
 * labelled vertical limit line at each. Callers pass every bar through checkForAdding in order.
 * They may then drop the last position with checkNotToDrawListLine, and finally call
 * drawLimitLines.
 */
package taltelin.breathing.prana.meditate.helpers.charts

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import taltelin.breathing.prana.meditate.R

class LimitLineManager(val context: Context, private val xPosDelta: Float) {
    private var months = mutableListOf<String>()
    private var xPos = mutableListOf<Int>()

    private fun getAllLines(): ArrayList<LimitLine> {
        val res = ArrayList<LimitLine>()
        for (index in xPos.indices) {
            // Positions and labels are paired by index. The label is the first three characters of
            // the formatted month, and each line is shifted by xPosDelta.
            val ll = LimitLine(xPos[index].toFloat()+xPosDelta, months[index].substring(0, 3))
            ll.lineColor = ContextCompat.getColor(context, R.color.colorBg3)
            ll.lineWidth = 1f
            ll.enableDashedLine(5f, 5f, 5f)
            ll.labelPosition =  LimitLine.LimitLabelPosition.RIGHT_TOP
            ll.textSize = 10f
            ll.textColor =  ContextCompat.getColor(context, R.color.colorBody2)
            res.add(ll)
        }
        return res
    }
    private fun hasLimitLinesToDraw(): Boolean = xPos.size > 1

    fun checkForAdding(xPosValue: Int, calendar: Calendar) {
        // Only the first position seen for each "MMM, yy" label is kept, so later bars of the same
        // month are ignored.
        val newValueString = SimpleDateFormat("MMM, yy", Locale.getDefault()).format(calendar.time)
        for(m in months){
            if(m==newValueString) return
        }
        xPos.add(xPosValue)
        months.add(newValueString)
    }

    fun checkNotToDrawListLine(lastInndex: Int) {
        // Only the position is removed, not the label, so iterating over xPos indices leaves the
        // last month label unused.
        if(xPos.size>1&&xPos[xPos.size-1]==lastInndex) xPos.removeAt(xPos.size-1)
    }

    fun drawLimitLines(chart: BarChart){
        // When only one month is recorded, nothing is drawn.
        if (hasLimitLinesToDraw())
            for (ll in getAllLines()) chart.xAxis.addLimitLine(ll)
    }
}
