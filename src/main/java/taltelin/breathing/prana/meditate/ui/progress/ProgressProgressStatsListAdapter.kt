/*
 * Shows per-training stats as a RecyclerView list, one row per HelperData, where tapping a row
 * expands or collapses a detail panel. onCreateViewHolder inflates each row, and VH looks up its
 * views once. onBindViewHolder then fills in the name, a short time text and four detail values.
 * It takes workouts and circles straight from the item and gets the other two values from MUtils
 * using length and circles. Whether a row is expanded is kept only in the row view's visibility,
 * not in the list.
 */
package taltelin.breathing.prana.meditate.ui.progress

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils

class ProgressProgressStatsListAdapter(
    private val context: Activity,
    val list: List<HelperData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as VH
        val m = list[position]
        h.ppslName.text = m.name
        h.ppslTime.text = MUtils.getTimeWriteNamedShort(context, m.length)
        // The arrow is set from the panel's current visibility because a recycled view keeps the
        // expanded state of the item it last showed.
        h.ppslMore.setImageResource(if (h.ppslAddingL.visibility == View.VISIBLE) R.drawable.ic_arrow_up else R.drawable.ic_next)
        // The click listener toggles between VISIBLE and GONE, so a collapsed panel takes no
        // space. It then updates the arrow to match.
        h.ppslParent.setOnClickListener {
            h.ppslAddingL.visibility = if (h.ppslAddingL.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            h.ppslMore.setImageResource(if(h.ppslAddingL.visibility == View.VISIBLE)  R.drawable.ic_arrow_up else R.drawable.ic_next)
        }
        h.ppslAdding1.text = "${m.workouts}"
        h.ppslAdding2.text = "${MUtils.getFloatValue(
            MUtils.getBreathePerMin(
                m.length,
                m.circles
            )
        )}"
        h.ppslAdding3.text = "${
            MUtils.getCycleLength(
                m.length,
                m.circles
            )
        }"
        h.ppslAdding4.text = "${m.circles}"

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(LayoutInflater.from(context).inflate(R.layout.progress_progress_stat_list, parent, false))
    }

    /**
     * Holds one row's values. length and circles feed the time text and both derived detail
     * values.
     */
    class HelperData(val trainId: Int, val name:String, val length: Int, val workouts: Int, val circles: Int){

    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        var ppslName: TextView = view.findViewById(R.id.ppslName)
        var ppslTime: TextView = view.findViewById(R.id.ppslTime)
        var ppslParent: ConstraintLayout = view.findViewById(R.id.ppslParent)
        var ppslAddingL: ConstraintLayout = view.findViewById(R.id.ppslAddingL)
        var ppslAdding1: TextView = view.findViewById(R.id.ppslAdding1)
        var ppslAdding2: TextView = view.findViewById(R.id.ppslAdding2)
        var ppslAdding3: TextView = view.findViewById(R.id.ppslAdding3)
        var ppslAdding4: TextView = view.findViewById(R.id.ppslAdding4)
        var ppslMore: ImageView = view.findViewById(R.id.ppslMore)
    }

}
