/*
 * Offers a list of backgrounds to pick from. Each row loads its image through Glide, cropped to a
 * circle, and its name from MPrograms by the row's id. A tap passes the position to the registered
 * listener, records the tapped id as the selection and rebinds every row so the ring moves. The
 * starting selection comes from the constructor.
 */
package taltelin.breathing.prana.meditate.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.db.MPrograms

/**
 * Position 0 is "no background", positions 1..PROGRAMS_COUNT are the programs' backgrounds, so
 * the background id equals the position. The selected one is ringed.
 */
class BGEditorListAdapter(private val context: Activity, private var selectedItem: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null

    /**
     * Identity map from position to background id. Both onBindViewHolder and onClick go through
     * it, so a change to the mapping here reaches both.
     */
    fun getIcon(position: Int): Int = position

    /**
     * The extra row is the no-background entry at position 0.
     */
    override fun getItemCount(): Int = MPrograms.PROGRAMS_COUNT + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val id = getIcon(position)
        Glide.with(context).load(MPrograms.getBg(id)).circleCrop().into(holder.icon)
        holder.name.text = MPrograms.getBackgroundName(context, id)
        // -1 and 0 both mean no background
        holder.circle.visibility =
            if (id == selectedItem || (id == 0 && selectedItem < 0)) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(LayoutInflater.from(context).inflate(R.layout.bgeditor_list, parent, false))
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val icon: ImageView = view.findViewById(R.id.bgelIcon)
        val circle: ImageView = view.findViewById(R.id.bgelIconCircle)
        val name: TextView = view.findViewById(R.id.bgelName)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // bindingAdapterPosition is NO_POSITION while the holder has no valid position, for
            // example during a pending update; such taps are ignored.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            mClickListener?.onItemClick(view, position)
            selectedItem = getIcon(position)
            // Every row is rebound because the position of the previously ringed row is not kept.
            notifyDataSetChanged()
        }
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
