/*
 * Chart marker that shows the highlighted entry's y value as text in a popup built from the given
 * layout. The text comes from the MValueFormatter the caller supplies.
 */
package taltelin.breathing.prana.meditate.helpers.charts

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import taltelin.breathing.prana.meditate.R

class CustomMarkerView(context: Context, layoutResource: Int,  private val mValueFormatter: MValueFormatter) : MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.cmText)
    interface MValueFormatter {
        fun format(value: Float): String
    }
    override fun getOffset(): MPPointF {
        // Centres the marker horizontally over the point and lifts it by 1.1 times its height, so
        // a 100x40 marker is offset by (-50, -44).
        return MPPointF((-(width / 2)).toFloat(), -height * 1.1f)
    }
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        tvContent.text = mValueFormatter.format(e.y)
    }


}
