/*
 * Shows backup files in a RecyclerView, one row per File. Each row has a fixed title, a date cut
 * from the file name and the size in kilobytes. The caller passes in the file list and may
 * register an ItemClickListener through setClickListener. A click reports the row position, and
 * getPositionData turns that position back into its File.
 */
package taltelin.breathing.prana.meditate.helpers.backup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Calendar
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils

class BackupListAdapter(
        private val context: Activity,
        val list: List<File>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by every view holder and read on each click; while it is null, clicks do nothing.
     */
    private var mClickListener: ItemClickListener? = null

    // The date sits at a fixed offset in the file name, depending on its prefix
    private fun getDate(line: String): String {
        // An empty name is returned unchanged. Any exception, such as a name too short for the
        // slice or a date MUtils cannot parse, also falls back to the raw name.
        return if(line == "")line else{
            try {
                // The "msugar" test runs first, so a name containing both "msugar" and "auto" is
                // cut at 24..34. Each branch takes ten characters.
                val s: String = if(line.contains("msugar")) line.substring(24, 34) else if(line.contains("auto"))
                    line.substring(12, 22)
                else
                    line.substring(7, 17)
                val cal: Calendar = MUtils.getCalendarTime(s)
                MUtils.getDateLine(cal, MUtils.DateType.DTMON)
            }catch (e: Exception) { line}
        }
    }
    override fun getItemCount(): Int {
        return  list.size
    }
    override fun getItemViewType(position: Int): Int {
        // The last row gets type 1 and every other row gets 0; onCreateViewHolder inflates the
        // same layout for both.
        return if (position < itemCount - 1) 0 else 1
    }
    fun getPositionData(position: Int): File {
        return list[position]
    }
    override fun onBindViewHolder(holder:  RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BackupVH
        val b: File = list[position]
        vh.lbTitle.text = context.getString(R.string.prefBackup)
        vh.lbTitle2.text = getDate(b.name)
        // Integer division truncates, so a 2047-byte file shows as 1 Kb.
        vh.lbSize.text = "" + (b.length() / 1024).toInt() + " Kb."

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_backup, parent, false)
        return BackupVH(view)
    }


    inner class BackupVH(view: View) :  RecyclerView.ViewHolder(view), View.OnClickListener {
        var lbSize: TextView = view.findViewById(R.id.lbSize)
        var lbTitle: TextView = view.findViewById(R.id.lbTitle)
        var lbTitle2: TextView = view.findViewById(R.id.lbTitle2)
        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }

    }
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
