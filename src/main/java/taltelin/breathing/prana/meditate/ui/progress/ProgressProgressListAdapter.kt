/*
 * RecyclerView adapter for a fixed six-row progress screen of breathing sessions: a layout
 * selector, a time-period switcher, totals, an ad slot, per-program statistics and a charts row.
 * View type equals position, so each row always gets its own holder class. currentTimeMode is the
 * shared state: the time row changes it and rebinds rows 2 and 4, whose queries on ttraindone
 * append the date filter built by getTimeSqlWhere. Selector taps go out through layoutUpdater, and
 * chart-row taps go to the optional ItemClickListener.
 */
package taltelin.breathing.prana.meditate.ui.progress

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.appodeal.ads.nativead.NativeAdViewNewsFeed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import taltelin.breathing.prana.meditate.MainProgressFragment
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.ads.AdsMain
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils

/**
 * sqlDB is queried synchronously each time rows 2 or 4 are bound, and layout is the selector index
 * that row 0 highlights.
 */
class ProgressProgressListAdapter(private val context: Activity, val sqlDB : SQLiteDatabase, private val layout : Int, private val layoutUpdater : MainProgressFragment.UpdateProgressListAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Stays null until setClickListener is called, and taps on the charts row do nothing while it
     * is null.
     */
    private var mClickListener: ProgressProgressListAdapter.ItemClickListener? = null

    /**
     * Returns the selector index passed to the constructor, which never changes for this instance.
     */
    fun getLayout(): Int {
        return layout
    }

    /**
     * 1 means no date filter, 0 means the current month from its first day, and a negative n means
     * the whole month n months back. It starts at 1, the next button never raises it above 1, and
     * the previous button has no lower bound.
     */
    private var currentTimeMode = 1
    /**
     * Returns a fragment beginning with " AND" for appending after "where mode = 0", or an empty
     * string when the mode is 1 or more. For example, mode -2 on a day in May moves the calendar
     * to March, then bounds the range from March 1 to March 31.
     */
    private fun getTimeSqlWhere():String{
        var res = ""
        if (currentTimeMode == 0){
            val cl  = MUtils.getCalendarTime("")
            cl.set(Calendar.DATE,1)
            // Only a lower bound is set, so every session from the first of this month onward is
            // counted.
            res = " AND strftime('%Y-%m-%d',mdate) >= '"+ MUtils.getDateLine(cl, MUtils.DateType.DB_DATEONLY)+ "' "
        }else if (currentTimeMode < 0){
            val cl  = MUtils.getCalendarTime("")
            // The month is shifted before the day is set to 1, so the last-day lookup below
            // applies to the target month.
            cl.add(Calendar.MONTH, currentTimeMode)
            cl.set(Calendar.DATE,1)
            val start = MUtils.getDateLine(cl, MUtils.DateType.DB_DATEONLY)
            // getActualMaximum gives that month's real length, such as 28 or 29 for February.
            cl.set(Calendar.DATE,cl.getActualMaximum(Calendar.DATE))
            val end = MUtils.getDateLine(cl, MUtils.DateType.DB_DATEONLY)
            res = " AND strftime('%Y-%m-%d',mdate) between '$start' AND '$end' "
        }
        return res
    }











    //VIEWS
    override fun getItemViewType(position: Int): Int
    {
        // Returning the position makes each of the six rows a distinct view type, so holders are
        // never reused across rows.
        return position
    }
    override fun getItemCount(): Int {
        return 6
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.progress_selector, parent, false)
                return H1(view)
            }
            1 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.progress_progress_time, parent, false)
                return H2(view)
            }
            2 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.progress_progress_top, parent, false)
                return H3(view)
            }
            3 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.ads_native_progress, parent, false)
                return AdsVH(view)
            }
            4 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.progress_progress_stat, parent, false)
                return H4(view)
            }
            5 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.progress_progress_charts, parent, false)
                return HCharts(view)
            }
        }
        // This fallback inflates the charts layout so the method returns a holder for any view
        // type.
        val view: View = LayoutInflater.from(context).inflate(R.layout.progress_progress_charts, parent, false)
        return HCharts(view)
    }
    /**
     * Position 5, the charts row, has no branch here, so its holder only has the click handling
     * set up in its init block.
     */
    override fun onBindViewHolder(holderO: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val holder = (holderO as H1)
                // The taps only report the chosen index; the highlight below still follows the
                // constructor's layout value.
                holder.fpSelector1.setOnClickListener { layoutUpdater.update(0) }
                holder.fpSelector2.setOnClickListener { layoutUpdater.update(1) }
                holder.fpSelector3.setOnClickListener { layoutUpdater.update(2) }

                holder.fpSelector1.isSelected = layout == 0
                holder.fpSelector2.isSelected  = layout == 1
                holder.fpSelector3.isSelected  = layout == 2
            }
            1 -> {
                val holder = (holderO as H2)
                holder.ppTimeNext.setOnClickListener {
                    // The next button stops at 1 (no filter), while the previous button steps one
                    // more month back on every tap.
                    if (currentTimeMode < 1){
                        currentTimeMode++
                        setTimeText(holder)
                        // Rows 2 and 4 rerun their queries with the new filter, and this row's
                        // label was already updated through the captured holder.
                        notifyItemChanged(2)
                        notifyItemChanged(4)
                    }
                }
                holder.ppTimePrev.setOnClickListener {
                    currentTimeMode--
                    setTimeText(holder)
                    notifyItemChanged(2)
                    notifyItemChanged(4)
                }
                setTimeText(holder)
            }
            2 -> {
                val holder = (holderO as H3)
                // An aggregate with no group by returns exactly one row, so the count check passes
                // even when no sessions match the period.
                val cDone = sqlDB.rawQuery("select count(*) as cn, sum(length) as length, sum(cycles) as cycles  from ttraindone  where mode = 0 " + getTimeSqlWhere(), null)
                if (cDone.count > 0) {
                    cDone.moveToFirst()
                    val length = cDone.getInt(cDone.getColumnIndex("length"))
                    val cycles = cDone.getInt(cDone.getColumnIndex("cycles"))
                    holder.pptValue1.text = MUtils.getTimeWriteNamedShort(context,length)
                    holder.pptValue2.text = cDone.getInt(cDone.getColumnIndex("cn")).toString()
                    // The breaths-per-minute and cycle-length values are derived from the same
                    // summed length and cycles.
                    holder.pptValue3.text = MUtils.getFloatValue(MUtils.getBreathePerMin(length, cycles))
                    holder.pptValue4.text = MUtils.getCycleLength(length, cycles).toString()
                }
                cDone.close()

            }
            3 -> {
                val holder = (holderO as AdsVH)
                // When no native ad is shown, the row is hidden and given 0x0 layout params so it
                // takes no space. The params are replaced on every bind in both cases.
                if (AdsMain.showNativeAds(context, holder.anpAds)) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            4 -> {
                val holder = (holderO as H4)

                // The filter fragment is either empty or ends with a space, and "mode = 0 " ends
                // with a space, so "group by" always stays separated from the text before it.
                val trCount = "select trainId, count(*) as cn, sum(length) as length, sum(cycles) as cycles from ttraindone where mode = 0 " + getTimeSqlWhere() + "group by trainId"
                // The left join keeps programs with no sessions in the period. Their NULL length
                // sorts after all values under desc in SQLite, and ties fall back to _id order.
                val qTrains = "select t1._id, isEditable, t1.name, t2.length, t2.cycles, t2.cn from ttrain t1 left join (" + trCount +") t2 on t1._id = t2.trainId where t1.mode = 0 order by t2.length desc, t1._id asc"
                val cDone0 = sqlDB.rawQuery(qTrains, null)
                val parts = arrayListOf<ProgressProgressStatsListAdapter.HelperData>()
                if (cDone0.count > 0) {
                    cDone0.moveToFirst()
                    while (!cDone0.isAfterLast) {
                        val _id = cDone0.getInt(cDone0.getColumnIndex("_id"))
                        // Built-in programs (isEditable 0) are kept only when their _id is 24 or
                        // lower, user programs (isEditable 1) are always kept, and all other rows
                        // are skipped.
                        val proBr = cDone0.getInt(cDone0.getColumnIndex("isEditable")) == 0 && _id <= 24
                        val isMy = cDone0.getInt(cDone0.getColumnIndex("isEditable")) == 1
                        if (proBr || isMy) {
                            // User programs show their stored name, while built-in programs take
                            // their name from MPrograms by id.
                            val name = if (cDone0.getInt(cDone0.getColumnIndex("isEditable"))==1) cDone0.getString(cDone0.getColumnIndex("name")) else MPrograms.getPName(context, _id)
                            // These joined columns are NULL for programs with no sessions in the
                            // selected period.
                            val length1 = cDone0.getInt(cDone0.getColumnIndex("length"))
                            val cn1 = cDone0.getInt(cDone0.getColumnIndex("cn"))
                            val cycles1 = cDone0.getInt(cDone0.getColumnIndex("cycles"))
                            parts.add(ProgressProgressStatsListAdapter.HelperData(_id, name, length1, cn1, cycles1))
                        }
                        cDone0.moveToNext()
                    }
                }
                cDone0.close()
                // A new child adapter is built from the fresh list on every bind of this row.
                holder.ppsRV.adapter = ProgressProgressStatsListAdapter(context, parts)
            }
        }


    }
    inner class H1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var fpSelector1: TextView = itemView.findViewById(R.id.fpSelector1)
        var fpSelector2: TextView = itemView.findViewById(R.id.fpSelector2)
        var fpSelector3: TextView = itemView.findViewById(R.id.fpSelector3)

    }
    inner class H2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ppTimeCurrent: TextView = itemView.findViewById(R.id.ppTimeCurrent)
        var ppTimePrev: ImageView = itemView.findViewById(R.id.ppTimePrev)
        var ppTimeNext: ImageView = itemView.findViewById(R.id.ppTimeNext)
    }
    /**
     * Labels the current period: two fixed strings for modes 1 and 0. For a negative mode, the
     * label is that month's short name and two-digit year in the default locale, so -1 shows the
     * previous month.
     */
    private fun setTimeText(vh: H2) {
        when {
            currentTimeMode >= 1 -> vh.ppTimeCurrent.text = context.getString(R.string.astCurrent1)
            currentTimeMode == 0 -> vh.ppTimeCurrent.text = context.getString(R.string.astCurrent0)
            else -> {
                val start = MUtils.getCalendarTime("")
                start.add(Calendar.MONTH, currentTimeMode)
                vh.ppTimeCurrent.text = SimpleDateFormat("MMM, yy", Locale.getDefault()).format(start.time)
            }
        }
    }
    inner class H3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pptValue1: TextView = itemView.findViewById(R.id.pptValue1)
        var pptValue2: TextView = itemView.findViewById(R.id.pptValue2)
        var pptValue3: TextView = itemView.findViewById(R.id.pptValue3)
        var pptValue4: TextView = itemView.findViewById(R.id.pptValue4)
    }
    inner class H4(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ppsRV: RecyclerView = itemView.findViewById(R.id.ppsRV)
    }
    inner class AdsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var anpAds: NativeAdViewNewsFeed = itemView.findViewById(R.id.anpAds)
    }
    inner class HCharts(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(view: View) {
            // Reports the holder's current adapter position, which is 5 for the charts row.
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }
    /**
     * Passing null removes the listener, after which taps on the charts row are ignored.
     */
    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.mClickListener = itemClickListener
    }
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
