/*
 * Draws four line charts of finished sessions read from the ttraindone table: summed length per
 * day, summed cycles per day, a cycles-per-length rate, and summed length of mode 1 sessions. The
 * period is held in currentTimeMode. A value of 0 is the current month, each negative step is one
 * more month back, and 1 removes the date filter. The prev and next buttons change the mode, then
 * setPeriod moves dbFrom to the chosen month and setData reruns all four chart builders, each of
 * which appends getWhere to its query. The builders share the cursor field and the database opened
 * in onCreate, and onDestroy closes whatever is still open.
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

import androidx.appcompat.app.AppCompatActivity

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
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.charts.CustomMarkerView

class Statistics :        AppCompatActivity() {
	private lateinit var binding: ActivityStatisticsBinding
	
	//hold values about date prev - next arrows
	private var currentTimeMode = 0
	
	/**
	 * Created in onCreate and closed in onDestroy; the chart builders dereference sqlDB with !!,
	 * so they can only run after onCreate has opened it.
	 */
	var helper: PDBHelper?=null        // help to run the database
	var sqlDB: SQLiteDatabase?=null        // database
	/**
	 * Holds only the latest query; each builder reassigns it and closes it before returning, so at
	 * most one is open at a time.
	 */
	private var cursor: Cursor?=null
	/**
	 * Calendar of the month being shown; setPeriod replaces it and getWhere moves its day of month
	 * as a side effect, so after any chart query it sits on the month's last day.
	 */
	private var dbFrom: Calendar = MUtils.getCalendarTime("")
	
	/**
	 * Returns an SQL fragment limiting md to the month in dbFrom, or an empty string when
	 * currentTimeMode is 1 or above. It resets the day to 1 first so repeated calls give the same
	 * range, then moves dbFrom to the last day; for a 30-day month the range runs from the 1st to
	 * the 30th as date-only strings compared with md.
	 */
	private fun getWhere(): String = if (currentTimeMode < 1){
		dbFrom.set(Calendar.DAY_OF_MONTH, 1)
		val dbName = MUtils.getDateLine(dbFrom, MUtils.DateType.DB_DATEONLY)
		dbFrom.set(Calendar.DAY_OF_MONTH, dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH))
		" AND md between '$dbName' AND '${MUtils.getDateLine(dbFrom, MUtils.DateType.DB_DATEONLY)}' "
	} else ""
	
	/**
	 * Fills astBrMin with a per-day rate of cycles against length, using only mode 0 sessions with
	 * cycles above zero and length above 30.
	 */
	private fun setChartBrMin() {
		val dbName = "ttraindone"
		var vals: ArrayList<Entry>
		var emptyVals: ArrayList<Entry>
		// Clears any highlight left from the previous period, since this runs again on every prev
		// or next tap.
		binding.astBrMin.highlightValues(null)
		val labels: ArrayList<String>
		labels = ArrayList()
		vals = ArrayList()
		emptyVals = ArrayList()
		// Rows are grouped per calendar day through strftime, so each day gives one sm and sl pair
		// and md is that day as a date string.
		val query = ("select sum(cycles) as sm, sum(length) as sl, strftime('%Y-%m-%d',mdate) as md  from $dbName "
				+ " where mode = 0 and cycles > 0 AND length > 30 " + getWhere() + "  group by strftime('%Y-%m-%d',mdate)")
		cursor = sqlDB!!.rawQuery(query, null)
		// In month mode this maps each label to its value, so the rebuild below can place values
		// by day number.
		val emptyValsMap: MutableMap<String, Float> = HashMap()
		if (cursor != null && cursor!!.count > 0) {
			cursor!!.moveToFirst()
			var i = 0
			// max and min track plotted values for the y-axis range; iMax ends as the x of the
			// last point and is used to highlight a lone point.
			var max = -1f
			var min = 1000f
			var iMax = 0
			while (!cursor!!.isAfterLast) {
				val sl = cursor!!.getInt(cursor!!.getColumnIndex("sl")).toFloat()
				val sm = cursor!!.getInt(cursor!!.getColumnIndex("sm")).toFloat()
				// Sixty divided by the average length per cycle; 120 cycles over a summed length
				// of 600 gives 60 / 5 = 12.
				val value = 60f / (sl / sm)
				val dateStr = cursor!!.getString(cursor!!.getColumnIndex("md"))
				// In all-time mode points sit on consecutive indexes with one label each; in month
				// mode the label is also the map key, and the rebuild below finds it only when it
				// matches the two-digit day form such as "07".
				val label = MUtils.dateFormatForChart(dateStr, currentTimeMode >= 1)
				labels.add(label)
				vals.add(Entry(i.toFloat(), value))
				max = Math.max(max, value)
				min = Math.min(min, value)
				iMax = i
				if (currentTimeMode < 1) {
					emptyValsMap[label] = value
				}
				i++
				cursor!!.moveToNext()
			}
			// Data exists, so the chart is shown and both no-data views are hidden, with the
			// placeholder image cleared.
			binding.astBrMin.visibility = View.VISIBLE
			binding.astBrMinNd1.setImageResource(R.drawable.empty)
			binding.astBrMinNd1.visibility = View.GONE
			binding.astBrMinNd2.visibility = View.GONE
			cursor!!.close()
			
			// Leave some headroom above the highest value
			val axisMax = Math.max(max * 1.2f, max + 2).toInt()
			// The top is the larger of 120% of max and max + 2, truncated: max 12 gives max(14.4,
			// 14) and then 14. The floor is the truncated minimum, so 8.7 gives 8.
			val axisMin = min.toInt()
			
			binding.astBrMin.axisLeft.axisMaximum = axisMax.toFloat()
			binding.astBrMin.axisLeft.axisMinimum = axisMin.toFloat()
			binding.astBrMin.axisLeft.granularity = 1f
			// Month mode replaces the row-indexed points with one slot per calendar day. x is the
			// day minus 1, days with data go into vals, the rest go into emptyVals at 0, and
			// labels become "01" up to the month's last day.
			if (currentTimeMode < 1) {
				vals.clear()
				labels.clear()
				// dbFrom is still in the shown month after getWhere, so this is 28 to 31.
				val days = dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH)
				for (j in 0 until days) {
					val key = String.format("%02d", j + 1)
					if (!emptyValsMap.containsKey(key)) {
						emptyVals.add(Entry(j.toFloat(), 0f))
					} else {
						vals.add(Entry(j.toFloat(), if (emptyValsMap[key] != null) emptyValsMap[key]!! else 0f))
						// Ends as the last day that has data, which the single-point highlight
						// uses.
						iMax = j
					}
					labels.add(key)
				}
			}
			val set1 = MUtils.prepareDataSet(this, binding.astBrMin, vals, "", R.color.colorAccent)
			// In month mode a second data set draws the empty days through prepareDataSetEmpty;
			// set1 stays at index 0, which the highlight call targets.
			val data = if (currentTimeMode < 1) LineData(set1, MUtils.prepareDataSetEmpty(this, LineDataSet(emptyVals, ""))) else LineData(set1)
			binding.astBrMin.data = data
			val leftAxisFormatter: ValueFormatter = object : ValueFormatter() {
				override fun getAxisLabel(value: Float, axis: AxisBase): String {
					return Integer.toString(value.toInt())
				}
			}
			binding.astBrMin.axisLeft.valueFormatter = leftAxisFormatter
			// Maps an x value back to its label; positions outside the label list get an empty
			// string.
			val xAxisFormatter: ValueFormatter = object : ValueFormatter() {
				override fun getAxisLabel(value: Float, axis: AxisBase): String {
					val ind = value.toInt()
					return if (labels.size == 0 || ind < 0 || ind >= labels.size) "" else labels[ind]
				}
			}
			binding.astBrMin.xAxis.valueFormatter = xAxisFormatter
			// Shows at most 10 labels in month mode and 5 in all-time mode, and never more labels
			// than exist; the count is forced only when there are at least two.
			binding.astBrMin.xAxis.setLabelCount(Math.min(if (currentTimeMode >= 1) 5 else 10, labels.size), labels.size > 1)
			// set a custom MarkerView (extend MarkerView) and specify the layout
			// to use for it
			val mv = CustomMarkerView(this, R.layout.chart_marker, object : CustomMarkerView.MValueFormatter {
				override fun format(value: Float): String {
					return MUtils.getFloatValue(value)
				}
			})
			binding.astBrMin.marker = mv
			// A single point draws no line, so it is highlighted to show its marker straight away.
			if (vals.size == 1) {
				binding.astBrMin.highlightValue(iMax.toFloat(), 0)
			}
			binding.astBrMin.animateY(500)
			binding.astBrMin.invalidate() // refresh
		} else {
			// No rows: the chart is hidden, both no-data views are shown, and this chart's
			// placeholder image fades in over 1000 ms.
			binding.astBrMin.visibility = View.GONE
			cursor?.close()
			binding.astBrMinNd1.visibility = View.VISIBLE
			binding.astBrMinNd2.visibility = View.VISIBLE
			
			Glide.with(this)
					.load(R.drawable.chart_nd_br_min)
					.transition(DrawableTransitionOptions.withCrossFade(1000))
					.into(binding.astBrMinNd1)
		}
	}
	
	/**
	 * Same flow as setChartBrMin with the same session filter, but plots the summed cycles per day
	 * as whole numbers.
	 */
	private fun setChartCycles() {
		val dbName = "ttraindone"
		var vals: ArrayList<Entry>
		var emptyVals: ArrayList<Entry>
		binding.astCircles.highlightValues(null)
		val labels: ArrayList<String>
		labels = ArrayList()
		vals = ArrayList()
		emptyVals = ArrayList()
		val query = ("select sum(cycles) as sm, strftime('%Y-%m-%d',mdate) as md  from $dbName "
				+ " where mode = 0 and cycles > 0 AND length > 30 " + getWhere() + "  group by strftime('%Y-%m-%d',mdate)")
		cursor = sqlDB!!.rawQuery(query, null)
		val emptyValsMap: MutableMap<String, Float> = HashMap()
		if (cursor != null && cursor!!.count > 0) {
			cursor!!.moveToFirst()
			var i = 0
			var max = -1f
			var min = 1000f
			var iMax = 0
			while (!cursor!!.isAfterLast) {
				// Here sm holds the summed cycles, which are plotted unchanged.
				val sl = cursor!!.getInt(cursor!!.getColumnIndex("sm")).toFloat()
				val value = sl
				val dateStr = cursor!!.getString(cursor!!.getColumnIndex("md"))
				val label = MUtils.dateFormatForChart(dateStr, currentTimeMode >= 1)
				labels.add(label)
				vals.add(Entry(i.toFloat(), value))
				max = Math.max(max, value)
				min = Math.min(min, value)
				iMax = i
				if (currentTimeMode < 1) {
					emptyValsMap[label] = value
				}
				i++
				cursor!!.moveToNext()
			}
			binding.astCircles.visibility = View.VISIBLE
			binding.astCirclesNd1.setImageResource(R.drawable.empty)
			binding.astCirclesNd1.visibility = View.GONE
			binding.astCirclesNd2.visibility = View.GONE
			cursor!!.close()
			
			// Max 10 gives max(12, 13) = 13, and max 50 gives max(60, 53) = 60. The floor is one
			// below the minimum but never below 0, so min 1 gives 0.
			val axisMax = Math.max((max * 1.2f).toInt(), max.toInt() + 3)
			val axisMin = Math.max(min.toInt() - 1, 0)
			binding.astCircles.axisLeft.axisMaximum = axisMax.toFloat()
			binding.astCircles.axisLeft.axisMinimum = axisMin.toFloat()
			binding.astCircles.axisLeft.granularity = 1f
			if (currentTimeMode < 1) {
				vals.clear()
				labels.clear()
				val days = dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH)
				for (j in 0 until days) {
					val key = String.format("%02d", j + 1)
					if (!emptyValsMap.containsKey(key)) {
						emptyVals.add(Entry(j.toFloat(), 0f))
					} else {
						vals.add(Entry(j.toFloat(), if (emptyValsMap[key] != null) emptyValsMap[key]!! else 0f))
						iMax = j
					}
					labels.add(key)
				}
			}
			val set1 = MUtils.prepareDataSet(this, binding.astCircles, vals, "", R.color.colorAccent)
			// Same two-set layout as the rate chart, with the empty days only in month mode.
			val data = if (currentTimeMode < 1) LineData(set1, MUtils.prepareDataSetEmpty(this, LineDataSet(emptyVals, ""))) else LineData(set1)
			binding.astCircles.data = data
			val leftAxisFormatter: ValueFormatter = object : ValueFormatter() {
				override fun getAxisLabel(value: Float, axis: AxisBase): String {
					return Integer.toString(value.toInt())
				}
			}
			binding.astCircles.axisLeft.valueFormatter = leftAxisFormatter
			val xAxisFormatter: ValueFormatter = object : ValueFormatter() {
				override fun getAxisLabel(value: Float, axis: AxisBase): String {
					val len = labels.size
					val ind = value.toInt()
					return if (len == 0 || ind < 0 || ind >= labels.size) "" else labels[ind]
				}
			}
			binding.astCircles.xAxis.valueFormatter = xAxisFormatter
			binding.astCircles.xAxis.setLabelCount(Math.min(if (currentTimeMode < 1) 10 else 5, labels.size), labels.size > 1)
			// set a custom MarkerView (extend MarkerView) and specify the layout
			// to use for it
			val mv = CustomMarkerView(this, R.layout.chart_marker, object : CustomMarkerView.MValueFormatter {
				override fun format(value: Float): String {
					// The marker shows the cycle count as a whole number.
					return Integer.toString(value.toInt())
				}
			})
			binding.astCircles.marker = mv
			if (vals.size == 1) {
				binding.astCircles.highlightValue(iMax.toFloat(), 0)
			}
			binding.astCircles.animateY(500)
			binding.astCircles.invalidate() // refresh
		} else {
			binding.astCircles.visibility = View.GONE
			cursor?.close()
			binding.astCirclesNd1.visibility = View.VISIBLE
			binding.astCirclesNd2.visibility = View.VISIBLE
			Glide.with(this)
					.load(R.drawable.chart_nd_circcles)
					.transition(DrawableTransitionOptions.withCrossFade(1000))
					.into(binding.astCirclesNd1)
		}
	}
	
	/**
	 * Same flow, but reads mode 1 sessions with no cycles or length filter and plots summed length
	 * divided by 60, labelled with the minShort string.
	 */
	private fun setChartMed() {
		val dbName = "ttraindone"
		var vals: ArrayList<Entry>
		var emptyVals: ArrayList<Entry>
		binding.astMed.highlightValues(null)
		val labels: ArrayList<String>
		labels = ArrayList()
		vals = ArrayList()
		emptyVals = ArrayList()
		val query = ("select sum(length) as sm, strftime('%Y-%m-%d',mdate) as md  from $dbName "
				+ " where mode = 1 " + getWhere() + "  group by strftime('%Y-%m-%d',mdate)")
		cursor = sqlDB!!.rawQuery(query, null)
		val emptyValsMap: MutableMap<String, Float> = HashMap()
		if (cursor != null && cursor!!.count > 0) {
			cursor!!.moveToFirst()
			var i = 0
			var max = -1f
			var min = 1000f
			var iMax = 0
			while (!cursor!!.isAfterLast) {
				val sl = cursor!!.getInt(cursor!!.getColumnIndex("sm")).toFloat()
				val value = sl
				val dateStr = cursor!!.getString(cursor!!.getColumnIndex("md"))
				val label = MUtils.dateFormatForChart(dateStr, currentTimeMode >= 1)
				labels.add(label)
				// Points are stored as length / 60, while max and min stay in raw length and are
				// divided later; a summed length of 1500 plots as 25.
				vals.add(Entry(i.toFloat(), value / 60f))
				max = Math.max(max, value)
				min = Math.min(min, value)
				iMax = i
				if (currentTimeMode < 1) {
					// The map stores the divided value, so the month rebuild keeps the same scale
					// as all-time mode.
					emptyValsMap[label] = value / 60f
				}
				i++
				cursor!!.moveToNext()
			}
			binding.astMed.visibility = View.VISIBLE
			binding.astMedNd1.setImageResource(R.drawable.empty)
			binding.astMedNd1.visibility = View.GONE
			binding.astMedNd2.visibility = View.GONE
			cursor!!.close()
			
			val maxM = max / 60
			// With max 1500, maxM is 25 and the top is max(30, 28) = 30; with min 300 the floor is
			// max(5 - 1, 0) = 4.
			val axisMax = Math.max((maxM * 1.2f).toInt(), maxM.toInt() + 3)
			val axisMin = Math.max((min / 60).toInt() - 1, 0)
			binding.astMed.axisLeft.axisMaximum = axisMax.toFloat()
			binding.astMed.axisLeft.axisMinimum = axisMin.toFloat()
			binding.astMed.axisLeft.granularity = 1f
			if (currentTimeMode < 1) {
				vals.clear()
				labels.clear()
				val days = dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH)
				for (j in 0 until days) {
					val key = String.format("%02d", j + 1)
					if (!emptyValsMap.containsKey(key)) {
						emptyVals.add(Entry(j.toFloat(), 0f))
					} else {
						vals.add(Entry(j.toFloat(), if (emptyValsMap[key] != null) emptyValsMap[key]!! else 0f))
						iMax = j
					}
					labels.add(key)
				}
			}
			val set1 = MUtils.prepareDataSet(this, binding.astMed, vals, "", R.color.colorAccent)
			val data = if (currentTimeMode < 1) LineData(set1, MUtils.prepareDataSetEmpty(this, LineDataSet(emptyVals, ""))) else LineData(set1)
			binding.astMed.data = data
			val leftAxisFormatter: ValueFormatter = object : ValueFormatter() {
				override fun getAxisLabel(value: Float, axis: AxisBase): String {
					// Whole-number axis values followed by the minShort string.
					return Integer.toString(value.toInt()) + " " + getString(R.string.minShort)
				}
			}
			binding.astMed.axisLeft.valueFormatter = leftAxisFormatter
			val xAxisFormatter: ValueFormatter = object : ValueFormatter() {
				override fun getAxisLabel(value: Float, axis: AxisBase): String {
					val len = labels.size
					val ind = value.toInt()
					return if (len == 0 || ind < 0 || ind >= labels.size) "" else labels[ind]
				}
			}
			binding.astMed.xAxis.valueFormatter = xAxisFormatter
			binding.astMed.xAxis.setLabelCount(Math.min(if (currentTimeMode < 1) 10 else 5, labels.size), labels.size > 1)
			// set a custom MarkerView (extend MarkerView) and specify the layout
			// to use for it
			val mv = CustomMarkerView(this, R.layout.chart_marker, object : CustomMarkerView.MValueFormatter {
				override fun format(value: Float): String {
					return Integer.toString(value.toInt()) + " " + getString(R.string.minShort)
				}
			})
			binding.astMed.marker = mv
			if (vals.size == 1) {
				binding.astMed.highlightValue(iMax.toFloat(), 0)
			}
			binding.astMed.animateY(500)
			binding.astMed.invalidate() // refresh
		} else {
			binding.astMed.visibility = View.GONE
			cursor?.close()
			binding.astMedNd1.visibility = View.VISIBLE
			binding.astMedNd2.visibility = View.VISIBLE
			
			Glide.with(this)
					.load(R.drawable.chart_nd_med)
					.transition(DrawableTransitionOptions.withCrossFade(1000))
					.into(binding.astMedNd1)
		}
	}
	
	/**
	 * Sums length for the same mode 0 sessions as the cycles and rate charts, plots it divided by
	 * 60, and leaves less headroom than the other charts.
	 */
	private fun setChartWorkouts() {
		val dbName = "ttraindone"
		var vals: ArrayList<Entry>
		var emptyVals: ArrayList<Entry>
		binding.astWorkouts.highlightValues(null)
		val labels: ArrayList<String>
		labels = ArrayList()
		vals = ArrayList()
		emptyVals = ArrayList()
		val query = ("select sum(length) as sm, strftime('%Y-%m-%d',mdate) as md  from $dbName "
				+ " where mode = 0 and cycles > 0 AND length > 30 " + getWhere() + "  group by strftime('%Y-%m-%d',mdate)")
		cursor = sqlDB!!.rawQuery(query, null)
		val emptyValsMap: MutableMap<String, Float> = HashMap()
		if (cursor != null && cursor!!.count > 0) {
			cursor!!.moveToFirst()
			var i = 0
			var max = -1f
			var min = 1000f
			var iMax = 0
			while (!cursor!!.isAfterLast) {
				val sl = cursor!!.getInt(cursor!!.getColumnIndex("sm")).toFloat()
				val value = sl
				val dateStr = cursor!!.getString(cursor!!.getColumnIndex("md"))
				val label = MUtils.dateFormatForChart(dateStr, currentTimeMode >= 1)
				labels.add(label)
				vals.add(Entry(i.toFloat(), value / 60f))
				max = Math.max(max, value)
				min = Math.min(min, value)
				iMax = i
				if (currentTimeMode < 1) {
					emptyValsMap[label] = value / 60f
				}
				i++
				cursor!!.moveToNext()
			}
			binding.astWorkouts.visibility = View.VISIBLE
			binding.astWorkoutsNd1.setImageResource(R.drawable.empty)
			binding.astWorkoutsNd1.visibility = View.GONE
			binding.astWorkoutsNd2.visibility = View.GONE
			cursor!!.close()
			
			val maxM = max / 60
			// With max 1500, maxM is 25 and the top is max(int of 27.5 = 27, 26) = 27.
			val axisMax = Math.max((maxM * 1.1f).toInt(), maxM.toInt() + 1)
			val axisMin = Math.max((min / 60).toInt() - 1, 0)
			binding.astWorkouts.axisLeft.axisMaximum = axisMax.toFloat()
			binding.astWorkouts.axisLeft.axisMinimum = axisMin.toFloat()
			binding.astWorkouts.axisLeft.granularity = 1f
			if (currentTimeMode < 1) {
				vals.clear()
				labels.clear()
				val days = dbFrom.getActualMaximum(Calendar.DAY_OF_MONTH)
				for (j in 0 until days) {
					val key = String.format("%02d", j + 1)
					if (!emptyValsMap.containsKey(key)) {
						emptyVals.add(Entry(j.toFloat(), 0f))
					} else {
						vals.add(Entry(j.toFloat(), if (emptyValsMap[key] != null) emptyValsMap[key]!! else 0f))
						iMax = j
					}
					labels.add(key)
				}
			}
			val set1 = MUtils.prepareDataSet(this, binding.astWorkouts, vals, "", R.color.colorAccent)
			val data = if (currentTimeMode < 1) LineData(set1, MUtils.prepareDataSetEmpty(this, LineDataSet(emptyVals, ""))) else LineData(set1)
			binding.astWorkouts.data = data
			val leftAxisFormatter: ValueFormatter = object : ValueFormatter() {
				override fun getAxisLabel(value: Float, axis: AxisBase): String {
					return Integer.toString(value.toInt()) + " " + getString(R.string.minShort)
				}
			}
			binding.astWorkouts.axisLeft.valueFormatter = leftAxisFormatter
			val xAxisFormatter: ValueFormatter = object : ValueFormatter() {
				override fun getAxisLabel(value: Float, axis: AxisBase): String {
					val len = labels.size
					val ind = value.toInt()
					return if (len == 0 || ind < 0 || ind >= labels.size) "" else labels[ind]
				}
			}
			binding.astWorkouts.xAxis.valueFormatter = xAxisFormatter
			binding.astWorkouts.xAxis.setLabelCount(Math.min(if (currentTimeMode < 1) 10 else 5, labels.size), labels.size > 1)
			// set a custom MarkerView (extend MarkerView) and specify the layout
			// to use for it
			val mv = CustomMarkerView(this, R.layout.chart_marker, object : CustomMarkerView.MValueFormatter {
				override fun format(value: Float): String {
					return Integer.toString(value.toInt()) + " " + getString(R.string.minShort)
				}
			})
			binding.astWorkouts.marker = mv
			if (vals.size == 1) {
				binding.astWorkouts.highlightValue(iMax.toFloat(), 0)
			}
			binding.astWorkouts.animateY(500)
			binding.astWorkouts.invalidate() // refresh
		} else {
			binding.astWorkouts.visibility = View.GONE
			cursor?.close()
			binding.astWorkoutsNd1.visibility = View.VISIBLE
			binding.astWorkoutsNd2.visibility = View.VISIBLE
			Glide.with(this)
					.load(R.drawable.chart_nd_workout)
					.transition(DrawableTransitionOptions.withCrossFade(1000))
					.into(binding.astWorkoutsNd1)
		}
	}
	
	/**
	 * Rebuilds all four charts for the current period. Each builder reruns getWhere, reuses the
	 * cursor field and closes it before the next builder starts.
	 */
	private fun setData() {
		setChartWorkouts()
		setChartCycles()
		setChartBrMin()
		setChartMed()
	}
	
	/**
	 * Updates dbFrom and the period caption for the current mode; it must run before setData,
	 * whose queries read dbFrom. A mode of 1 or above leaves dbFrom unchanged. Mode 0 takes the
	 * first of the current month. A negative mode moves back that many months, so -2 from any day
	 * in May gives March 1, shown as a short month name and two-digit year.
	 */
	private fun setPeriod() {
		if (currentTimeMode >= 1) {
			binding.astCurrent.text = getString(R.string.astCurrent1)
		} else if (currentTimeMode == 0) {
			dbFrom = MUtils.getCalendarDate("")
			dbFrom.set(Calendar.DAY_OF_MONTH, 1)
			binding.astCurrent.text = getString(R.string.astCurrent0)
		} else {
			dbFrom = MUtils.getCalendarDate("")
			dbFrom.add(Calendar.MONTH, currentTimeMode)
			dbFrom.set(Calendar.DAY_OF_MONTH, 1)
			binding.astCurrent.text = SimpleDateFormat("MMM, yy", Locale.getDefault()).format(dbFrom.time)
		}
	}
	
	/**
	 * The activity uses the context returned by LocaleHelper.onAttach from the start, so resources
	 * are read through it.
	 */
	override fun attachBaseContext(context: Context) {
		super.attachBaseContext(LocaleHelper.onAttach(context))
	}
	
	/**
	 * Plays the same exit animation as the toolbar home button.
	 */
	override fun onBackPressed() {
		super.onBackPressed()
		overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
	}
	
	/**
	 * Opens a readable database that stays open until onDestroy, wires the period buttons, applies
	 * shared chart setup, then draws the current month.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityStatisticsBinding.inflate(this.layoutInflater)
		setContentView(binding.root)
		
		setSupportActionBar(binding.astToolbar)
		if (supportActionBar != null)
			supportActionBar!!.setDisplayHomeAsUpEnabled(true)
		title = getString(R.string.statistics)
		
		helper = PDBHelper(this)
		sqlDB = helper!!.readableDatabase
		
		// Next stops at mode 1 (all time). Prev has no lower bound, so each tap goes one month
		// further back, and from mode 1 it returns to the current month.
		binding.astNext.setOnClickListener {
			if (currentTimeMode < 1) {
				currentTimeMode = currentTimeMode + 1
				setPeriod()
				setData()
			}
		}
		binding.astPrev.setOnClickListener {
			currentTimeMode = currentTimeMode - 1
			setPeriod()
			setData()
		}
		// Shared chart setup runs once here; the builders only change data, axes, formatters and
		// markers afterwards.
		MUtils.prepareChart(this, binding.astWorkouts)
		MUtils.prepareChart(this, binding.astCircles)
		MUtils.prepareChart(this, binding.astBrMin)
		MUtils.prepareChart(this, binding.astMed)
		
		setPeriod()
		setData()
	}
	
	/**
	 * Returns true without inflating any items, so the toolbar carries no menu entries.
	 */
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		return true
	}
	
	/**
	 * Closes the last cursor, then the database, then the helper; any exception raised while
	 * closing is ignored.
	 */
	override fun onDestroy() {
		super.onDestroy()
		try {
			if (cursor != null) cursor!!.close()
			if (sqlDB != null) sqlDB!!.close()
			if (helper != null) helper!!.close()
		} catch (e: Exception) {
		}
	}
	
	/**
	 * The up arrow finishes the activity with the same exit animation as back.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Handle item selection
		return when (item.itemId) {
			android.R.id.home -> {
				super.finish()
				overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}
	
	companion object {
		/**
		 * Opens this screen from activity with a slide-in animation that mirrors the exit
		 * animation used by back and home.
		 */
		fun start(activity: Activity, view: View) {
			activity.startActivity(Intent(activity, Statistics::class.java))
			activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
		}
	}
}
