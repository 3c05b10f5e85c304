/*
 * Shows the legend history from a database cursor as a list, with a static header view at adapter
 * position 0 followed by one row per cursor row. Each row's label and icon come from its lMode
 * column mapped through MLegend.LegendMode, and its date line comes from the mdate column. A
 * month-and-year separator is shown above a row when it is the first row or when its mdate prefix
 * differs from the previous row's. The cursor is shared across binds and moved on every bind, so
 * each bind positions it before reading.
 */
package taltelin.breathing.prana.meditate.ui.legend

import android.app.Activity
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.ach.MAchData
import taltelin.breathing.prana.meditate.helpers.MUtils

/**
 * The cursor is read on every bind and count query, so it has to stay open and unchanged for as
 * long as this adapter is attached.
 */
class LegendListAdapter internal constructor(private val context: Activity, private val cursor: Cursor):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    private val SECTIONED_STATE = 1
    private val REGULAR_STATE = 2
    /**
     * One slot per cursor row, indexed by cursor position rather than adapter position; the
     * default 0 matches neither state constant, so it means the row has not been decided yet.
     */
    private val mRowStates = IntArray(cursor.count)

    /**
     * One extra item for the header, so a cursor with 5 rows gives 6 items.
     */
    override fun getItemCount() = cursor.count+1
    override fun getItemViewType(position: Int): Int {
        // Type 0 is inflated as the legend_top header in onCreateViewHolder and every other
        // position as a legend_list row.
        return if(position==0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, txtPosition: Int) {
        // The header binds no data.
        if(txtPosition==0) return
        // Adapter positions are shifted past the header, so adapter position 3 reads cursor row 2.
        val position = txtPosition -1

        holder as VH
        cursor.moveToPosition(position)
        val lText = cursor.getString(cursor.getColumnIndex("lText"))
        val mDate = cursor.getString(cursor.getColumnIndex("mdate"))
        val cDate = MUtils.getCalendarDate(mDate)
        holder.llDate.text = MUtils.getDateLine(cDate, MUtils.DateType.DTMON)
        val mode = MLegend.LegendMode.fromInt(cursor.getInt(cursor.getColumnIndex("lMode")))
        // Only the last cursor row hides its bottom divider.
        holder.llDivBottom.visibility = if(position==cursor.count-1) View.GONE else View.VISIBLE
        when(mode)
        {
            MLegend.LegendMode.WELCOME -> {
                holder.llName.text = context.getString(R.string.legend_greetings)
                holder.llIcon.setImageResource(R.drawable.ic_leg_start)
            }
            MLegend.LegendMode.HEALTH_TEST -> {
                holder.llName.text = context.getString(R.string.legend_health_test)
                holder.llIcon.setImageResource(R.drawable.ic_leg_health)
            }
            MLegend.LegendMode.CREATE_PROGRAM -> {
                holder.llName.text = context.getString(R.string.legend_new_program)+":\n"+ lText
                holder.llIcon.setImageResource(R.drawable.ic_leg_add)
            }
            MLegend.LegendMode.CREATE_MED -> {
                holder.llName.text = context.getString(R.string.legend_new_med)+":\n"+ lText
                holder.llIcon.setImageResource(R.drawable.ic_leg_add)
            }
            MLegend.LegendMode.ACH -> {
                holder.llIcon.setImageResource(R.drawable.ic_leg_ach)
                // The stored text is parsed as an achievement number for MAchData.getName, falling
                // back to 1 when it is not numeric; a null column throws at the !! check.
                val achName = lText!!.toIntOrNull()?: 1
                holder.llName.text = context.getString(R.string.legend_ach)+":\n" + MAchData.getName(context, achName)
            }
            MLegend.LegendMode.HEALTH_TEST_LEVEL_UP -> {
                holder.llName.text = context.getString(R.string.legend_new_level)+":\n"+ lText
                holder.llIcon.setImageResource(R.drawable.ic_leg_health)
            }
            MLegend.LegendMode.CHALLENGE -> {

            }
            MLegend.LegendMode.BREATHING -> {
                holder.llName.text = context.getString(R.string.legend_bre)+":\n"+ lText
                holder.llIcon.setImageResource(R.drawable.ic_leg_breath)
            }
            MLegend.LegendMode.MEDITATION -> {
                holder.llName.text = context.getString(R.string.meditation)+":\n"+ lText
                holder.llIcon.setImageResource(R.drawable.ic_leg_med)
            }
        }
        val separatorText: String
        // A cached state short-circuits the comparison below; otherwise the row is decided by
        // looking at the previous cursor row.
        val mstate = mRowStates[position]
        var isFirstOfSection = true
        if (mstate === SECTIONED_STATE) {
            //It's first itemList
            isFirstOfSection = true
            separatorText = MUtils.getDateLine(cDate, MUtils.DateType.MON_YEAR)
        } else if (mstate === REGULAR_STATE) {
            isFirstOfSection = false
            separatorText = ""
        } else {
            //First launch
            if (position === 0) {
                isFirstOfSection = true
                separatorText = MUtils.getDateLine(cDate, MUtils.DateType.MON_YEAR)
                // Only row 0 is cached; every other row repeats the previous-row comparison on
                // each bind.
                mRowStates[position] = SECTIONED_STATE
            } else {
                // Compare year-month with the previous row to decide whether to show a separator
                cursor.moveToPosition(txtPosition-2)
                // txtPosition-2 equals position-1, the cursor row just above this one.
                val previousDate = cursor.getString(cursor.getColumnIndex("mdate"))
                // The first seven characters of the two mdate strings are compared, so rows
                // sharing that prefix fall into one section and only the first of them gets a
                // separator; a string shorter than seven characters throws here.
                if (mDate.subSequence(0,7)!=previousDate.subSequence(0,7)) {
                    isFirstOfSection = true
                    separatorText = MUtils.getDateLine(cDate, MUtils.DateType.MON_YEAR)
                } else {
                    isFirstOfSection = false
                    separatorText = ""
                }
                // Returns the cursor to this row after peeking at the previous one.
                cursor.moveToPosition(position)
            }
        }
        if(isFirstOfSection){
            holder.llsSeparator.visibility = View.VISIBLE
            holder.llssDate.text = separatorText
        }
        else{
            holder.llsSeparator.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        return if(viewType==0) {
            val view = LayoutInflater.from(context).inflate(R.layout.legend_top, parent, false)
            VHTop(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.legend_list, parent, false)
            VH(view)
        }
    }

    /**
     * The header holds no view references because nothing in it is bound.
     */
    inner class VHTop(view: View): RecyclerView.ViewHolder(view){
    }
    /**
     * Looks up every child view once when the row is created, so binding only sets text, images
     * and visibility.
     */
    inner class VH(view: View): RecyclerView.ViewHolder(view){
        var llDate: TextView = view.findViewById(R.id.llDate)
        var llName: TextView = view.findViewById(R.id.llName)
        var llIcon: ImageView = view.findViewById(R.id.llIcon)
        var llsSeparator: ConstraintLayout = view.findViewById(R.id.llsSeparator)
        var llDivBottom: View = view.findViewById(R.id.llDivBottom)
        var llssDate: TextView = view.findViewById(R.id.llssDate)
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
