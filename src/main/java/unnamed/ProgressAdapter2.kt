/*
 * Builds a four-row progress screen from breathing-session records in SQLite. Row 0 holds three
 * tab selectors, row 1 shows a health level and the latest per-phase times with gains over the
 * session before, row 2 holds a native ad, and row 3 draws a bar chart of one value per day. The
 * constructor reads the two newest qualifying sessions once, and row 1 works only from that cached
 * data. Row 3 runs its own query on every bind, and selectedIndex decides which column it charts.
 * Because the view type equals the position, onCreateViewHolder inflates one layout for each row.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import taltelin.breathing.prana.meditate.R

/**
 * The adapter is bound to a single tab: selectedTab is fixed at construction and only decides
 * which of the three selectors is drawn as selected. Clicks are passed on through ClickListener
 * and StatClickListener, each built with this adapter and an integer that tells them apart.
 */
@Suppress("unused")
class ProgressAdapter2(
    val context: ActivityContext,
    val database: SQLiteDatabase,
    val selectedTab: Int,
    val callback: TypedHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The chart always shows exactly this many bars at once. In the padding branch it is also the
     * size of initList, and it must match the seven colors listed there.
     */
    val visibleBars = 7
    /**
     * Indices 0..3 stand for columns time1..time4. All four stay 0 when no session qualifies, and
     * row 1 then shows a question mark for each phase.
     */
    val latestTimes = arrayListOf(0, 0, 0, 0)
    val previousTimes = arrayListOf(0, 0, 0, 0)
    /**
     * This is true only when the query returned two rows. Row 1 shows lastCounter while it is
     * false.
     */
    var hasPrevious = false

    /**
     * This runs once per adapter instance, so rebinding row 1 never reloads these values.
     */
    init {
        var cursor = database
            .rawQuery("select * " +
                    " from ttraindone " +
                    " where mode = 2 and time1>0 and time2>0 and time3>0 and time4>0 " +
                    " order by mdate desc " +
                    "   limit 2", null)

        // With an empty result both lists keep their zeros.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            latestTimes[0] = cursor.getInt(cursor.getColumnIndex("time1"))
            latestTimes[1] = cursor.getInt(cursor.getColumnIndex("time2"))
            latestTimes[2] = cursor.getInt(cursor.getColumnIndex("time3"))
            latestTimes[3] = cursor.getInt(cursor.getColumnIndex("time4"))
            // The query sorts newest first, so the second row is the older session that the gains
            // are measured against.
            if (cursor.count == 2) {
                hasPrevious = true
                cursor.moveToNext()
                previousTimes[0] = cursor.getInt(cursor.getColumnIndex("time1"))
                previousTimes[1] = cursor.getInt(cursor.getColumnIndex("time2"))
                previousTimes[2] = cursor.getInt(cursor.getColumnIndex("time3"))
                previousTimes[3] = cursor.getInt(cursor.getColumnIndex("time4"))
            }
        }
        cursor.close()
    }

    /**
     * A value of -1 charts the sum of all four phases, 0..2 chart time1..time3, and any other
     * value charts time4. The same value picks the phase name in the chart comment.
     */
    var selectedIndex = -1

    /**
     * The row count is fixed at four; the ad row is collapsed rather than removed when no ad is
     * shown.
     */
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Because each position has its own type, every holder is only ever rebound to the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                (holder as SelectorViewHolder2).apply {
                    // Arguments 0..2 mark the three selectors. Row 1's tutorial uses 3, and row
                    // 3's tutorial and lastCounter use 4 and 5.
                    selector1.setOnClickListener(ClickListener(this@ProgressAdapter2, 0))
                    selector2.setOnClickListener(ClickListener(this@ProgressAdapter2, 1))
                    selector3.setOnClickListener(ClickListener(this@ProgressAdapter2, 2))
                    selector1.isSelected = selectedTab == 0
                    selector2.isSelected = selectedTab == 1
                    selector3.isSelected = selectedTab == 2
                }
            }

            2 -> {
                // When no ad is shown, the row is both GONE and given 0×0 params so it takes no
                // space. The shown branch sets full-width wrap-content params again, so a rebind
                // after a hidden state restores the row.
                val isShown = AdsHelper.showNativeAd(context, (holder as AdViewHolder).adView)
                if (isShown) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }

            1 -> {
                (holder as TopViewHolder).apply {
                    //Levels
                    val healthLevelCalculator = HealthLevelCalculator(context, latestTimes[0], latestTimes[1], latestTimes[2], latestTimes[3])
                    level.text = context.getString(R.string.level) + " " + healthLevelCalculator.getLevel()
                    // The parts go to the health bar in the order 1, 2, 3, 0, not 0..3.
                    healthBar.setProgressMe(arrayListOf(healthLevelCalculator.getPartProgress(1), healthLevelCalculator.getPartProgress(2), healthLevelCalculator.getPartProgress(3), healthLevelCalculator.getPartProgress(0)))

                    //Latest stats
                    for (z in 0..3) {
                        // A zero time counts as no data for that phase.
                        if (latestTimes[z]>0) {
                            latestList[z].text =
                                UiHelper.intToTime(latestTimes[z]) +
                                        " " +
                                        context.getString(R.string.secAverage)

                            // A gain is shown only when there is an earlier value and the latest
                            // value is strictly larger. For example, latest 12 and previous 9
                            // gives the phase name followed by "\n(+3)". In every other case this
                            // code leaves progressList text unchanged.
                            if (previousTimes[z]>0 && latestTimes[z]>previousTimes[z]) {
                                var text = context.getString(R.string.bretheInhale)
                                if (z==1) text = context.getString(R.string.breatheDelay1)
                                if (z==2) text = context.getString(R.string.breatheExhale)
                                if (z==3) text = context.getString(R.string.breatheDelay2)
                                val diff = "\n(+" + (latestTimes[z]-previousTimes[z]) + ")"
                                progressList[z].text = UiHelper.colorText(context, text, diff)
                            }
                        }
                        else latestList[z].text = context.getText(R.string.question)

                        // The third argument marks which cell was tapped: 0 for the latest time
                        // and 1 for the progress text.
                        latestList[z].setOnClickListener(StatClickListener(this@ProgressAdapter2, z, 0))
                        progressList[z].setOnClickListener(StatClickListener(this@ProgressAdapter2, z, 1))
                    }

                    lastCounter.visibility = if (!hasPrevious) View.VISIBLE else View.GONE
                    tutorial.setOnClickListener(ClickListener(this@ProgressAdapter2, 3))
                }
            }
            3 -> {
                (holder as ChartViewHolder).apply {
                    tutorial.setOnClickListener(ClickListener(this@ProgressAdapter2, 4))
                    lastCounter.setOnClickListener(ClickListener(this@ProgressAdapter2, 5))
                    // Only these fixed strings are placed into the SQL text, so the query never
                    // contains outside input.
                    val column = when (selectedIndex) {
                        -1 -> "time1 + time2 + time3 + time4"
                        0 -> "time1"
                        1 -> "time2"
                        2 -> "time3"
                        else -> "time4"
                    }

                    // This gives one bar per calendar day, holding that day's highest value for
                    // the chosen column, oldest day first. The inner descending order with the
                    // limit keeps the latest 100 days.
                    val query = ("select * from (select  strftime('%Y-%m-%d',mdate) as md, max($column) as param " +
                            " from ttraindone " +
                            " where mode = 2 and $column > 0 " +
                            " group by md " +
                            " order by md desc " +
                            "   limit ${100}) order by md asc")
                    // The cursor yields rows with md as a yyyy-MM-dd day string and param as that
                    // day's highest value, oldest day first.
                    val c = database.rawQuery(query, null)
                    // monthList holds each distinct month label in order of first appearance, and
                    // startIndexMonths holds the bar index where that month starts. Both lists
                    // stay aligned by position.
                    val monthList = arrayListOf<String>()
                    val startIndexMonths = arrayListOf<Int>()

                    // These are seven zero-height bars at x = 0..6. They are used only when there
                    // are fewer days than visibleBars.
                    val initList = arrayListOf<ChartEntry>().apply {
                        for (x in 0 until visibleBars) {
                            add(ChartEntry(x.toFloat(), 0f))
                        }
                    }
                    val values = arrayListOf<ChartEntry>()
                    val dates = arrayListOf<String>()
                    var color = arrayListOf<Int>()
                    // This flag is set when the chart was padded with placeholder bars. It is
                    // shared with TimeAxisFormatter.
                    val cS = Ref.BooleanRef()
                    // maxY starts at -1 so that the first day's value always replaces it. It is
                    // passed to TimeAxisFormatter.
                    val maxY = AxisRange()
                    maxY.a = -1f
                    var minY = 1000
                    // The counter gives each bar its x position, and after the loop it equals the
                    // number of days read.
                    var i = 0
                    var hasData = false
                    if (c.count > 0) {
                        hasData = true
                        c.moveToFirst()
                        while (!c.isAfterLast) {
                            val value = c.getInt(c.getColumnIndex("param"))
                            minY = min(minY, value)
                            maxY.a = max(maxY.a, value.toFloat())
                            values.add(ChartEntry(i.toFloat(), value.toFloat()))

                            // The day string from the query is turned into a Calendar for
                            // labeling.
                            val date = UiHelper.parseDateOrNow(c.getString(c.getColumnIndex("md")))

                            // The x-axis labels are two-digit day-of-month values, for example
                            // "07".
                            dates.add(String.format("%02d", date.get(Calendar.DATE)))

                            // Because days arrive in ascending order, each month label is recorded
                            // at its first day. For example, days Jan 30, Jan 31 and Feb 1 give
                            // startIndexMonths [0, 2].
                            var monthText = SimpleDateFormat("MMM, yy", Locale.getDefault()).format(date.time)
                            var skip = false
                            for (m in monthList) {
                                if (m == monthText) {
                                    skip = true
                                    break
                                }
                            }
                            if (!skip) {
                                startIndexMonths.add(i)
                                monthList.add(monthText)
                            }
                            c.moveToNext()
                            i++
                        }
                    }
                    c.close()

                    // Fewer days than visible bars: pad with placeholder bars up to the chart ceiling
                    if (hasData && values.size < visibleBars) {
                        cS.element = true
                        color = arrayListOf(
                            ColorResolver.a(context, R.color.colorBg),
                            ColorResolver.a(context, R.color.colorBg),
                            ColorResolver.a(context, R.color.colorBg),
                            ColorResolver.a(context, R.color.colorBg),
                            ColorResolver.a(context, R.color.colorBg),
                            ColorResolver.a(context, R.color.colorBg),
                            ColorResolver.a(context, R.color.colorBg)
                        )
                        for (v in 0 until values.size) {
                            initList.set(v, values[v])
                            color.set(v, ColorResolver.a(context, R.color.colorAccent))
                        }
                        maxY.a = maxY.a * 1.2f
                        for (i2 in 1 until visibleBars) {
                            if (initList[i2].y == 0f) {
                                initList[i2].y = maxY.a
                            }
                        }
                    }

                    // When the newest month starts on the final bar, its divider is dropped. For
                    // example, [0, 5] with i = 6 becomes [0].
                    if (startIndexMonths.size > 1) {
                        if (startIndexMonths.last() == i - 1) {
                            startIndexMonths.removeAt(startIndexMonths.size - 1)
                        }
                    }

                    //chart
                    chart.setExtraLeftOffset(0f)
                    chart.setExtraTopOffset(0f)
                    chart.setExtraRightOffset(0f)
                    chart.setExtraBottomOffset(5f)

                    val yAxis = chart.getAxisLeft()
                    val yAxisRight = chart.getAxisRight()
                    yAxis.g()
                    yAxis.p = true
                    yAxisRight.g()
                    yAxisRight.p = true

                    // The axis colors come from the app's color resources so they match the theme.
                    yAxis.e = ColorResolver.a(context, R.color.colorSubTitle)
                    yAxis.g = ColorResolver.a(context, R.color.colorBg)
                    yAxisRight.g = ColorResolver.a(context, R.color.colorBg)
                    chart.getLegend().e = ColorResolver.a(context, R.color.colorSubTitle)
                    chart.getXAxis().e =ColorResolver.a(context, R.color.colorSubTitle)
                    yAxisRight.f(0f)
                    yAxis.f(0f)
                    yAxis.b = DensityUtils.c(14f)
                    yAxisRight.a = false
                    yAxis.r = false
                    yAxisRight.r = false
                    DensityUtils.c(0f)
                    yAxis.u = DashPathEffect(floatArrayOf(4f, 4f), 8f)

                    // Limit lines are added to this list further down on every bind with data.
                    // Clearing it first stops them piling up across rebinds.
                    val xAxis = chart.getXAxis()
                    xAxis.v.clear()
                    xAxis.r = false
                    xAxis.s = true
                    xAxis.G = 2
                    chart.setDescription(null)
                    xAxis.g()
                    xAxis.s = false
                    yAxis.t = true
                    yAxis.s = false
                    if (chart.getLegend() != null) {
                        chart.getLegend().a = false
                        chart.getLegend().k = 5
                        chart.getLegend().g = 3
                    }

                    chart.setFitBars(true)
                    chart.setScaleYEnabled(false)


                    // The custom renderer replaces the chart's default bar drawing.
                    val renderer = RoundedBarRenderer(chart, chart.getAnimator(), chart.getViewPortHandler())
                    renderer.n = 15f
                    chart.setRenderer(renderer)
                    // Fixing both the minimum and the maximum visible range keeps exactly seven
                    // bars on screen.
                    chart.setVisibleXRangeMaximum(visibleBars / 1f)
                    chart.setVisibleXRangeMinimum(visibleBars / 1f)
                    chart.setHighlightPerTapEnabled(false)
                    chart.setDoubleTapToZoomEnabled(false);

                    // With no data, seven rising sample bars are drawn in the background color
                    // under a "no data" title. The comment line is hidden and dragging is turned
                    // off.
                    if (!hasData) {
                        title.text = context.getString(R.string.phcND)
                        chartComment.visibility = View.GONE
                        val values = arrayListOf<ChartEntry>()
                        values.add(ChartEntry(1f, 5f))
                        values.add(ChartEntry(2f, 5f))
                        values.add(ChartEntry(3f, 6f))
                        values.add(ChartEntry(4f, 7f))
                        values.add(ChartEntry(5f, 7f))
                        values.add(ChartEntry(6f, 8f))
                        values.add(ChartEntry(7f, 10f))
                        val set = BarDataSet(values)
                        set.i(ColorResolver.a(context, R.color.colorBg))
                        set.j(ColorResolver.a(context, R.color.colorSubTitle))
                        set.j = true
                        set.m  = DensityUtils.c(11f)

                        val dataSets = arrayOf<ChartBarDataSet>(set)

                        val data = BarData(*dataSets)
                        // The two PlaceholderFormatter instances are told apart by 0 for bar
                        // values and 1 for the x axis.
                        val formatter = PlaceholderFormatter(this@ProgressAdapter2, 0)
                        for (dataSet in data.i) {
                            (dataSet as ChartBarDataSet).f = formatter
                        }
                        chart.getXAxis().f = PlaceholderFormatter(this@ProgressAdapter2, 1)
                        data.j = 0.6f
                        chart.getXAxis().e(8.5f)
                        chart.getXAxis().f(0.5f)
                        chart.setData(data)
                        chart.setVisibleXRangeMaximum(visibleBars / 1f)
                        chart.setVisibleXRangeMinimum(visibleBars / 1f)
                        chart.setDragEnabled(false)
                        chart.getAxisLeft().t = false
                        chart.a(1000)
                        chart.invalidate()
                    } else {
                        chartComment.visibility = View.VISIBLE
                        chartComment.text =
                            context.getString(R.string.phcChartComment) + ": " + when (selectedIndex) {
                                -1 -> context.getString(R.string.breathCircle)
                                0 -> context.getString(R.string.bretheInhale)
                                1 -> context.getString(R.string.breatheDelay1)
                                2 -> context.getString(R.string.breatheExhale)
                                else -> context.getString(R.string.breatheDelay2)
                            }
                        title.text = context.getString(R.string.phcInfo)

                        // The padded list is used only when fewer days than visibleBars exist. In
                        // that case each bar takes its own color, while the unpadded set uses one
                        // accent color.
                        val set = BarDataSet(if (cS.element) initList else values)
                        if (cS.element) {
                            set.a = color
                        }
                        if (!cS.element) {
                            set.i(ColorResolver.a(context, R.color.colorAccent))
                        }
                        set.j(ColorResolver.a(context, R.color.colorSubTitle))
                        set.j = true
                        set.m  = DensityUtils.c(11f)

                        val dataSets = arrayOf<ChartBarDataSet>(set)

                        val data = BarData(*dataSets)

                        // Month dividers are drawn only when more than one month start is left
                        // after the trim above.
                        if (startIndexMonths.size > 1) {
                            val xLimitLines = arrayListOf<LimitLine>()
                            //fill xLimitLines

                            for (c in 0 until startIndexMonths.size) {
                                // Each divider sits half a bar left of the month's first bar,
                                // between two bars. Its label is the first three characters of the
                                // month text, for example "Feb, 24" becomes "Feb".
                                val xAxis3 = startIndexMonths[c].toFloat() - 0.5f
                                val mes = monthList[c].substring(0, 3)
                                val limitLine3 = LimitLine()
                                // Several of these fields are set twice in this block, and the
                                // later values are the ones left in effect.
                                limitLine3.f = 0f
                                limitLine3.g = 2f
                                limitLine3.h = Color.rgb(0xed, 0x5b, 0x5b)
                                limitLine3.i = Paint.Style.FILL_AND_STROKE
                                limitLine3.k = null
                                limitLine3.l = 3
                                limitLine3.f = xAxis3
                                limitLine3.j = mes
                                limitLine3.h = ColorResolver.a(context, R.color.colorBg3)
                                limitLine3.g = DensityUtils.c(1f)
                                limitLine3.k = DashPathEffect(floatArrayOf(5f, 5f), 5f)
                                limitLine3.l = 3
                                limitLine3.a(10f)
                                limitLine3.e = ColorResolver.a(context, R.color.colorBody2)

                                xLimitLines.add(limitLine3)
                            }
                            for (limitLine in xLimitLines) {
                                chart.getXAxis().v.add(limitLine)
                                // An error is logged once the axis holds more than six limit
                                // lines.
                                val LIMIT_WARNING_THRESHOLD = 6
                                if (chart.getXAxis().v.size > LIMIT_WARNING_THRESHOLD) {
                                    Log.e("MPAndroiChart", "Warning! You have more than $LIMIT_WARNING_THRESHOLD LimitLines on your axis, do you really want that?")
                                }
                            }
                        }

                        // One formatter instance is shared by every data set, and it reads the
                        // padding flag and maxY.
                        val formatter = TimeAxisFormatter(cS, maxY, this@ProgressAdapter2)
                        for (dataSet in data.i) {
                            (dataSet as ChartBarDataSet).f = formatter
                        }
                        // The x-axis labels come from the day-of-month strings gathered in the
                        // loop, in bar order.
                        chart.getXAxis().f = DateAxisFormatter(0, dates)
                        data.j = 0.6f

                        // The padded chart keeps its own x-axis settings and is not scrolled,
                        // because all of its bars fit in view.
                        if (cS.element) {
                            chart.getXAxis().e(8.5f)
                            chart.getXAxis().f(-0.5f)
                        } else {
                            // Scroll the chart to the latest day once it has a size
                            val viewPortHandler = chart.r
                            // The task targets x = i - 1, the newest bar; for example, 30 days
                            // gives 29. It is posted right away when both checked viewport values
                            // are positive, and otherwise it is added to the chart's pending list.
                            val transformer = chart.b0
                            val anim: ChartAnimationTask = ChartAnimationTask.g
                                .b() as ChartAnimationTask
                            anim.c = viewPortHandler
                            anim.d = (i - 1).toFloat()
                            anim.e = transformer
                            anim.f = chart
                            if (viewPortHandler.d > 0f && viewPortHandler.c > 0f) {
                                chart.post(anim)
                            } else {
                                chart.C.add(anim)
                            }
                        }
                        chart.getAxisLeft().f(0f)
                        // The axis top is 1.2 × maxY. When the chart is padded, maxY was already
                        // raised by 1.2, so max 8 gives placeholder bars of 9.6 under a top of
                        // 11.52.
                        chart.getAxisLeft().B = maxY.a * 1.2f
                        chart.getAxisRight().f(0f)
                        chart.getAxisRight().B = maxY.a * 1.2f
                        chart.setData(data)
                        chart.setVisibleXRangeMaximum((visibleBars / 1f))

                        chart.setVisibleXRangeMinimum((visibleBars / 1f))
                        // This setting is replaced a few lines below. Dragging ends up enabled
                        // only when there are more than seven days.
                        chart.setDragEnabled(true)
                        chart.getAxisLeft().t = false

                        chart.a(1000)
                        chart.setDragEnabled(values.size > (visibleBars))
                        chart.invalidate()
                    }
                }
            }
        }
    }

    /**
     * View types 0..2 get their own layouts, and every other type gets the chart layout. Views are
     * looked up here once, so onBindViewHolder only fills them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                return SelectorViewHolder2(LayoutInflater.from(context).inflate(R.layout.progress_selector, parent, false)).apply {
                    selector1 = itemView.findViewById(R.id.fpSelector1)
                    selector2 = itemView.findViewById(R.id.fpSelector2)
                    selector3 = itemView.findViewById(R.id.fpSelector3)
                }
            }

            1 -> {
                return TopViewHolder(LayoutInflater.from(context).inflate(R.layout.progress_health_top, parent, false))
            }

            2 -> {
                return AdViewHolder(LayoutInflater.from(context).inflate(R.layout.ads_native_progress, parent, false)).apply {
                    adView = itemView.findViewById(R.id.anpAds)
                }
            }

            else -> {
                return ChartViewHolder(LayoutInflater.from(context).inflate(R.layout.progress_health_charts, parent, false)).apply {
                    chart = itemView.findViewById(R.id.phcChart)
                    chartComment = itemView.findViewById(R.id.phcChartComment)
                    title = itemView.findViewById(R.id.phcInfo)
                    lastCounter = itemView.findViewById(R.id.phcTitle)
                    tutorial = itemView.findViewById(R.id.phcFaq)
                }
            }
        }
    }

}
