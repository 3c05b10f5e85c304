/*
 * Builds the home screen as nine sections from data that setData loads from PDBHelper's database
 * and preferences: the active plan and its programs, totals, this week's per-day session counts
 * and program images. Binding reads only those fields plus a little UI state (mood filter, feel
 * panel state, tip visibility), and each change to that state rebinds only the affected sections
 * through notifyItemChanged. close() releases the database, and because onBindViewHolder skips
 * everything while it is closed, setData has to run again before rows show data. Taps that open
 * screens which may change the data set needDataUpdate.
 */
package taltelin.breathing.prana.meditate.ui.home

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import taltelin.breathing.prana.meditate.AchActivity
import taltelin.breathing.prana.meditate.HealthStartActivity
import taltelin.breathing.prana.meditate.InfoViewActivity
import taltelin.breathing.prana.meditate.LegendActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.PlansActivity
import taltelin.breathing.prana.meditate.ProgramsActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.TrainingStartActivity
import taltelin.breathing.prana.meditate.classes.GetHomeDataUseCase
import taltelin.breathing.prana.meditate.classes.TipsProvider
import taltelin.breathing.prana.meditate.classes.ads.AdsMain
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.plans.GetPlanDataForHomeUC
import taltelin.breathing.prana.meditate.classes.plans.GetPlanPersonalUC
import taltelin.breathing.prana.meditate.classes.plans.HomePersProgramsAdapter
import taltelin.breathing.prana.meditate.classes.plans.PlanData
import taltelin.breathing.prana.meditate.databinding.AdsNativeHomeBinding
import taltelin.breathing.prana.meditate.databinding.ChipSelectableBinding
import taltelin.breathing.prana.meditate.databinding.HomeAccessBinding
import taltelin.breathing.prana.meditate.databinding.HomeCalendarBinding
import taltelin.breathing.prana.meditate.databinding.HomeFeelBinding
import taltelin.breathing.prana.meditate.databinding.HomeInfoBinding
import taltelin.breathing.prana.meditate.databinding.HomePremiumBinding
import taltelin.breathing.prana.meditate.databinding.HomeProgramsBinding
import taltelin.breathing.prana.meditate.databinding.HomeStatisticsBinding
import taltelin.breathing.prana.meditate.databinding.HomeTipBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.MUtils.attachSnapHelperOnce
import taltelin.breathing.prana.meditate.helpers.MUtils.isToday
import taltelin.breathing.prana.meditate.helpers.views.NewLM

/**
 * The home list: nine fixed rows, one per view type, and the view type equals the position.
 */
class HomeListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * HIDDEN collapses the chip panel, SELECT shows the chips, and PROCESS briefly shows a spinner
     * after a chip is picked, until processRunnable returns the state to HIDDEN.
     */
    private enum class FeelState { HIDDEN, SELECT, PROCESS }

    /**
     * Each constant is both a row position and the view type that onCreateViewHolder switches on.
     */
    private val posFeel = 0
    private val posPrograms = 1
    private val posCalendar = 2
    /**
     * Public, unlike the other positions, so code outside the adapter can address the ads row.
     */
    val posAds = 3
    private val posAccess = 4
    private val posInfo = 5
    private val posStatistics = 6
    private val posTip = 7
    private val posPremium = 8

    /**
     * Set when a screen that changes the home data was opened; the fragment reloads on its next start.
     */
    var needDataUpdate = false
    /**
     * Read once at construction, so the pro status seen by the rows changes only when a new
     * adapter is built.
     */
    private val hasPro = Money.isProEnabled(context)
    private var tipVisible = false
    private var feelState = FeelState.HIDDEN
    /**
     * -1 is no filter, 1.. a mood chip, 101.. a wish chip.
     */
    private var selectedFilter = -1
    /**
     * Base date for both the week counted in getWeekCounts and the week drawn in bindCalendar.
     * Both methods clone it before changing fields, so it stays fixed.
     */
    private val calendar: Calendar = MUtils.getCalendarDate("")
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ends PROCESS by collapsing the feel panel, then rebinds the programs row so
     * HomeTrainingListAdapter receives the new selectedFilter.
     */
    private val processRunnable = Runnable {
        feelState = FeelState.HIDDEN
        notifyItemChanged(posFeel)
        notifyItemChanged(posPrograms)
    }

    private var pdbHelper: PDBHelper? = null
    private var sqlDB: SQLiteDatabase? = null
    /**
     * Number of sessions that counts as a full day in the calendar's fading; it comes from the
     * preference getDailyRepeatCount, or 3 when that is unset.
     */
    private var dailyRepeatCount = 3
    private lateinit var planData: PlanData
    private var programs: MutableList<GetPlanDataForHomeUC.ProgramsForHome> = mutableListOf()
    private var stats = GetHomeDataUseCase.HomeStatisticsData()
    private var dayCounts: Map<String, Int> = emptyMap()
    private var imageIds: Map<Int, Int> = emptyMap()

    init {
        setData()
    }

    /**
     * Each call opens a new PDBHelper and readable database and keeps both for binding and for
     * close(). It refreshes the fields but calls no notify method, so rows change only when they
     * are next bound.
     */
    fun setData() {
        pdbHelper = PDBHelper(context)
        val db = pdbHelper!!.readableDatabase
        sqlDB = db
        dailyRepeatCount = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("getDailyRepeatCount", 3)
        // Marks the active challenges that reached their target as completed.
        MChallenge.getActiveChall(context, db)
        planData = PlanData.getActivePlan(context)
        // Copied into a mutable list because the calendar row's swipe handler removes entries from
        // it.
        programs = GetPlanDataForHomeUC(context, planData, db).getProgramsForHome().toMutableList()
        stats = GetHomeDataUseCase(db).getHomeStatistics()
        dayCounts = getWeekCounts(db)
        imageIds = MPrograms.getProgramsImagesIds(context, db)
    }

    /**
     * Sessions per day of the current week, keyed by DB_DATEONLY date.
     */
    private fun getWeekCounts(db: SQLiteDatabase): Map<String, Int> {
        // Moves to the first day of the current week according to the Calendar's firstDayOfWeek,
        // and end lies 6 days later. For example, with Monday first and a Thursday the 10th, the
        // range runs from Monday the 7th to Sunday the 13th.
        val start = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        val end = (start.clone() as Calendar).apply { add(Calendar.DATE, 6) }
        val result = mutableMapOf<String, Int>()
        // Dates are compared and returned as year-month-day text, inclusive at both ends. Days
        // without sessions are missing from the map, and bindCalendar reads them as 0.
        val c = db.rawQuery(
            "select strftime('%Y-%m-%d', mdate) as md, count(*) as cn from ttraindone where strftime('%Y-%m-%d', mdate) between ? AND ? group by strftime('%Y-%m-%d', mdate)",
            arrayOf(MUtils.getDateLine(start, MUtils.DateType.DB_DATEONLY), MUtils.getDateLine(end, MUtils.DateType.DB_DATEONLY))
        )
        if (c.count > 0) {
            c.moveToFirst()
            while (!c.isAfterLast) {
                result[c.getString(c.getColumnIndex("md"))] = c.getInt(c.getColumnIndex("cn"))
                c.moveToNext()
            }
        }
        c.close()
        return result
    }

    /**
     * The database is closed before its helper; from then on onBindViewHolder binds nothing.
     */
    fun close() {
        sqlDB?.close()
        pdbHelper?.close()
        // Rows are not bound from a closed database, so the next start reloads.
        needDataUpdate = true
    }

    override fun getItemCount(): Int = 9

    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound while the database is closed.
        if (sqlDB?.isOpen != true) return
        when (position) {
            posFeel -> bindFeel((holder as FeelVH).binding)
            posPrograms -> bindPrograms((holder as ProgramsVH).binding.fh1RV)
            posCalendar -> bindCalendar(holder as CalendarVH)
            posAds -> {
                // When no native ad could be shown, the row is hidden and shrunk to 0×0 so it
                // leaves no gap; it gets wrap-content height back when an ad is shown.
                val ok = AdsMain.showNativeAds(context, (holder as AdsVH).binding.fhAds)
                holder.itemView.visibility = if (ok) View.VISIBLE else View.GONE
                holder.itemView.layoutParams = if (ok) RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                else RecyclerView.LayoutParams(0, 0)
            }
            posAccess -> {
                val rv = (holder as AccessVH).binding.fhfaRV
                setDivider(rv)
                // A new adapter is set on every bind. Positions 0, 1 and 2 open
                // HealthStartActivity, AchActivity and LegendActivity; other positions do nothing.
                rv.adapter = HomeFastAccessListAdapter(context).apply {
                    setClickListener(object : HomeFastAccessListAdapter.ItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            when (position) {
                                0 -> HealthStartActivity.start(context)
                                1 -> AchActivity.start(context)
                                2 -> LegendActivity.start(context)
                            }
                        }
                    })
                }
            }
            posInfo -> {
                val rv = (holder as InfoVH).binding.fhInfoRV
                setDivider(rv)
                rv.adapter = HomeInfoListAdapter(context).apply {
                    setClickListener(object : HomeInfoListAdapter.ItemClickListener {
                        override fun onItemClick(view: View?, position: Int) {
                            needDataUpdate = true
                            InfoViewActivity.start(context, position)
                        }
                    })
                }
            }
            posStatistics -> {
                val b = (holder as StatisticsVH).binding
                b.hStatBlock1Num.text = stats.practises.toString()
                b.hStatBlock2Num.text = stats.minutes.toString() + context.getString(R.string.minShort)
                // Formats to one decimal in the default locale, so the separator may be a comma.
                b.hStatBlock3Num.text = String.format("%.1f", stats.index)
            }
            posTip -> {
                val b = (holder as TipVH).binding
                // A quote is fetched again every time this row binds.
                b.fhmtTip.text = TipsProvider(context).getNextQuote(false).text
                b.root.setOnClickListener { onTipClick() }
                // The upsell part shows only to users without pro, after a first tap.
                val v = if (!hasPro && tipVisible) View.VISIBLE else View.GONE
                b.fhmtDivider.visibility = v
                b.fhmtPro.visibility = v
            }
            posPremium -> {
                // For pro users the row is hidden and collapsed to 0×0 rather than removed, so the
                // item count stays at nine.
                if (hasPro) {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    (holder as PremiumVH).binding.hpParent.setOnClickListener { MoneyActivity.start(context, 0) }
                }
            }
        }
    }

    /**
     * Pro users get the next tip through getNextQuote(true) and a rebind. Other users first reveal
     * the pro link, and a second tap opens MoneyActivity with 1, while the premium row opens it
     * with 0.
     */
    private fun onTipClick() {
        if (hasPro) {
            TipsProvider(context).getNextQuote(true)
            notifyItemChanged(posTip)
        } else if (!tipVisible) {
            tipVisible = true
            notifyItemChanged(posTip)
        } else MoneyActivity.start(context, 1)
    }

    /**
     * Every existing decoration is removed before the divider is added, so a rebound row keeps
     * exactly one.
     */
    private fun setDivider(rv: RecyclerView) {
        val decoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        ContextCompat.getDrawable(context, R.drawable.list_divider_vertical_16)?.let { decoration.setDrawable(it) }
        while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
        rv.addItemDecoration(decoration)
    }

    private fun bindFeel(b: HomeFeelBinding) {
        // The whole section is rebuilt on each bind. Chips are removed and recreated, and the
        // icon, text and close action follow feelState and selectedFilter.
        val hidden = feelState == FeelState.HIDDEN
        b.hFeelShower.visibility = if (hidden) View.GONE else View.VISIBLE
        b.hFeelShow.setImageResource(if (hidden) R.drawable.ic_next else R.drawable.ic_arrow_up)
        b.hFeelChips.removeAllViews()
        b.hFeelChipsWish.removeAllViews()
        val chipFilter = ChipFilter(context)
        if (!hidden) {
            // Mood chips get ids from 1 and wish chips from 101, the numbering of selectedFilter.
            addChips(b.hFeelChips, chipFilter.getAllChips(), 1)
            addChips(b.hFeelChipsWish, chipFilter.getAllChipsMore(), 101)
        }
        // A header tap toggles between HIDDEN and SELECT. From PROCESS it goes to HIDDEN, and the
        // already posted processRunnable still runs.
        b.hFeelParent.setOnClickListener {
            feelState = if (feelState == FeelState.HIDDEN) FeelState.SELECT else FeelState.HIDDEN
            notifyItemChanged(posFeel)
        }
        // A filter is summarised only while the panel is collapsed. For example, 103 picks the
        // third wish chip (index 2) and 4 picks the fourth mood chip; an id beyond its list shows
        // hFeelTextv0.
        if (selectedFilter != -1 && hidden) {
            val chip = if (selectedFilter < 100) chipFilter.getAllChips().getOrNull(selectedFilter - 1)
            else chipFilter.getAllChipsMore().getOrNull(selectedFilter - 101)
            b.hFeelText.text = when {
                chip == null -> context.getString(R.string.hFeelTextv0)
                selectedFilter < 100 -> context.getString(R.string.hFeelTextv2) + "\n'" + chip + "'"
                else -> context.getString(R.string.hFeelWishTextv2) + "\n'" + chip + "'"
            }
            // The icon becomes a close button that clears the filter and rebinds the programs row
            // without a filter.
            b.hFeelShow.setImageResource(R.drawable.ic_close)
            b.hFeelShow.setOnClickListener {
                selectedFilter = -1
                feelState = FeelState.HIDDEN
                notifyItemChanged(posFeel)
                notifyItemChanged(posPrograms)
            }
            b.hFeelShow.isClickable = true
        } else {
            b.hFeelText.text = context.getString(R.string.hFeelText)
            b.hFeelShow.setOnClickListener(null)
            b.hFeelShow.isClickable = false
        }
        b.hFeelProcess.removeAllViews()
        if (feelState == FeelState.PROCESS) {
            b.hFeelProcess.visibility = View.VISIBLE
            b.hFeelProcess.addView(ProgressBar(context).apply {
                layoutParams = LinearLayout.LayoutParams(MUtils.dpToPx(36), MUtils.dpToPx(36))
            })
            b.hFeelProcess.addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .apply { setMargins(0, MUtils.dpToPx(8), 0, 0) }
                setTextAppearance(R.style.Home_Feel)
                text = context.getString(R.string.hFeelProcess)
            })
            // After 1.5 s processRunnable collapses the panel and rebinds the programs row with
            // the new filter.
            handler.postDelayed(processRunnable, 1500)
        } else b.hFeelProcess.visibility = View.GONE
    }

    /**
     * The chip whose id equals selectedFilter starts checked. A tap stores the chip's id as the
     * filter and enters PROCESS; the programs row is rebound only when processRunnable fires.
     */
    private fun addChips(group: ChipGroup, names: List<String>, firstId: Int) {
        names.forEachIndexed { index, name ->
            val chip: Chip = ChipSelectableBinding.inflate(LayoutInflater.from(context), group, false).root
            chip.text = name
            chip.id = firstId + index
            chip.isChecked = chip.id == selectedFilter
            chip.setOnClickListener {
                selectedFilter = chip.id
                feelState = FeelState.PROCESS
                notifyItemChanged(posFeel)
            }
            group.addView(chip)
        }
    }

    private fun bindPrograms(rv: RecyclerView) {
        // The layout manager and decorations are set again on each bind, and old decorations are
        // removed first so the spacing is not added twice.
        rv.layoutManager = NewLM(context)
        while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
        // 40 dp between program cards.
        val space = MUtils.dpToPx(40)
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Half the gap goes on each side, so neighbouring cards end up 40 dp apart and the
                // outermost cards keep 20 dp at their edges.
                outRect.left = space / 2
                outRect.right = space / 2
            }
        })
        // The adapter is built with the current selectedFilter, which is why a filter change
        // rebinds this row.
        val adapter = HomeTrainingListAdapter(context, imageIds, selectedFilter)
        adapter.setClickListener(object : HomeTrainingListAdapter.ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                needDataUpdate = true
                TrainingStartActivity.start(context, adapter.getData(position))
            }
        })
        rv.adapter = adapter
        // Starts mid-way through the endless list so it scrolls both ways.
        rv.scrollToPosition(Int.MAX_VALUE / 2 - 2)
        val snapHelper = LinearSnapHelper()
        rv.attachSnapHelperOnce(snapHelper)
        MUtils.snapToCenter(rv, snapHelper)
    }

    private fun bindCalendar(holder: CalendarVH) {
        val b = holder.binding
        b.fh2T.text = planData.planNameForHome
        val days = listOf(
            CalDay(b.aHomeCal1, b.aHomeCal1Circle, b.aHomeCal1Day, b.aHomeCal1Text),
            CalDay(b.aHomeCal2, b.aHomeCal2Circle, b.aHomeCal2Day, b.aHomeCal2Text),
            CalDay(b.aHomeCal3, b.aHomeCal3Circle, b.aHomeCal3Day, b.aHomeCal3Text),
            CalDay(b.aHomeCal4, b.aHomeCal4Circle, b.aHomeCal4Day, b.aHomeCal4Text),
            CalDay(b.aHomeCal5, b.aHomeCal5Circle, b.aHomeCal5Day, b.aHomeCal5Text),
            CalDay(b.aHomeCal6, b.aHomeCal6Circle, b.aHomeCal6Day, b.aHomeCal6Text),
            CalDay(b.aHomeCal7, b.aHomeCal7Circle, b.aHomeCal7Day, b.aHomeCal7Text),
        )
        // Walks the seven cells from the week's first day, the same week getWeekCounts counted,
        // and looks up each day's count by its DB_DATEONLY date string.
        val cal = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        for (day in days) {
            val count = dayCounts[MUtils.getDateLine(cal, MUtils.DateType.DB_DATEONLY)] ?: 0
            // The day of month is padded to two digits, so 5 shows as 05; the name is the short
            // weekday in the default locale.
            day.number.text = String.format("%02d", cal.get(Calendar.DAY_OF_MONTH))
            day.name.text = SimpleDateFormat("EEE").format(cal.time)
            // Today is marked by the selected state and keeps its alpha. Other days fade by their
            // count; for example, 2 of 3 daily sessions gives 2/3 × 0.8 + 0.2 ≈ 0.73.
            val isToday = cal.isToday()
            day.layout.isSelected = isToday
            day.circle.isSelected = isToday
            day.number.isSelected = isToday
            day.name.isSelected = isToday
            // Other days fade by how many of the daily sessions were done: 0 gives 0.2.
            if (!isToday) day.circle.alpha = count.toFloat() / dailyRepeatCount * 0.8f + 0.2f
            cal.add(Calendar.DATE, 1)
        }
        val isCustom = planData.isCustom()
        // Only the personal plan lets its programs be swiped away.
        holder.swipeHelper.attachToRecyclerView(if (isCustom) b.fh2Programs else null)
        // The holder's adapter receives the list that setData loaded; the Add button and the
        // empty-list text appear only for the personal plan.
        holder.programsAdapter.submitPrograms(programs)
        b.fh2Add.visibility = if (isCustom) View.VISIBLE else View.GONE
        b.fh2ProgramsNone.visibility = if (isCustom && programs.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Any view type not matched below, in practice posPremium, gets the premium layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            posFeel -> FeelVH(HomeFeelBinding.inflate(inflater, parent, false))
            posPrograms -> ProgramsVH(HomeProgramsBinding.inflate(inflater, parent, false))
            posCalendar -> CalendarVH(HomeCalendarBinding.inflate(inflater, parent, false))
            posAds -> AdsVH(AdsNativeHomeBinding.inflate(inflater, parent, false))
            posAccess -> AccessVH(HomeAccessBinding.inflate(inflater, parent, false))
            posInfo -> InfoVH(HomeInfoBinding.inflate(inflater, parent, false))
            posStatistics -> StatisticsVH(HomeStatisticsBinding.inflate(inflater, parent, false))
            posTip -> TipVH(HomeTipBinding.inflate(inflater, parent, false))
            else -> PremiumVH(HomePremiumBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Holds the four views of one weekday cell.
     */
    private class CalDay(val layout: ConstraintLayout, val circle: ImageView, val name: TextView, val number: TextView)

    inner class FeelVH(val binding: HomeFeelBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ProgramsVH(val binding: HomeProgramsBinding) : RecyclerView.ViewHolder(binding.root)
    inner class AdsVH(val binding: AdsNativeHomeBinding) : RecyclerView.ViewHolder(binding.root)
    inner class AccessVH(val binding: HomeAccessBinding) : RecyclerView.ViewHolder(binding.root)
    inner class InfoVH(val binding: HomeInfoBinding) : RecyclerView.ViewHolder(binding.root)
    inner class StatisticsVH(val binding: HomeStatisticsBinding) : RecyclerView.ViewHolder(binding.root)
    inner class TipVH(val binding: HomeTipBinding) : RecyclerView.ViewHolder(binding.root)
    inner class PremiumVH(val binding: HomePremiumBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built once per holder. Its programs adapter and swipe helper survive rebinds, and
     * bindCalendar only attaches or detaches the helper and submits data.
     */
    inner class CalendarVH(val binding: HomeCalendarBinding) : RecyclerView.ViewHolder(binding.root) {
        val programsAdapter = HomePersProgramsAdapter(context)
        /**
         * A swipe in either horizontal direction deletes a program. Dragging is off: there are no
         * drag flags, and onMove returns false.
         */
        val swipeHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                // Removes by the same position from three places: the shown list, this adapter's
                // programs, and the stored personal plan. A null from removeProgramAt leaves the
                // other two untouched.
                if (programsAdapter.removeProgramAt(position) != null) {
                    programs.removeAt(position)
                    GetPlanPersonalUC(context).deleteFromPlan(position)
                }
            }
        })

        init {
            binding.fh2Programs.adapter = programsAdapter
            // Both buttons mark the data stale before opening their screen, because editing the
            // plan or adding programs changes what this row shows.
            binding.fh2Edit.setOnClickListener {
                needDataUpdate = true
                PlansActivity.start(context)
            }
            binding.fh2Add.setOnClickListener {
                needDataUpdate = true
                ProgramsActivity.start(context)
            }
        }
    }
}
