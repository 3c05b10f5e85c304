/*
 * Feeds a pager of pro-feature slides. Each slide pairs one string from proTextUserFriendly with
 * one drawable, in a fixed order. The icon list sets the item count, and onBindViewHolder looks up
 * both lists by the same position.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.R

class ProVPAdapter(val context: Activity) : RecyclerView.Adapter<ProVPAdapter.PagerVH>() {
    /**
     * This array must hold at least as many entries as lIcons, or binding a later page throws an
     * index error.
     */
    private var lNames = context.resources.getStringArray(R.array.proTextUserFriendly)
    private var lIcons: MutableList<Int> = mutableListOf()

    companion object {
        const val autoScrollTime = 3000L
    }

    /**
     * The order of these icons decides which text each one appears with.
     */
    init {
        lIcons.add(R.drawable.pro1)
        lIcons.add(R.drawable.pro8)
        lIcons.add(R.drawable.pro2)
        lIcons.add(R.drawable.pro5)
        lIcons.add(R.drawable.pro3)
        lIcons.add(R.drawable.pro4)
        lIcons.add(R.drawable.pro7)
    }

    class PagerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var am3p5T: TextView
        var am3p5I: ImageView

        init {
            // The pro_vp layout must contain both ids, because the results are stored in non-null
            // TextView and ImageView fields.
            am3p5T = itemView.findViewById(R.id.am3p5T)
            am3p5I = itemView.findViewById(R.id.am3p5I)
        }
    }

    override fun getItemCount(): Int {
        return lIcons.size
    }

    override fun onBindViewHolder(holder: PagerVH, position: Int) {
        holder.itemView.run {
            holder.am3p5T.text = lNames[position]
            holder.am3p5I.setImageResource(lIcons[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
        return PagerVH(
            LayoutInflater.from(parent.context).inflate(R.layout.pro_vp, parent, false)
        )
    }
}
