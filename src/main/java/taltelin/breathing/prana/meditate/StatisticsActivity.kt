/*
 * Shows three line charts of breathing-workout history from the ttraindone table: total length per
 * day scaled to minutes, total cycles per day, and breaths per minute per day. The counter
 * currentTimeMode picks the range: 0 is the current month, negative values step back that many
 * months, and 1 shows every day with no date filter. Each navigation click first calls setPeriod,
 * which positions the shared calendar dbFrom, and then setData, which rebuilds all three charts.
 * Each chart builder calls getWhere to turn dbFrom into an SQL date range. All builders share one
 * cursor field and one readable database, both opened in onCreate and closed in onDestroy.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import taltelin.breathing.prana.meditate.databinding.ActivityStatisticsBinding
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils.DateType
import taltelin.breathing.prana.meditate.helpers.MUtils.dateFormatForChart
import taltelin.breathing.prana.meditate.helpers.MUtils.getCalendarDate
import taltelin.breathing.prana.meditate.helpers.MUtils.getCalendarTime
import taltelin.breathing.prana.meditate.helpers.MUtils.getDateLine
import taltelin.breathing.prana.meditate.helpers.MUtils.getFloatValue
import taltelin.breathing.prana.meditate.helpers.MUtils.overrideClose
import taltelin.breathing.prana.meditate.helpers.MUtils.overrideOpen
import taltelin.breathing.prana.meditate.helpers.MUtils.prepareChart
import taltelin.breathing.prana.meditate.helpers.MUtils.prepareDataSet
import taltelin.breathing.prana.meditate.helpers.MUtils.prepareDataSetEmpty
import taltelin.breathing.prana.meditate.helpers.charts.CustomMarkerView

class StatisticsActivity : AppCompatActivity() {
    companion object {
        /**
         * Calls overrideOpen right after startActivity so that its transition applies to this
         * launch.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, StatisticsActivity::class.java)
            activity.startActivity(intent)
            overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityStatisticsBinding
    var helper: PDBHelper? = null
    /**
     * Holds the most recent query result. Each chart builder closes the previous cursor before
     * replacing it, and onDestroy closes whatever is left.
     */
    private var cursor: Cursor? = null
    var sqlDB: SQLiteDatabase? = null

    //0-current, <0 - past (-1; -2),
    private var currentTimeMode = 0
    /**
     * Month anchor for the range filter and the per-day x axis. setPeriod moves it to the first
     * day of the shown month, and getWhere then leaves it on that month's last day.
     */
    private var dbFrom = getCalendarTime("")
    /**
     * Returns an extra AND clause for the queries, or an empty string in all-time mode. It moves
     * dbFrom to the first and then the last day of its month, so the range covers the whole month
     * whatever day dbFrom held. For a 30-day month this spans day 1 to day 30, and between
     * includes both ends.
     */
    private fun getWhere(): String {
        if (currentTimeMode < 1) {
            dbFrom.set(Calendar.DAY_OF_MONTH, 1)
            val from = getDateLine(dbFrom, DateType.DB_DATEONLY)
            dbFrom.set(Calendar.DAY_OF_MONTH, dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH))
            val to = getDateLine(dbFrom, DateType.DB_DATEONLY)
            return " AND md between '$from' AND '$to' "
        }
        return ""
    }

    /**
     * Despite its name, this sets up two things: toolbar inset handling and back-press behaviour.
     */
    private fun goBack() {
        // Pushes the toolbar below the status bar by setting its top margin to the system-bar
        // inset. The cast requires the view's layout params to be CoordinatorLayout params,
        // otherwise it throws ClassCastException.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.astToolbarL)) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as CoordinatorLayout.LayoutParams
            params.topMargin = inset.top
            v.layoutParams = params
            insets
        }
        // Registering with the dispatcher replaces the default back handling, so finishing and the
        // overrideClose transition happen together, the same as with the toolbar up arrow.
        onBackPressedDispatcher.addCallback(this) {
            super.finish()
            overrideClose(this@StatisticsActivity)
        }
    }

    /**
     * Plots breaths per minute for each day: 60 divided by the day's length per cycle, which is
     * total length over total cycles.
     */
    private fun setChartBrMin() {
        binding.astBrMin.highlightValues(null)
        val valsComp1 = ArrayList<Entry>()
        val empty = mutableListOf<Entry>()
        val xaxis = ArrayList<String>()
        cursor?.close()
        // Rows are grouped per calendar day of mdate. The filters cycles > 0 and length > 30 keep
        // sm and sl positive, so the division below cannot be by zero.
        cursor = sqlDB!!.rawQuery("select sum(cycles) as sm, sum(length) as sl, strftime('%Y-%m-%d',mdate) as md  from ttraindone  where mode = 0 and cycles > 0 AND length > 30 " + getWhere() + "  group by strftime('%Y-%m-%d',mdate)", null)
        // Starting bounds that real readings replace: max rises from -1 and min falls from 1000.
        var max = -1f
        var min = 1000f
        var counter = 0
        var maxI = -1
        val values: MutableMap<String, Float> = mutableMapOf()
        if (cursor != null && cursor!!.count > 0) {
            cursor!!.moveToFirst()
            while (!cursor!!.isAfterLast) {
                // Example: sl = 300 and sm = 50 give 6 length units per cycle, so brmin = 60 / 6 =
                // 10.
                val v = cursor!!.getInt(cursor!!.getColumnIndex("sl")).toFloat() / cursor!!.getInt(cursor!!.getColumnIndex("sm")).toFloat()
                val brmin = 60f / v
                val mDate = cursor!!.getString(cursor!!.getColumnIndex("md"))
                // In month mode this label is also the key looked up later as a two-digit day such
                // as "07". A day is plotted only when this label matches that form.
                val xV = dateFormatForChart(mDate, currentTimeMode >= 1)
                xaxis.add(xV)
                valsComp1.add(Entry(counter.toFloat(), brmin))
                max = maxOf(max, brmin)
                min = minOf(min, brmin)
                // Only month mode needs the map; all-time mode keeps the sequential entries built
                // above.
                if (currentTimeMode < 1) values[xV] = brmin
                // Index of the last point with data, used later to highlight a lone point.
                maxI = counter
                counter++
                cursor!!.moveToNext()
            }
            binding.astBrMin.visibility = View.VISIBLE
            // Replaces any placeholder Glide loaded during an earlier no-data pass before the view
            // is hidden.
            binding.astBrMinNd1.setImageResource(R.drawable.empty)
            binding.astBrMinNd1.visibility = View.GONE
            binding.astBrMinNd2.visibility = View.GONE
            cursor!!.close()
            // Adds headroom above the top value. For max = 10 both terms give 12; for max = 20 the
            // 20 percent term wins with 24. The lower bound is the minimum truncated to an
            // integer.
            val maxY = maxOf(max * 1.2f, max + 2.0f).toInt()
            val minY = min.toInt()
            binding.astBrMin.axisLeft.axisMaximum = maxY.toFloat()
            binding.astBrMin.axisLeft.axisMinimum = minY.toFloat()
            binding.astBrMin.axisLeft.granularity = 1f
            if (currentTimeMode < 1) {
                // one point per day of the month; days without data go to the empty set
                valsComp1.clear()
                xaxis.clear()
                // Days in the shown month read from dbFrom, for example 29 in a leap-year
                // February. X positions run from 0 to max - 1, with labels "01" up to the last
                // day.
                val max = dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH)
                for (p in 0 until max) {
                    val pDate = String.format("%02d", p + 1)
                    if (!values.containsKey(pDate)) empty.add(Entry(p.toFloat(), 0.0f)) else {
                        valsComp1.add(Entry(p.toFloat(), values[pDate] ?: 0.0f))
                        // Keeps the last day that has data, so a month with a single active day
                        // highlights the right x position.
                        maxI = p
                    }
                    xaxis.add(pDate)
                }
            }
            val sSSet: LineDataSet = prepareDataSet(this@StatisticsActivity, binding.astBrMin, valsComp1, "", R.color.colorAccent)
            // Month mode adds a second data set holding zero entries for the days without data,
            // styled by prepareDataSetEmpty. All-time mode has only the real points.
            val data: LineData = if (currentTimeMode < 1) {
                LineData(sSSet, prepareDataSetEmpty(this@StatisticsActivity, LineDataSet(empty, "")))
            } else {
                LineData(sSSet)
            }
            binding.astBrMin.data = data
            binding.astBrMin.axisLeft.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    return value.toInt().toString()
                }
            }
            // Maps an x position back to its label. The formatter keeps this call's xaxis list,
            // and positions outside it get an empty label.
            binding.astBrMin.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    if (xaxis.isEmpty()) return ""
                    val index = value.toInt()
                    if (index < 0 || index >= xaxis.size) return ""
                    return xaxis[index]
                }
            }
            // Shows at most 10 labels in month mode and 5 otherwise, never more than the labels
            // present. The count is forced only when there is more than one label.
            binding.astBrMin.xAxis.setLabelCount(minOf(if (currentTimeMode < 1) 10 else 5, xaxis.size), xaxis.size > 1)
            binding.astBrMin.marker = CustomMarkerView(this@StatisticsActivity, R.layout.chart_marker, object : CustomMarkerView.MValueFormatter {
                override fun format(value: Float): String {
                    return getFloatValue(value)
                }
            })
            // With exactly one real point, highlighting it shows its marker value at once.
            if (valsComp1.size == 1) binding.astBrMin.highlightValue(maxI.toFloat(), 0)
            binding.astBrMin.animateY(500)
            binding.astBrMin.invalidate()
        } else {
            // When no rows match, the chart is hidden and the no-data views are shown, with the
            // placeholder image faded in by Glide over 1000 ms.
            binding.astBrMin.visibility = View.GONE
            binding.astBrMinNd1.visibility = View.VISIBLE
            binding.astBrMinNd2.visibility = View.VISIBLE
            Glide.with(this)
                .load(R.drawable.ic_chart_nd_br_min)
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .into(binding.astBrMinNd1)
        }
    }

    /**
     * Same flow as setChartBrMin, but plots each day's total cycles, with whole-number axis labels
     * and markers.
     */
    private fun setChartCycles() {
        binding.astCircles.highlightValues(null)
        val valsComp1 = ArrayList<Entry>()
        val empty = mutableListOf<Entry>()
        val xaxis = ArrayList<String>()
        cursor?.close()
        cursor = sqlDB!!.rawQuery("select sum(cycles) as sm, strftime('%Y-%m-%d',mdate) as md  from ttraindone  where mode = 0 and cycles > 0 AND length > 30 " + getWhere() + "  group by strftime('%Y-%m-%d',mdate)", null)

        var _max = -1f
        var _min = 1000f
        var maxI = -1
        var counter = 0
        val values: MutableMap<String, Float> = mutableMapOf()
        if (cursor != null && cursor!!.count > 0) {
            cursor!!.moveToFirst()
            while (!cursor!!.isAfterLast) {
                // Despite the name brmin, this holds the day's summed cycles.
                val brmin = cursor!!.getInt(cursor!!.getColumnIndex("sm"))
                val mDate = cursor!!.getString(cursor!!.getColumnIndex("md"))
                val xV = dateFormatForChart(mDate, currentTimeMode >= 1)
                xaxis.add(xV)
                valsComp1.add(Entry(counter.toFloat(), brmin.toFloat()))
                _max = maxOf(_max, brmin.toFloat())
                _min = minOf(_min, brmin.toFloat())
                if (currentTimeMode < 1) values[xV] = brmin.toFloat()
                maxI = counter
                counter++
                cursor!!.moveToNext()
            }
            binding.astCircles.visibility = View.VISIBLE
            binding.astCirclesNd1.setImageResource(R.drawable.empty)
            binding.astCirclesNd1.visibility = View.GONE
            binding.astCirclesNd2.visibility = View.GONE
            cursor!!.close()
            // For a top value of 20, 20 * 1.2 = 24 beats 20 + 3 = 23, so the axis ends at 24. For
            // 10, the term 13 beats 12.
            val maxY = maxOf(_max * 1.2f, _max + 3.0f).toInt()
            // One below the smallest total but never below zero: a minimum of 5 gives 4, and a
            // minimum of 0 gives 0.
            val minY = maxOf(_min.toInt() - 1, 0)
            binding.astCircles.axisLeft.axisMaximum = maxY.toFloat()
            binding.astCircles.axisLeft.axisMinimum = minY.toFloat()
            binding.astCircles.axisLeft.granularity = 1f
            if (currentTimeMode < 1) {
                // one point per day of the month; days without data go to the empty set
                valsComp1.clear()
                xaxis.clear()
                val max = dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH)
                for (p in 0 until max) {
                    val pDate = String.format("%02d", p + 1)
                    if (!values.containsKey(pDate)) empty.add(Entry(p.toFloat(), 0.0f)) else {
                        valsComp1.add(Entry(p.toFloat(), values[pDate] ?: 0.0f))
                        maxI = p
                    }
                    xaxis.add(pDate)
                }
            }
            val sSSet: LineDataSet = prepareDataSet(this@StatisticsActivity, binding.astCircles, valsComp1, "", R.color.colorAccent)
            val data: LineData = if (currentTimeMode < 1) {
                LineData(sSSet, prepareDataSetEmpty(this@StatisticsActivity, LineDataSet(empty, "")))
            } else {
                LineData(sSSet)
            }
            binding.astCircles.data = data
            binding.astCircles.axisLeft.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    return value.toInt().toString()
                }
            }
            binding.astCircles.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    if (xaxis.isEmpty()) return ""
                    val index = value.toInt()
                    if (index < 0 || index >= xaxis.size) return ""
                    return xaxis[index]
                }
            }
            binding.astCircles.xAxis.setLabelCount(minOf(if (currentTimeMode < 1) 10 else 5, xaxis.size), xaxis.size > 1)
            binding.astCircles.marker = CustomMarkerView(this@StatisticsActivity, R.layout.chart_marker, object : CustomMarkerView.MValueFormatter {
                override fun format(value: Float): String {
                    // The marker shows the count truncated to an integer.
                    return "${value.toInt()}"
                }
            })
            if (valsComp1.size == 1) binding.astCircles.highlightValue(maxI.toFloat(), 0)
            binding.astCircles.animateY(500)
            binding.astCircles.invalidate()
        } else {
            binding.astCircles.visibility = View.GONE
            binding.astCirclesNd1.visibility = View.VISIBLE
            binding.astCirclesNd2.visibility = View.VISIBLE
            Glide.with(this)
                .load(R.drawable.ic_chart_nd_circcles)
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .into(binding.astCirclesNd1)
        }
    }

    /**
     * Same flow again, but plots each day's total length divided by 60, with labels that append
     * the minShort string.
     */
    private fun setChartWorkouts() {
        binding.astWorkouts.highlightValues(null)
        val valsComp1 = ArrayList<Entry>()
        val empty = mutableListOf<Entry>()
        val xaxis = ArrayList<String>()
        cursor?.close()
        cursor = sqlDB!!.rawQuery("select sum(length) as sm, strftime('%Y-%m-%d',mdate) as md  from ttraindone  where mode = 0 and cycles > 0 AND length > 30 " + getWhere() + "  group by strftime('%Y-%m-%d',mdate)", null)

        var _max = -1f
        var _min = 1000f
        var maxI = -1
        var counter = 0
        val values: MutableMap<String, Float> = mutableMapOf()
        if (cursor != null && cursor!!.count > 0) {
            cursor!!.moveToFirst()
            while (!cursor!!.isAfterLast) {
                val brmin = cursor!!.getInt(cursor!!.getColumnIndex("sm"))
                val mDate = cursor!!.getString(cursor!!.getColumnIndex("md"))
                val xV = dateFormatForChart(mDate, currentTimeMode >= 1)
                xaxis.add(xV)
                // The plotted value is divided by 60, but _max and _min keep the raw sums, so the
                // axis bounds divide them again below.
                valsComp1.add(Entry(counter.toFloat(), ((brmin.toFloat()) / 60f)))
                _max = maxOf(_max, brmin.toFloat())
                _min = minOf(_min, brmin.toFloat())
                if (currentTimeMode < 1) values[xV] = ((brmin.toFloat()) / 60f)
                maxI = counter
                counter++
                cursor!!.moveToNext()
            }
            binding.astWorkouts.visibility = View.VISIBLE
            binding.astWorkoutsNd1.setImageResource(R.drawable.empty)
            binding.astWorkoutsNd1.visibility = View.GONE
            binding.astWorkoutsNd2.visibility = View.GONE
            cursor!!.close()
            // Example: a top sum of 900 gives 15 after scaling. 15 * 1.1 = 16.5 beats 16, and
            // truncation sets the axis maximum to 16.
            val maxY = maxOf((_max / 60f) * 1.1f, (_max / 60f) + 1f).toInt()
            // A smallest sum of 150 gives 2.5, which truncates to 2, minus 1 gives 1. Results
            // below zero are raised to 0.
            val minY = maxOf((_min / 60f).toInt() - 1, 0)
            binding.astWorkouts.axisLeft.axisMaximum = maxY.toFloat()
            binding.astWorkouts.axisLeft.axisMinimum = minY.toFloat()
            binding.astWorkouts.axisLeft.granularity = 1f
            if (currentTimeMode < 1) {
                // one point per day of the month; days without data go to the empty set
                valsComp1.clear()
                xaxis.clear()
                val max = dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH)
                for (p in 0 until max) {
                    val pDate = String.format("%02d", p + 1)
                    if (!values.containsKey(pDate)) empty.add(Entry(p.toFloat(), 0.0f)) else {
                        valsComp1.add(Entry(p.toFloat(), values[pDate] ?: 0.0f))
                        maxI = p
                    }
                    xaxis.add(pDate)
                }
            }
            val sSSet: LineDataSet = prepareDataSet(this@StatisticsActivity, binding.astWorkouts, valsComp1, "", R.color.colorAccent)
            val data: LineData = if (currentTimeMode < 1) {
                LineData(sSSet, prepareDataSetEmpty(this@StatisticsActivity, LineDataSet(empty, "")))
            } else {
                LineData(sSSet)
            }
            binding.astWorkouts.data = data
            binding.astWorkouts.axisLeft.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    return value.toInt().toString() + " " + getString(R.string.minShort)
                }
            }
            binding.astWorkouts.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    if (xaxis.isEmpty()) return ""
                    val index = value.toInt()
                    if (index < 0 || index >= xaxis.size) return ""
                    return xaxis[index]
                }
            }
            binding.astWorkouts.xAxis.setLabelCount(minOf(if (currentTimeMode < 1) 10 else 5, xaxis.size), xaxis.size > 1)
            binding.astWorkouts.marker = CustomMarkerView(this@StatisticsActivity, R.layout.chart_marker, object : CustomMarkerView.MValueFormatter {
                override fun format(value: Float): String {
                    return value.toInt().toString() + " " + getString(R.string.minShort)
                }
            })
            if (valsComp1.size == 1) binding.astWorkouts.highlightValue(maxI.toFloat(), 0)
            binding.astWorkouts.animateY(500)
            binding.astWorkouts.invalidate()
        } else {
            binding.astWorkouts.visibility = View.GONE
            binding.astWorkoutsNd1.visibility = View.VISIBLE
            binding.astWorkoutsNd2.visibility = View.VISIBLE
            Glide.with(this)
                .load(R.drawable.ic_chart_nd_workout)
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .into(binding.astWorkoutsNd1)
        }
    }

    /**
     * Runs the three builders in turn for the same period. Each one replaces the shared cursor and
     * derives the range from dbFrom again through getWhere.
     */
    private fun setData() {
        setChartWorkouts()
        setChartCycles()
        setChartBrMin()
    }

    /**
     * Positions dbFrom and sets the period caption. In mode 1 or above dbFrom is left unchanged,
     * because getWhere adds no filter then.
     */
    private fun setPeriod() {
        if (currentTimeMode >= 1) {
            binding.astCurrent.text = getString(R.string.astCurrent1)
            return
        }
        if (currentTimeMode == 0) {
            dbFrom = getCalendarDate("")
            dbFrom.set(Calendar.DAY_OF_MONTH, 1)
            binding.astCurrent.text = getString(R.string.astCurrent0)
        } else {
            dbFrom = getCalendarDate("")
            // Calendar clamps the day when the target month is shorter: 31 March minus one month
            // becomes the last day of February, and day 1 is set right after. The caption then
            // uses the locale's short month name and two-digit year.
            dbFrom.add(Calendar.MONTH, currentTimeMode)
            dbFrom.set(Calendar.DAY_OF_MONTH, 1)
            val sdf = SimpleDateFormat("MMM, yy", Locale.getDefault())
            binding.astCurrent.text = sdf.format(dbFrom.time)
        }
    }


    /**
     * The context returned by LocaleHelper.onAttach becomes this activity's base context, so the
     * getString calls here resolve through it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.astToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.statistics)
        // One readable database serves every query; onDestroy closes it together with the helper.
        helper = PDBHelper(this)
        sqlDB = helper!!.readableDatabase
        // Next stops once the mode reaches 1, the all-time view. Forward steps only move toward
        // the current month and then to all time.
        binding.astNext.setOnClickListener {
            if (currentTimeMode < 1) {
                currentTimeMode += 1
                setPeriod()
                setData()
            }
        }
        // Previous has no lower bound: each click steps one more month into the past, and from
        // all-time mode it returns to the current month.
        binding.astPrev.setOnClickListener {
            currentTimeMode -= 1
            setPeriod()
            setData()
        }
        // Each chart gets prepareChart setup once here. The builders later replace only data,
        // formatters, markers and axis bounds.
        prepareChart(this, binding.astWorkouts)
        prepareChart(this, binding.astCircles)
        prepareChart(this, binding.astBrMin)
        // setPeriod runs before setData so that dbFrom points at the shown month when getWhere and
        // the per-day loops read it.
        setPeriod()
        setData()
        goBack()
    }

    /**
     * Returns true without adding items, so the options menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Closes the cursor, the database and the helper in that order. An exception while closing is
     * caught and ignored, so the remaining steps are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (cursor != null) cursor!!.close()
            if (sqlDB != null) sqlDB!!.close()
            helper?.close()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The toolbar up arrow finishes the same way as the back callback, with the overrideClose
     * transition.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.finish()
            overrideClose(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
