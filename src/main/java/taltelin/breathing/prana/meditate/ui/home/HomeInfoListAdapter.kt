/*
 * Shows a list of info topics whose titles come from a string-array resource. Each row's
 * background colour and icon are picked by its position. A badge on each row shows a premium mark
 * if the row is locked, a check mark if it has been read, and nothing otherwise. The titles, the
 * pro status and the read flags are read once when the adapter is built and are then used by every
 * bind. Row clicks go to an optional listener along with the holder's adapter position.
 */
package taltelin.breathing.prana.meditate.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.info.MInfo
import taltelin.breathing.prana.meditate.classes.money.Money

class HomeInfoListAdapter internal constructor(context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val titles: Array<String>
    private val context: Activity
    val hasPro : Boolean
    private val isReaded: List<Int>
    /**
     * Maps positions 0–6 to fixed colour resources in a set order. Any other position falls back
     * to the first colour, so row 3 gets ifoC5 and row 9 gets ifoC1.
     */
    private fun getBGs(position: Int): Int {
        return when (position) {
            0 -> R.color.ifoC1
            1 -> R.color.ifoC4
            2 -> R.color.ifoC2
            3 -> R.color.ifoC5
            4 -> R.color.ifoC3
            5 -> R.color.ifoC7
            6 -> R.color.ifoC6
            else -> R.color.ifoC1
        }
    }

    /**
     * Uses the same position scheme for icons. Positions past 6 get the info01 fallback rather
     * than one of the seven listed drawables.
     */
    private fun getIcons(position: Int): Int {
        return when (position) {
            0 -> R.drawable.info06
            1 -> R.drawable.info1
            2 -> R.drawable.info24
            3 -> R.drawable.info31
            4 -> R.drawable.info43
            5 -> R.drawable.info52
            6 -> R.drawable.info61
            else -> R.drawable.info01
        }
    }

    /**
     * Read flags are indexed by row position, and only the value 1 counts as read. A position past
     * the end of the list, such as 5 with a three-entry list, counts as unread instead of
     * throwing.
     */
    private fun isRead(position: Int): Boolean {
        return position< isReaded.size && isReaded.get(position) == 1
    }
    override fun getItemCount(): Int {
        return titles.size
    }
    /**
     * Each position is its own view type, so the RecyclerView pool only reuses a holder for the
     * same position. onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Without pro, rows 0–3 are open and every row from index 4 on is locked. With pro, no row is
     * locked.
     */
    fun isLocked(position: Int): Boolean {
        return when{
            hasPro -> false
            else -> position >= 4
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VHInfo
        viewHolder.hivpTitle.setText(titles[position])
        viewHolder.hivpBG.setBackgroundColor(ContextCompat.getColor(context, getBGs(position)))
        Glide.with(context).load(getIcons(position)).into(viewHolder.hivpIcon)
        viewHolder.hivpPro.visibility = if (isLocked(position)) View.VISIBLE else View.GONE
        // Locked wins over read, so without pro a read row at index 4 or later still shows the
        // premium badge.
        if (isLocked(position)) {
            viewHolder.hivpPro.visibility = View.VISIBLE
            viewHolder.hivpPro.setImageResource(R.drawable.ic_premium)
        } else if (isRead(position)) {
            viewHolder.hivpPro.visibility = View.VISIBLE
            viewHolder.hivpPro.setImageResource(R.drawable.ic_info_check)
        } else {
            // Hidden explicitly so that a rebound holder does not keep a badge from an earlier
            // binding.
            viewHolder.hivpPro.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_info_vp, parent, false)
        return VHInfo(view)
    }

    inner class VHInfo(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var hivpBG: ConstraintLayout
        var hivpPro: ImageView
        var hivpIcon: ImageView
        var hivpTitle: TextView
        override fun onClick(v: View) {
            // Reports the holder's current adapter position at click time, not the position it had
            // when bound.
            if (mClickListener != null) mClickListener!!.onItemClick(v, bindingAdapterPosition)
        }

        init {
            hivpBG = itemView.findViewById(R.id.hivpBG)
            hivpPro = itemView.findViewById(R.id.hivpPro)
            hivpIcon = itemView.findViewById(R.id.hivpIcon)
            hivpTitle = itemView.findViewById(R.id.hivpTitle)
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Null until setClickListener is called; until then, clicks on rows do nothing.
     */
    private var mClickListener: ItemClickListener? = null
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Titles fix the item count. Pro status and read flags are captured here once, so later
     * changes are not seen by this instance.
     */
    init {
        titles = context.resources.getStringArray(R.array.infoFaqTitle)
        this.context = context
        hasPro = Money.isProEnabled(context)
        isReaded = MInfo.getReadData(context)
    }
}
