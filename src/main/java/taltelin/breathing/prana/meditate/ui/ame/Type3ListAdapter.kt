/*
 * RecyclerView adapter that shows a list of integer durations as numbered rows, followed by one
 * trailing row with a separate layout. Each entry row shows its own duration and the running total
 * up to and including that entry. A row's delete icon removes the entry from the same MutableList
 * the caller passed in, so the caller's list changes too, and then the whole list is redrawn.
 * Clicks on both kinds of row go to the optional ItemClickListener with the adapter position, so a
 * position equal to list.size means the trailing row was clicked.
 */
package taltelin.breathing.prana.meditate.ui.ame

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils

class Type3ListAdapter(private val context: Activity, val list: MutableList<Int>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 comes from getItemViewType for real entries, and every other type gets the
        // trailing-row layout.
        return if (viewType == 0) {
            VH(
                LayoutInflater.from(context)
                    .inflate(R.layout.ame_circles_type3, parent, false)
            )
        }else {
            VHNew(
                    LayoutInflater.from(context)
                            .inflate(R.layout.ame_circles_type3_new, parent, false)
            )
        }
    }

    /**
     * Sums the entries from index 0 through position, so the entry at position is included; for
     * example, list [60, 30, 90] with position 1 gives 90. A negative position gives 0.
     */
    private fun getTimeStart(position: Int): Int {
        var s = 0
        if (position >= 0) {
            for (i in 0 until position + 1) {
                s += list[i]
            }
        }
        return s;
    }

    // binds the data to the TextView in each row
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, _position: Int) {
        val viewType = getItemViewType(_position)
        // Only entry rows are bound; the trailing row has no data to show.
        if (viewType == 0) {
            val position = _position
            (holder as VH).amect3Number.text = context.getString(R.string.amect3Number) + " " + (position + 1)
            holder.amect3Time.text = MUtils.getTimeWriteNamed(context, list[position])
            holder.amect3TimeStart.text = MUtils.getTimeWriteNamed(context, getTimeStart(position))
            holder.amect3Delete.setOnClickListener {
                val vh = holder as VH
                // The position is read when the click happens rather than captured during binding,
                // because earlier deletions shift rows and a captured index could point at the
                // wrong entry or past the end.
                val adapterPos = vh.bindingAdapterPosition
                if (adapterPos != RecyclerView.NO_POSITION && adapterPos >= 0 && adapterPos < list.size) {
                    list.removeAt(adapterPos)
                    // A full refresh is used because removing one entry changes the number and
                    // running total of every row after it.
                    notifyDataSetChanged()
                }
            }
        }
    }

    // number of rows plus the trailing new-item row
    override fun getItemCount(): Int {
        // The extra row is always present; three entries give four rows, and an empty list still
        // gives the one trailing row.
        return list.size+1
    }

    override fun getItemViewType(position: Int): Int {
        // the extra last row is the new-item row
        return if (position < list.size) {
            0;
        } else {
            1;
        }
    }

    /**
     * Returns -1 for the trailing row's position, and for any position past the entries.
     */
    fun getData(position: Int): Int {
        return if (position < list.size) {
            list[position]
        }else {
            -1
        };
    }

    // stores and recycles views as they are scrolled off screen
    inner class VH(itemView: View) :
        RecyclerView.ViewHolder(itemView), OnClickListener {
        var amect3Number: TextView = itemView.findViewById(R.id.amect3Number)
        var amect3Time: TextView = itemView.findViewById(R.id.amect3Time)
        var amect3Delete: ImageView = itemView.findViewById(R.id.amect3Delete)
        var amect3TimeStart: TextView = itemView.findViewById(R.id.amect3TimeStart)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The position is passed through unchanged, so it can be RecyclerView.NO_POSITION if
            // the click lands while a layout update is pending.
            if (mClickListener != null) mClickListener!!.onItemClick(
                view,
                bindingAdapterPosition
            )
        }
    }

    inner class VHNew(itemView: View) :
            RecyclerView.ViewHolder(itemView), OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(
                    view,
                    bindingAdapterPosition
            )
        }
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // receives row click events
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
