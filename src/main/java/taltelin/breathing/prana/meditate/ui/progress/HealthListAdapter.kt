/*
 * Shows a four-row progress screen for breath-hold tests: a tab selector, a summary of the latest
 * test times, a native ad slot and a bar chart of daily best values. When the adapter is built,
 * prepareData reads the two newest qualifying rows of ttraindone into timesMax and timesBefore,
 * and the summary row is bound from them. showingParamOnChart is shared state: taps in the summary
 * row or on the chart title set it, then notifyItemChanged(3) rebinds only the chart, which
 * queries again for the chosen column. The view type equals the position, so onCreateViewHolder
 * and onBindViewHolder must keep the same 0..3 mapping, or the holder casts fail.
 */
package taltelin.breathing.prana.meditate.ui.progress

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.nativead.NativeAdViewNewsFeed
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.textview.MaterialTextView
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import taltelin.breathing.prana.meditate.HealthStartActivity
import taltelin.breathing.prana.meditate.MainProgressFragment
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.ads.AdsMain
import taltelin.breathing.prana.meditate.helpers.ChartsHelper
import taltelin.breathing.prana.meditate.helpers.HealthBar
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.charts.LimitLineManager
import taltelin.breathing.prana.meditate.ui.dialogs.DialogFaq

/**
 * layout is the index of the selected tab and is compared with 0..2 to mark the selectors, while
 * layoutUpdater.update receives the index that was tapped; sqlDB must already be open because init
 * queries it at once.
 */
class HealthListAdapter(private val context: Activity, val sqlDB: SQLiteDatabase, private val layout: Int, private val layoutUpdater: MainProgressFragment.UpdateProgressListAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Becomes true only when prepareData finds two qualifying rows, and it hides the info panel
     * with its start button in the summary row.
     */
    private var hasEnoughtData: Boolean = false
    /**
     * Sets how many bars are visible at once, and how many bars a short history is padded to.
     */
    private val maxBars = 7
    /**
     * Holds the four times of the newest qualifying row, with index i matching column time(i+1);
     * all four stay 0 when no row qualifies.
     */
    private val timesMax: MutableList<Int> = mutableListOf(0, 0, 0, 0)
    /**
     * Holds the times of the second newest qualifying row, or zeros if there is none, in which
     * case no gain suffix is shown.
     */
    private val timesBefore: MutableList<Int> = mutableListOf(0, 0, 0, 0)
    /**
     * Value 3 selects time4; -1 and any value outside 0..3 chart the sum of all four columns.
     */
    private var showingParamOnChart = -1 //-1 all. 0 - inhale, 1 - delay1, 2- exhale

    /**
     * Runs the query only once, so test rows added later appear only after a new adapter is built.
     */
    init {
        prepareData()
    }

    fun getLayout(): Int {
        return layout
    }

    private fun prepareData() {
        // A row qualifies only when all four times are positive, so a test with any phase at zero
        // is left out entirely.
        var mquery = "select *  from ttraindone  where mode = 2 and time1>0 and time2>0 and time3>0 and time4>0"

        // Sorts newest first and keeps at most two rows, so the count is 0, 1 or 2.
        mquery += "  order by mdate desc    limit 2"
        val cursor = sqlDB.rawQuery(mquery, null)
        // With no rows both lists stay all zero, and the summary shows placeholders.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            timesMax[0] = cursor.getInt(cursor.getColumnIndex("time1"))
            timesMax[1] = cursor.getInt(cursor.getColumnIndex("time2"))
            timesMax[2] = cursor.getInt(cursor.getColumnIndex("time3"))
            timesMax[3] = cursor.getInt(cursor.getColumnIndex("time4"))
            if (cursor.count == 2) {
                cursor.moveToNext()
                hasEnoughtData = true
                timesBefore[0] = cursor.getInt(cursor.getColumnIndex("time1"))
                timesBefore[1] = cursor.getInt(cursor.getColumnIndex("time2"))
                timesBefore[2] = cursor.getInt(cursor.getColumnIndex("time3"))
                timesBefore[3] = cursor.getInt(cursor.getColumnIndex("time4"))
            }
        }
        // Closes the cursor on every path, including when no row matched.
        cursor.close()
    }

    inner class H1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var fpSelector1: TextView = itemView.findViewById(R.id.fpSelector1)
        var fpSelector2: TextView = itemView.findViewById(R.id.fpSelector2)
        var fpSelector3: TextView = itemView.findViewById(R.id.fpSelector3)
    }

    inner class H2(vi: View) : RecyclerView.ViewHolder(vi) {
        val times: MutableList<TextView> = mutableListOf(vi.findViewById(R.id.phtValue1), vi.findViewById(R.id.phtValue2),
                vi.findViewById(R.id.phtValue3), vi.findViewById(R.id.phtValue4))
        val timesT: MutableList<TextView> = mutableListOf(vi.findViewById(R.id.phtValue1T), vi.findViewById(R.id.phtValue2T),
                vi.findViewById(R.id.phtValue3T), vi.findViewById(R.id.phtValue4T))
        var phtStart: Button = vi.findViewById(R.id.phtStart)
        var phtInfoL: ConstraintLayout = vi.findViewById(R.id.phtInfoL)
        var phtBar: HealthBar = vi.findViewById(R.id.phtBar)
        var phtLevel: TextView = vi.findViewById(R.id.phtLevel)
    }

    inner class H3(vi: View) : RecyclerView.ViewHolder(vi) {
        var phcChart: BarChart = vi.findViewById(R.id.phcChart)
        var phcChartComment: TextView = vi.findViewById(R.id.phcChartComment)
        var phcInfo: TextView = vi.findViewById(R.id.phcInfo)
        var phcTitle: MaterialTextView = vi.findViewById(R.id.phcTitle)
        var phcFaq: ImageView = vi.findViewById(R.id.phcFaq)
    }

    /**
     * The list always has exactly four rows, at positions 0..3.
     */
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Each position has its own view type and holder class, which the casts in onBindViewHolder
     * depend on.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType (position)) {
            0 -> {
                val h = holder as H1
                // A tap only reports the index through layoutUpdater; this adapter never changes
                // layout itself.
                h.fpSelector1.setOnClickListener {
                    layoutUpdater.update(0)
                }
                h.fpSelector2.setOnClickListener {
                    layoutUpdater.update(1)
                }
                h.fpSelector3.setOnClickListener {
                    layoutUpdater.update(2)
                }
                // Exactly one selector is marked when layout is 0, 1 or 2; otherwise none is.
                h.fpSelector1.setSelected(layout == 0)
                h.fpSelector2.setSelected(layout == 1)
                h.fpSelector3.setSelected(layout == 2)
            }
            1 -> {
                val h = holder as H2
                // Level and bar progress both come from MHealth built on the newest times; the bar
                // receives gelLevelBar results in the order 1, 2, 3, 0.
                val health = MHealth(context, timesMax[0], timesMax[1], timesMax[2], timesMax[3])
                h.phtLevel.text = context.getString(R.string.level) + " " + health.level.toString()
                h.phtBar.setProgressMe(mutableListOf(health.gelLevelBar(1), health.gelLevelBar(2), health.gelLevelBar(3), health.gelLevelBar(0)))
                for (i in 0..3) {
                    // A zero time shows the question placeholder in place of a duration.
                    if (timesMax[i] > 0) {
                        h.times[i].text = MUtils.getSecondsWrite(context, timesMax[i].toFloat())
                        // The gain suffix appears only when an earlier value exists and the newest
                        // one is strictly larger; for example timesMax 45 and timesBefore 40 give
                        // "\n(+5)", styled with the accent, under the phase name.
                        if (timesBefore[i] > 0 && timesMax[i] > timesBefore[i]) {
                            val end = "\n(+" + (timesMax[i] - timesBefore[i]) + ")"
                            h.timesT[i].text = MUtils.setSpan(context, when (i) {
                                0 -> context.getString(R.string.bretheInhale)
                                1 -> context.getString(R.string.breatheDelay1)
                                2 -> context.getString(R.string.breatheExhale)
                                else -> context.getString(R.string.breatheDelay2)
                            }, R.style.Body2, end, R.style.Body2_Accent)
                        }
                    } else {
                        h.times[i].text = context.getText(R.string.question)
                    }
                    // Tapping a value or its label picks that phase for the chart and redraws only
                    // row 3.
                    h.times[i].setOnClickListener {
                        showingParamOnChart = i
                        notifyItemChanged(3)
                    }
                    h.timesT[i].setOnClickListener {
                        showingParamOnChart = i
                        notifyItemChanged(3)
                    }
                }
                // The info panel stays visible until two qualifying tests exist.
                h.phtInfoL.visibility = if (hasEnoughtData) View.GONE else View.VISIBLE
                h.phtStart.setOnClickListener {
                    HealthStartActivity.start(context)
                }
            }
            2 -> {
                val h = holder as AdsVH
                // When the ad is shown, the row takes full width and wraps its content; otherwise
                // GONE together with 0x0 layout params collapses the row so it leaves no gap.
                if (AdsMain.showNativeAds (context, h.anpAds)) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT)
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            3 -> {
                val h = holder as H3

                // The info icon builds a DialogFaq from the chart title and its FAQ text.
                h.phcFaq.setOnClickListener{
                    DialogFaq(context, context.getString(R.string.phcTitle), context.getString(R.string.phcTitleFaq))
                }

                // Tapping the title returns the chart to the sum of all four phases and rebinds
                // it.
                h.phcTitle.setOnClickListener{
                    showingParamOnChart = -1
                    notifyItemChanged(3)

                }
                // tparam is always one of these five fixed expressions, and it is put straight
                // into the SQL text below.
                val tparam = when (showingParamOnChart) {
                    0 -> "time1"
                    1 -> "time2"
                    2 -> "time3"
                    3 -> "time4"
                    else -> {
                        "time1 + time2 + time3 + time4"
                    }
                }

                // One row per calendar day holding that day's best value, earliest day first, for
                // at most the 100 most recent days.
                val mquery = "select md, param from (select  strftime('%Y-%m-%d',mdate) as md, max($tparam) as param  from ttraindone  where mode = 2 and $tparam > 0  group by md  order by md desc    limit 100)  order by md asc"
                val cursor = sqlDB.rawQuery(mquery, null)

                // The limit-line manager is fed each bar's index and date in the loop, told the
                // last index afterwards and drawn only when data exists.
                val llm = LimitLineManager(context, -0.5f)

                var dataEntrys = ArrayList<BarEntry>()
                // Starts with maxBars zero bars at x 0..6, which only the padding branch uses.
                for (i in 0 until maxBars) dataEntrys.add(BarEntry(i.toFloat(), 0f))
                var dataEntrys2 = ArrayList<BarEntry>()
                var labels = ArrayList<String>()
                var colors = mutableListOf<Int>()
                var fillEmptyBars = false
                var numb = 0
                var hasData = false
                var maxY = -1f
                var minY = 1000
                if (cursor.count > 0) {
                    hasData = true
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        // Each day becomes a bar at x = numb, counted from 0 in ascending date
                        // order, and its label is the two-digit day of the month, for example day
                        // 5 gives "05".
                        val bar = cursor.getInt(cursor.getColumnIndex("param"))
                        minY = min(minY, bar)
                        maxY = max(maxY, bar.toFloat())
                        dataEntrys2.add(BarEntry(numb.toFloat(), bar.toFloat()))
                        val calendar = MUtils.getCalendarTime(cursor.getString(cursor.getColumnIndex("md")))
                        val dayM = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
                        labels.add(dayM)
                        llm.checkForAdding(numb, calendar)
                        numb++
                        cursor.moveToNext()
                    }
                }


                cursor.close()
                // Fewer days than maxBars: pad the rest with background-colored bars
                if (hasData && dataEntrys2.size < maxBars) {
                    fillEmptyBars = true
                    colors = mutableListOf(ContextCompat.getColor(context, R.color.colorBg), ContextCompat.getColor(context, R.color.colorBg),
                            ContextCompat.getColor(context, R.color.colorBg), ContextCompat.getColor(context, R.color.colorBg),
                            ContextCompat.getColor(context, R.color.colorBg), ContextCompat.getColor(context, R.color.colorBg),
                            ContextCompat.getColor(context, R.color.colorBg))
                    for (i in dataEntrys2.indices) {
                        dataEntrys [i] = dataEntrys2 [i]
                        colors [i] = ContextCompat.getColor(context, R.color.colorAccent)
                    }
                    // The scaled maxY keeps padding bars taller than any real bar, and since every
                    // real value is at most the unscaled maximum, none can equal maxY, so the
                    // label formatter can hide padding labels by that equality.
                    maxY *= 1.2f
                    for (i in 1 until maxBars)
                        if (dataEntrys [i].y == 0f)
                        dataEntrys [i].y = maxY
                }
                // This runs even with no data, in which case it receives -1.
                llm.checkNotToDrawListLine(numb - 1)

                ChartsHelper.prepareChart(context, h.phcChart)
                // With no data, a fixed placeholder chart replaces the real one.
                if (!hasData) {
                    h.phcInfo.text = context.getString(R.string.phcND)
                    h.phcChartComment.visibility = View.GONE
                    setHealthChartEmpty(h)
                } else {
                    h.phcChartComment.visibility = View.VISIBLE
                    h.phcChartComment.text = context.getString(R.string.phcChartComment) + ": " +
                            when (showingParamOnChart) {
                                0 -> context.getString(R.string.bretheInhale)
                                1 -> context.getString(R.string.breatheDelay1)
                                2 -> context.getString(R.string.breatheExhale)
                                -1 -> context.getString(R.string.breathCircle)
                                else -> {
                                    context.getString(R.string.breatheDelay2)
                                }
                            }
                    h.phcInfo.text = context.getString(R.string.phcInfo)
                    // The padded set always has seven bars; the raw set has one bar per day, up to
                    // 100.
                    val data: BarDataSet = if (fillEmptyBars) {
                        BarDataSet(dataEntrys, "")
                    } else {
                        BarDataSet(dataEntrys2, "")
                    }

                    if (fillEmptyBars) data.setColors(colors)
                    // prepareDataSet2 receives fillEmptyBars along with the set.
                    val chartData: BarData = BarData(ChartsHelper.prepareDataSet2(context, data, R.color.colorAccent, fillEmptyBars))

                    llm.drawLimitLines(h.phcChart)

                    chartData.setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // padding bars carry no value label
                            return if (fillEmptyBars && value == maxY) "" else MUtils.getTimeWriteShorter(context, value.toInt())
                        }
                    })
                    h.phcChart.xAxis.valueFormatter = object : ValueFormatter() {
                        override fun getAxisLabel(value: Float, axis: AxisBase): String {
                            val index = value.toInt()
                            // Indices without a label, such as the padding bars at x 3..6, get an
                            // empty string.
                            return if (index >= 0 && index < labels.size) labels[index] else ""
                        }
                    }

                    chartData.barWidth = 0.6f
                    // A padded chart gets a fixed x range from -0.5 to 8.5; a longer one scrolls
                    // to its last bar so the newest day is in view.
                    if (fillEmptyBars) {
                        h.phcChart.xAxis.axisMaximum = maxBars.toFloat() + 1.5f
                        h.phcChart.xAxis.axisMinimum = -0.5f
                    }else h.phcChart.moveViewToX(numb -1f)
                    h.phcChart.axisLeft.axisMinimum = 0f
                    // The top of the axis is 1.2 × maxY, which with padding is 1.44 × the real
                    // maximum.
                    h.phcChart.axisLeft.mAxisMaximum = maxY * 1.2f
                    h.phcChart.axisRight.axisMinimum = 0f
                    h.phcChart.axisRight.mAxisMaximum = maxY * 1.2f

                    h.phcChart.data = chartData
                    // Setting both the maximum and the minimum to maxBars keeps exactly seven bars
                    // in view.
                    h.phcChart.setVisibleXRangeMaximum(maxBars.toFloat())
                    h.phcChart.setVisibleXRangeMinimum(maxBars.toFloat())
                    h.phcChart.isDragEnabled = true
                    h.phcChart.axisLeft.setDrawLabels(false)
                    h.phcChart.animateY(1000)
                    // Dragging is allowed only when there are more than seven days, which
                    // overrides the earlier true.
                    h.phcChart.isDragEnabled = dataEntrys2.size > maxBars
                    h.phcChart.invalidate()
                }

            }
        }
    }

    /**
     * Holds the native ad view that AdsMain.showNativeAds fills for row 2.
     */
    inner class AdsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var anpAds: NativeAdViewNewsFeed = itemView.findViewById(R.id.anpAds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0..2 gets the chart layout, which here means type 3.
        return when (viewType) {
            0 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.progress_selector, parent, false)
                H1(v)
            }
            1 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.progress_health_top, parent, false)
                H2(v)
            }
            2 -> {
                val vNativeAd = LayoutInflater.from(context).inflate(R.layout.ads_native_progress, parent, false)
                AdsVH(vNativeAd)
            }
            else -> {
                val v = LayoutInflater.from(context).inflate(R.layout.progress_health_charts, parent, false)
                H3(v)
            }
        }
    }

    /**
     * Draws seven fixed, rising sample bars at x 1..7 in the background color, labelled "day N",
     * on a 0.5..8.5 axis with dragging off, so the empty state keeps the chart's shape.
     */
    private fun setHealthChartEmpty(h: H3) {
        val dataEntrys2 = ArrayList<BarEntry>()
        dataEntrys2.add(BarEntry(1f, 5f))
        dataEntrys2.add(BarEntry(2f, 5f))
        dataEntrys2.add(BarEntry(3f, 6f))
        dataEntrys2.add(BarEntry(4f, 7f))
        dataEntrys2.add(BarEntry(5f, 7f))
        dataEntrys2.add(BarEntry(6f, 8f))
        dataEntrys2.add(BarEntry(7f, 10f))

        val data = BarDataSet(dataEntrys2, "")

        val chartData = BarData(ChartsHelper.prepareDataSet2(context, data, R.color.colorBg))
        chartData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return MUtils.getTimeWriteShorter(context, value.toInt())
            }
        })
        h.phcChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return context.getString(R.string.day) + " " + value.toInt()
            }
        }
        chartData.barWidth = 0.6f
        h.phcChart.xAxis.axisMaximum = 7f + 1.5f
        h.phcChart.xAxis.axisMinimum = 0f + .5f
        h.phcChart.data = chartData
        h.phcChart.setVisibleXRangeMaximum(7.toFloat())
        h.phcChart.setVisibleXRangeMinimum(7.toFloat())
        h.phcChart.isDragEnabled = false
        h.phcChart.axisLeft.setDrawLabels(false)
        h.phcChart.animateY(1000)
        h.phcChart.invalidate()
    }

}
