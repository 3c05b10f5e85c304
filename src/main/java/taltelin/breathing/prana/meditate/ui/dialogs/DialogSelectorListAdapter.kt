/*
 * Feeds the selector dialog's RecyclerView with one row per text entry. Optional icon and comment
 * lists are indexed by the same position. Sizes are converted from dp once at construction. Row
 * clicks are forwarded with the row's adapter position to the listener given to setClickListener.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils

class DialogSelectorListAdapter(
    private val context: Context,
    listIcons: List<Int?>?,
    listText: List<String>,
    isMinified: Boolean,
    private val biggerSizeIcon: Boolean = false,
    private val listComments: List<String>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are read as resource ids. The icon and comment lists must be at least as long as
     * listText, because getItemCount comes from listText alone.
     */
    @Suppress("UNCHECKED_CAST")
    private val listIcons: List<Int>? = listIcons as List<Int>?
    private val listText: List<String>
    private var mClickListener: ItemClickListener? = null
    private val paddingMe: Int
    private val paddingMeBig: Int
    private val biggerIconSize: Int
    override fun getItemCount(): Int {
        return listText.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as SelectorVH
        // Without icons the image is hidden but keeps its space. Without comments the comment view
        // is removed from the layout entirely.
        if (listIcons == null) h.lssIcon.visibility = View.INVISIBLE else {
            h.lssIcon.visibility = View.VISIBLE
            // When the bigger option is set, a fresh 30 dp square layout replaces the icon's
            // params on every bind, so recycled rows stay consistent.
            if (biggerSizeIcon) {
                val params = ConstraintLayout.LayoutParams(biggerIconSize, biggerIconSize)
                h.lssIcon.layoutParams = params
            }
            h.lssIcon.setImageResource(listIcons[position])
        }
        h.lssText.text = listText[position]
        if (listComments == null) h.lssComment.visibility = View.GONE else {
            h.lssComment.visibility = View.VISIBLE
            h.lssComment.text = listComments[position]
        }
        // Horizontal padding is always 16 dp. Vertical padding is 6 dp when minified and 16 dp
        // otherwise.
        h.lssParent.setPadding(paddingMeBig, paddingMe, paddingMeBig, paddingMe)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_selector, parent, false)
        return SelectorVH(view)
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    inner class SelectorVH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var lssParent: ConstraintLayout = itemView.findViewById(R.id.lssParent)
        var lssIcon: ImageView = itemView.findViewById(R.id.lssIcon)
        var lssText: TextView = itemView.findViewById(R.id.lssText)
        var lssComment: TextView = itemView.findViewById(R.id.lssComment)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * With no listener set, taps are ignored.
         */
        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, bindingAdapterPosition)
        }
    }

    /**
     * Pixel sizes are computed once here from the context, not on each bind.
     */
    init {
        this.listText = listText
        paddingMe = MUtils.pxFromDp(context, if (isMinified) 6f else 16f)
        paddingMeBig = MUtils.pxFromDp(context, 16f)
        biggerIconSize = MUtils.pxFromDp(context, 30f)
    }
}
