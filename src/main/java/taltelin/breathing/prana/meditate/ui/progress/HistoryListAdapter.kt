/*
 * Shows a header row of three tabs followed by history entries read from a cursor, or a single
 * placeholder row when the cursor is null or empty. Adapter position 0 is always the header, so
 * position p of an entry maps to cursor row p - 1, and deleteItemId, doClick and onBindViewHolder
 * all apply that shift. getItemCount records in hasData whether real rows exist, and
 * getItemViewType reads it, so the count must be taken before view types are asked for. Tab clicks
 * and deletions both hand a tab index to layoutUpdater, which is expected to rebuild the list;
 * this adapter never requeries its own cursor.
 */
package taltelin.breathing.prana.meditate.ui.progress

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.ArrayList
import taltelin.breathing.prana.meditate.HealthEndActivity
import taltelin.breathing.prana.meditate.MainProgressFragment
import taltelin.breathing.prana.meditate.MeditationEndActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.TrainingDoneActivity
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.cycle.SwipeAndDragHelper

/**
 * layout is the index (0 to 2) of the tab currently selected; it drives the header highlight and
 * is passed back to layoutUpdater after a delete.
 */
class HistoryListAdapter internal constructor(
    private val context: Activity,
    val sqlDB: SQLiteDatabase,
    private val cursor: Cursor?,
    val layout: Int,
    private val layoutUpdater: MainProgressFragment.UpdateProgressListAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeAndDragHelper.ActionCompletionContract {
    /**
     * Stays null until setClickListener is called; while null, taps on entries do nothing.
     */
    private var mClickListener: ItemClickListener? = null
    /**
     * Needed by ActionCompletionContract; the empty body means a drag changes neither the cursor
     * nor the database.
     */
    override fun onViewMoved(oldPosition: Int, newPosition: Int) {
    }

    override fun onViewSwiped(position: Int) {
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    /**
     * Acts only on entry rows, which exist only when the last getItemCount saw a non-empty cursor.
     * Adapter position 3 reads cursor row 2, and that row's _id selects the ttraindone record to
     * delete.
     */
    fun deleteItemId(position: Int) {
        if (getItemViewType(position) == 1) {
            cursor?.moveToPosition(position - 1)
            val id = cursor?.let { it.getInt(it.getColumnIndex("_id")) }
            sqlDB.delete("ttraindone", "_id = $id", null)
            // The cursor still reflects the old data, so the current tab is reloaded through
            // layoutUpdater.
            layoutUpdater.update(layout)
        }
    }

    fun doClick(position: Int) {
        if (getItemViewType(position) == 1) {
            cursor?.moveToPosition(position - 1)
            // With a null cursor, mode falls back to -1, which matches no branch below, so nothing
            // is started.
            val mode = cursor?.let { it.getInt(it.getColumnIndex("mode")) } ?: -1
            val id = cursor?.let { it.getInt(it.getColumnIndex("_id")) } ?: -1
            // The row's _id, not its trainId, is passed on, so each end screen opens the exact
            // history record.
            when (mode) {
                HIST_MODE_EVENT -> MeditationEndActivity.start(context, id)
                HIST_MODE_TEST -> HealthEndActivity.start(context, id)
                HIST_MODE_TRAIN -> TrainingDoneActivity.start(context, id)
            }
        }
    }

    /**
     * The header at 0 is always excluded; position 1 is also excluded when the cursor is empty,
     * because that slot is the placeholder.
     */
    val disAllowedPositionsToSwipe: List<Int> get() {
        val list: MutableList<Int> = ArrayList()
        list.add(0)
        if (cursor != null && cursor.count == 0) list.add(1)
        return list
    }

    /**
     * Header holder for the three tabs inflated from progress_selector.
     */
    inner class H1 internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var fpSelector1: TextView = view.findViewById(R.id.fpSelector1)
        var fpSelector2: TextView = view.findViewById(R.id.fpSelector2)
        var fpSelector3: TextView = view.findViewById(R.id.fpSelector3)

    }

    /**
     * Holder for the placeholder row shown when there is no history.
     */
    inner class H3 internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var lhnNd: ImageView = view.findViewById(R.id.lhnNd)

    }

    /**
     * Holder for one history entry; the whole row is clickable.
     */
    inner class H2 internal constructor(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var lhbName: TextView = view.findViewById(R.id.phlmName)
        var lhbDate: TextView = view.findViewById(R.id.phlmDate)
        var lhbP1: TextView = view.findViewById(R.id.phlmP1)
        var lhbP2: TextView = view.findViewById(R.id.phlmP2)
        var lhbP3: TextView = view.findViewById(R.id.phlmP3)
        var lhbP4: TextView = view.findViewById(R.id.phlmP4)
        var lhbHow: ImageView = view.findViewById(R.id.phlmHow)
        var lhbComments: TextView = view.findViewById(R.id.phlmComments)
        var lhbD1: ImageView = view.findViewById(R.id.phlmD1)
        var lhbD2: ImageView = view.findViewById(R.id.phlmD2)
        var lhbD3: ImageView = view.findViewById(R.id.phlmD3)
        override fun onClick(v: View) {
            // bindingAdapterPosition still counts the header, which is the form doClick and
            // deleteItemId expect.
            if (mClickListener != null) mClickListener!!.onItemClick(v, bindingAdapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // NO_DATA_TYPE, and any type other than header or item, gets the placeholder layout.
        when (viewType) {
            HEADER_TYPE -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.progress_selector, parent, false)
                return H1(view)
            }

            ITEM_TYPE -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.progress_history_list_main, parent, false)
                return H2(view)
            }

            else -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.progress_history_list_nd, parent, false)
                return H3(view)
            }
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        // An empty or null cursor gives 2 rows (header plus placeholder); 5 cursor rows give 6.
        return if (cursor == null || cursor.count == 0) {
            hasData = false
            2
        } else {
            hasData = true
            cursor.count + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With data, position 4 is an entry; without data, position 1 is the placeholder.
        return if (position == 0) HEADER_TYPE else if (hasData || position <= 0) ITEM_TYPE else NO_DATA_TYPE
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var position = position
        when (getItemViewType(position)) {
            HEADER_TYPE -> {
                val holderM = holder as H1
                // Each tab asks for a reload with its own index, and only the tab equal to layout
                // is marked selected.
                holderM.fpSelector1.setOnClickListener { layoutUpdater.update(0) }
                holderM.fpSelector2.setOnClickListener { layoutUpdater.update(1) }
                holderM.fpSelector3.setOnClickListener { layoutUpdater.update(2) }
                holderM.fpSelector1.isSelected = layout == 0
                holderM.fpSelector2.isSelected = layout == 1
                holderM.fpSelector3.isSelected = layout == 2
            }

            ITEM_TYPE -> {
                val holderMain: H2 = holder as H2
                // Removes the header offset so position now indexes the cursor.
                position -= 1
                if (cursor == null || position < 0 || position >= cursor.count) return
                cursor.moveToPosition(position)
                // trainId identifies the program, used only for the name lookup of non-editable
                // programs.
                val id = cursor.getInt(cursor.getColumnIndex("trainId"))
                val mode = cursor.getInt(cursor.getColumnIndex("mode"))
                when (mode) {
                    HIST_MODE_TRAIN -> {
                        // Editable programs keep their own name in the row; fixed programs resolve
                        // it from trainId.
                        if (cursor.getInt(cursor.getColumnIndex("isEditable")) == 1) {
                            holderMain.lhbName.text = cursor.getString(cursor.getColumnIndex("name")) ?: ""
                        } else {
                            holderMain.lhbName.text = MPrograms.getPName(context, id)
                        }
                        val numCircles = cursor.getInt(cursor.getColumnIndex("cycles"))
                        val l = cursor.getInt(cursor.getColumnIndex("length"))
                        holderMain.lhbP1.text = MUtils.getTimeWriteNamedShort(context, l)
                        holderMain.lhbP2.text = String.format(context.getString(R.string.num_circles), numCircles)
                        // Average per cycle with integer division, e.g. length 601 and 4 cycles
                        // give "150"; 0 cycles divides by 1 to avoid a crash.
                        holderMain.lhbP3.text = (l / if (numCircles == 0) 1 else numCircles).toString() + " " + context.getString(R.string.brMin)
                        // Every mode branch sets all four texts and all three icons, because
                        // recycled holders would otherwise show values from an entry of another
                        // mode.
                        holderMain.lhbP4.text = ""

                        // Training shows two icons, meditation none and the health test all three.
                        holderMain.lhbD1.visibility = View.VISIBLE
                        holderMain.lhbD2.visibility = View.VISIBLE
                        holderMain.lhbD3.visibility = View.GONE
                    }

                    HIST_MODE_EVENT -> {
                        holderMain.lhbName.text = context.getString(R.string.meditation) + ": " + cursor.getString(cursor.getColumnIndex("name"))
                        holderMain.lhbP1.text = MUtils.getTimeWriteNamedShort(context, cursor.getInt(cursor.getColumnIndex("length")))
                        holderMain.lhbP2.text = ""
                        holderMain.lhbP3.text = ""
                        holderMain.lhbP4.text = ""

                        holderMain.lhbD1.visibility = View.GONE
                        holderMain.lhbD2.visibility = View.GONE
                        holderMain.lhbD3.visibility = View.GONE
                    }

                    HIST_MODE_TEST -> {
                        holderMain.lhbName.text = context.getString(R.string.health_test)
                        holderMain.lhbP1.text = MUtils.getTimeWriteNamedShort(context, cursor.getInt(cursor.getColumnIndex("time1")))
                        holderMain.lhbP2.text = MUtils.getTimeWriteNamedShort(context, cursor.getInt(cursor.getColumnIndex("time2")))
                        holderMain.lhbP3.text = MUtils.getTimeWriteNamedShort(context, cursor.getInt(cursor.getColumnIndex("time3")))
                        holderMain.lhbP4.text = MUtils.getTimeWriteNamedShort(context, cursor.getInt(cursor.getColumnIndex("time4")))

                        holderMain.lhbD1.visibility = View.VISIBLE
                        holderMain.lhbD2.visibility = View.VISIBLE
                        holderMain.lhbD3.visibility = View.VISIBLE
                    }
                }
                // mdate is stored as a string and parsed into a calendar before being shown with
                // its time.
                val c = MUtils.getCalendarTime(cursor.getString(cursor.getColumnIndex("mdate")))
                holderMain.lhbDate.text = MUtils.getDateLine(c, MUtils.DateType.SHOW_TIME)
                // The stored mood value is mapped through MPrograms.getMood and loaded into the
                // mood image by Glide.
                Glide.with(context)
                    .load(MPrograms.getMood(cursor.getInt(cursor.getColumnIndex("mood"))))
                    .into(holderMain.lhbHow)
                var comments = cursor.getString(cursor.getColumnIndex("comments"))
                if (comments == null) {
                    comments = ""
                }
                // A null or empty comment hides the comment view entirely.
                if (comments == "") {
                    holderMain.lhbComments.visibility = View.GONE
                } else {
                    holderMain.lhbComments.visibility = View.VISIBLE
                    if (mode == HIST_MODE_EVENT) {
                        // meditation comments are stored as two parts separated by "|"
                        if (comments.contains("|")) {
                            // A part equal to a single space counts as empty: "calm| focused"
                            // becomes "calm" and " focused" on two lines, while "calm| " becomes
                            // just "calm".
                            val commentsListP = comments.split("|").toTypedArray()
                            comments = if (commentsListP[0] != " ") "" + commentsListP[0] else ""
                            if (commentsListP[1] != " ") {
                                if (comments != "") {
                                    comments += "\n"
                                }
                                comments += commentsListP[1]
                            }
                            holderMain.lhbComments.text = comments
                        }
                    } else {
                        // Comments of other modes are shown exactly as stored.
                        holderMain.lhbComments.text = comments
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Receives the tapped view and its adapter position, header included.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Written only by getItemCount and read by getItemViewType; false until the first count.
     */
    private var hasData = false

    companion object {
        /**
         * Row view types returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val HEADER_TYPE = 0
        private const val ITEM_TYPE = 1
        private const val NO_DATA_TYPE = 2

        /**
         * Values of the cursor's mode column that choose how an entry is bound and which screen a
         * click opens.
         */
        private const val HIST_MODE_TRAIN = 0
        private const val HIST_MODE_EVENT = 1
        private const val HIST_MODE_TEST = 2
    }
}
