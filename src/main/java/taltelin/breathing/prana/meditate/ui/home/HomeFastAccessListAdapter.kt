/*
 * Backs a RecyclerView with exactly three fixed tiles: a health level out of 10, a count of
 * completed achievements out of 29, and a count of days since first start. Each row's view type is
 * its position, so onCreateViewHolder picks the layout and holder class from it, and
 * onBindViewHolder can cast the holder by position alone. Each holder registers itself as its
 * item's click handler and passes the view and its bindingAdapterPosition to the
 * ItemClickListener, if one is set.
 */
package taltelin.breathing.prana.meditate.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.helpers.MUtils

class HomeFastAccessListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    /**
     * Because this is an inner class, it reads mClickListener at click time, so a listener set
     * after binding still receives clicks.
     */
    inner class VHHealthe(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var hhtTitle2: TextView = view.findViewById(R.id.hhtTitle2)
        var hhtIcon: ImageView = view.findViewById(R.id.hhtIcon)

        override fun onClick(v: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(v, bindingAdapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
    inner class VHAch(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var haaTitle2: TextView = view.findViewById(R.id.haaTitle2)
        var haaIcon: ImageView = view.findViewById(R.id.haaIcon)

        override fun onClick(v: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(v, bindingAdapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
    inner class VHLeg(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var halTitle2: TextView = view.findViewById(R.id.halTitle2)
        var halIcon: ImageView = view.findViewById(R.id.halIcon)

        override fun onClick(v: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(v, bindingAdapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Type 0 gets the health layout and VHHealthe, type 1 the achievement layout and VHAch, and
     * any other type the legend layout and VHLeg.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (viewType) {
            0 ->
                LayoutInflater.from(context).inflate(R.layout.home_access_health, parent, false)
            else -> if (viewType == 1)
                LayoutInflater.from(context).inflate(R.layout.home_access_ach, parent, false)
            else
                LayoutInflater.from(context).inflate(R.layout.home_access_legend, parent, false)
        }
        return if (viewType == 0) {
            VHHealthe(view)
        } else if (viewType == 1) {
            VHAch(view)
        } else {
            VHLeg(view)
        }
    }

    /**
     * Returning the position gives each of the three rows its own view type: 0, 1 or 2.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            // %02d pads to two digits, so a level of 7 shows as "07/10" and an achievement count
            // of 3 shows as "03/29".
            0 -> {
                (holder as VHHealthe).hhtTitle2.text = String.format("%02d", MHealth.getLevelSaver(context)) + "/10"
            }
            1 -> {
                (holder as VHAch).haaTitle2.text = String.format("%02d", MAchManager.getAchCompletedCount(context)) + "/29"
            }
            2 -> {
                // Adds 1 to the value from timePassedFromStartTime, so a result of 0 shows as
                // "01/" followed by the days string.
                val s = MUtils.timePassedFromStartTime(context, "registerFirstAppStartTime", MUtils.TimaPassedFromStart.days) + 1
                (holder as VHLeg).halTitle2.text = String.format("%02d", s) + "/" + context.getString(R.string.days)
            }
        }
    }

    override fun getItemCount(): Int {
        return 3
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }


}
