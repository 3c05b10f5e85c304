/*
 * Supplies one page per entry of icons, filling each page's image, title and description from the
 * three lists at the same position.
 */
package taltelin.breathing.prana.meditate.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import taltelin.breathing.prana.meditate.R

class HelperTextViewPagerAdapter(
    val context: Activity,
    private val icons: List<Int>,
    private val titles: List<String>,
    private val texts: List<String>
) :
    RecyclerView.Adapter<HelperTextViewPagerAdapter.PagerVH>() {
    class PagerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var abwdVPIcon: ImageView = itemView.findViewById(R.id.abwdVPIcon)
        var abwdVPTitle: TextView = itemView.findViewById(R.id.abwdVPTitle)
        var abwdVPDescription: TextView = itemView.findViewById(R.id.abwdVPDescription)
    }

    /**
     * The page count comes from icons alone, so titles and texts need at least as many entries, or
     * binding a later position fails on the index.
     */
    override fun getItemCount(): Int {
        return icons.size
    }

    override fun onBindViewHolder(holder: PagerVH, position: Int) {
        holder.abwdVPIcon.setImageResource(icons[position])
        holder.abwdVPTitle.text = titles[position]
        holder.abwdVPDescription.text = texts[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
        // attachToRoot is false because the RecyclerView adds the item view itself; passing parent
        // still lets the layout params resolve.
        return PagerVH(LayoutInflater.from(parent.context).inflate(R.layout.activity_breathe_way_description_vp, parent, false))
    }
}
