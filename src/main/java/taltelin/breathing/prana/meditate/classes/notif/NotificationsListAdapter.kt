/*
 * Shows every tnotif row, sorted by time of day, in a RecyclerView, followed by one footer row.
 * The rows are read from the database once, when the adapter is built, into NotifData objects.
 * Each row shows its time, name, repeat text and an on/off switch. Turning the switch writes isOn
 * straight to the table and then calls onNotificationStateChanged. Clicks on rows and on the
 * footer go to the ItemClickListener with the adapter position, and getData turns a row position
 * into its table id.
 */
package taltelin.breathing.prana.meditate.classes.notif

import android.app.Activity
import android.content.ContentValues
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.util.Calendar
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class NotificationsListAdapter(
    private val context: Activity,
    private val onNotificationStateChanged: () -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    /**
     * Read only at construction, so later changes to the table appear only in a new adapter.
     */
    val list: List<NotifData> = this.setUI()
    private val days: ArrayList<String> = MUtils.getWeekDays()
    /**
     * Read once; isCreationLocked uses this stored value.
     */
    private val hasPro: Boolean = Money.isProEnabled(context)

    override fun getItemViewType(position: Int): Int {
        // Example: with 2 reminders, positions 0 and 1 are rows (type 0) and position 2 is the
        // footer (type 1).
        return if(position < list.size) 0 else 1
    }
    // one extra row for the footer
    override fun getItemCount(): Int {
        return list.size+1
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if(viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.list_notifications, parent, false)
            VH(view)
        }
        else {
            val view = LayoutInflater.from(context).inflate(R.layout.list_notifications_footer, parent, false)
            VHHelper(view)
        }
    }

    /**
     * Holds only isOn, so the update changes no other column.
     */
    private fun getIsOnValues(isOn: Boolean) = ContentValues().also {
        it.put("isOn", if (isOn) 1 else 0)
    }

    /**
     * Builds a space-separated list of day names, where days[i] is the name for weekday digit i+1.
     * Example: "25" gives days[1] and days[4]. An empty string gives all seven names.
     */
    private fun getRepeatName(dof0: String): String {
        val d = NotificationClass.fillDaysOfTheWeek(dof0)
        val st = StringBuilder()
        for (i in 0..6) {
            if (d[i]) {
                // Adds a space only between names, never before the first one.
                if (st.toString() != "") st.append(" ")
                st.append(days[i])
            }
        }
        return st.toString()
    }

    private fun saveCheckState(data: NotifData) {
        val h = PDBHelper(context)
        val db = h.writableDatabase
        db.update("tnotif", getIsOnValues(data.isOn), "_id = ${data.id}", null)
        db.close()
        h.close()
    }

    private fun setUI(): ArrayList<NotifData> {
        val first = ArrayList<NotifData>()
        val h = PDBHelper(context)
        val db = h.readableDatabase
        // strftime('%H:%M') sorts by clock time only, so the date part of mtime does not affect
        // the order.
        val c = db.rawQuery("select * from tnotif order by strftime('%H:%M', mtime)", null)
        if (c.count > 0) {
            c.moveToFirst()
            do {
                // A null name or dof becomes an empty string.
                val name = c.getString(c.getColumnIndex("name")) ?: ""
                val dof = c.getString(c.getColumnIndex("dof")) ?: ""
                val data = NotifData(
                    c.getInt(c.getColumnIndex("_id")),
                    name,
                    c.getInt(c.getColumnIndex("repeatType")),
                    dof,
                    c.getInt(c.getColumnIndex("isOn")) == 1,
                    MUtils.getCalendarTime(c.getString(c.getColumnIndex("mtime")))
                )
                first.add(data)
            } while (c.moveToNext())
        }
        c.close()
        db.close()
        h.close()
        return first
    }

    inner class VH(itemView: View) : ViewHolder(itemView), View.OnClickListener {
        var lnoTime: TextView = itemView.findViewById(R.id.lnoTime)
        var lnoName: TextView = itemView.findViewById(R.id.lnoName)
        var lnoRepeat: TextView = itemView.findViewById(R.id.lnoRepeat)
        var lnoSwitch: SwitchCompat = itemView.findViewById(R.id.lnoSwitch)
        override fun onClick(view: View) {
            // Tapping the footer passes list.size, which getData cannot take.
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
    inner class VHHelper(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener{
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }

    }
    /**
     * isOn can change so that a switch change stays in memory when the row is bound again.
     */
    inner class NotifData(
        val id: Int,
        val name: String,
        val repeatType: Int,
        val dof: String,
        var isOn: Boolean,
        val time: Calendar
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(getItemViewType(position) == 0) {
            val vh = holder as VH
            val data: NotifData = list[position]
            vh.lnoName.text = data.name
            vh.lnoTime.text = MUtils.getDateLine(data.time, MUtils.DateType.TIME)

            // Repeat type 1 shows a fixed string resource; any other type shows the names of the
            // chosen days.
            if (data.repeatType == 1) vh.lnoRepeat.setText(R.string.dnT1) else vh.lnoRepeat.text = getRepeatName(
                data.dof
            )
            // The old listener is removed first, so setting isChecked on a reused view does not
            // fire the listener of the row it showed before.
            vh.lnoSwitch.setOnCheckedChangeListener(null)
            vh.lnoSwitch.isChecked = data.isOn
            vh.lnoSwitch.setOnCheckedChangeListener(OnCheckedChangeListener { _, isChecked ->
                if (data.isOn == isChecked) return@OnCheckedChangeListener
                data.isOn = isChecked
                saveCheckState(data)
                onNotificationStateChanged()
            })
        }
    }

    fun hasData(): Boolean {
        return !list.isEmpty()
    }

    /**
     * itemCount includes the footer, so without pro, creation is locked once there are 2 reminders
     * (itemCount 3).
     */
    fun isCreationLocked(): Boolean = !hasPro && itemCount >= 3

    /**
     * Valid only for positions below list.size.
     */
    fun getData(position: Int): Int {
        return list[position].id
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
