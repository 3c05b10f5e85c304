/*
 * Applies shared styling to MPAndroidChart bar charts and their data sets, resolving colours from
 * resources through the given Context. prepareChart styles the axes, hides the legend and
 * description, and turns off vertical scaling, double-tap zoom and tap highlighting. Because it
 * clears the x axis limit lines, any added before it is called are lost. prepareDataSet2 styles
 * one BarDataSet and returns it, so it can be chained.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarDataSet
import taltelin.breathing.prana.meditate.R

/**
 * Bar-chart counterparts of MUtils.prepareChart and prepareDataSet, used by the health charts.
 */
object ChartsHelper {
    fun prepareChart(context: Context, bc: BarChart) {
        val textColor = ContextCompat.getColor(context, R.color.colorSubTitle)
        val leftAxis = bc.axisLeft
        leftAxis.textColor = textColor
        // Bars grow from a zero baseline rather than an axis fitted to the smallest value.
        leftAxis.axisMinimum = 0f
        leftAxis.textSize = 11f
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.enableGridDashedLine(4f, 4f, 8f)
        leftAxis.gridColor = ContextCompat.getColor(context, R.color.colorHint)

        val rightAxis = bc.axisRight
        rightAxis.isEnabled = false
        // Kept at zero so a data set drawn against the right axis still starts at zero while its
        // labels are hidden.
        rightAxis.axisMinimum = 0f

        val xAxis = bc.xAxis
        // The health list adds its month lines on every bind.
        xAxis.removeAllLimitLines()
        xAxis.textColor = textColor
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        // Labels stay at least one unit apart, so zooming in does not repeat a label between whole
        // x values.
        xAxis.granularity = 1f
        xAxis.textSize = 11f
        bc.description = null
        bc.legend.isEnabled = false
        bc.setScaleYEnabled(false)
        bc.setDoubleTapToZoomEnabled(false)
        bc.isHighlightPerTapEnabled = false
    }

    /**
     * The bars take colorRes unless they already carry their own colours (filled padding bars).
     */
    fun prepareDataSet2(context: Context, dataSet: BarDataSet, colorRes: Int, hasOwnColors: Boolean = false): BarDataSet {
        if (!hasOwnColors) dataSet.color = ContextCompat.getColor(context, colorRes)
        dataSet.valueTextColor = ContextCompat.getColor(context, R.color.colorSubTitle)
        dataSet.valueTextSize = 11f
        dataSet.setDrawValues(true)
        dataSet.isHighlightEnabled = false
        return dataSet
    }
}
