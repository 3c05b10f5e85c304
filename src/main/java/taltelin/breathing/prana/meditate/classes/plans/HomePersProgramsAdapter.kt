/*
 * Shows the plan items on the home screen in a RecyclerView. Each row has a tinted background, the
 * name, the icon, and either the program length or today's completion time, with a done or play
 * action icon. Tapping a row opens TrainingStartActivity for that program. The adapter keeps its
 * own mutable copy of the list. removeProgramAt and submitPrograms change that copy and notify the
 * view.
 */
package taltelin.breathing.prana.meditate.classes.plans

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.TrainingStartActivity
import taltelin.breathing.prana.meditate.databinding.ListCalDoItemBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils

class HomePersProgramsAdapter(
    private val context: Activity,
    programs: List<GetPlanDataForHomeUC.ProgramsForHome> = emptyList(),
) : RecyclerView.Adapter<HomePersProgramsAdapter.PersProgramsVH>() {

    /**
     * A separate mutable copy lets removals happen here without touching the caller's list.
     */
    private val programs = programs.toMutableList()

    /**
     * Returns the program id at the position and throws if the position is out of range.
     */
    fun getData(position: Int): Int = programs[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersProgramsVH {
        val binding = ListCalDoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersProgramsVH(binding)
    }

    override fun getItemCount() = programs.size

    override fun onBindViewHolder(holder: PersProgramsVH, position: Int) {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = MUtils.dpToPx(16).toFloat()
            setColor(Color.parseColor(MPrograms.getBgColor(programs[position].id)))
            // An alpha of 50 out of 255 makes the program color a faint tint.
            alpha = 50
        }.also {
            holder.binding.listCalDoBg.background = it
        }
        holder.binding.listCalDoName.text = programs[position].name
        Glide.with(holder.binding.listCalDoImg).load(MPrograms.getIcon(context, programs[position].id)).into(holder.binding.listCalDoImg)
        // An empty timeData means the program has not been done today, so its length is shown
        // instead of a completion time.
        if (programs[position].timeData.isEmpty()) {
            holder.binding.listCalDoTime.text =
                    MUtils.getTimeWriteNamed(context, programs[position].time/60*60)
        } else {
            holder.binding.listCalDoTime.text =
                    MUtils.getDateLine(MUtils.getCalendarTime(programs[position].timeData), MUtils.DateType.SHOW_TIME)
        }
        holder.binding.listCalDoAction.setImageResource(
            if (programs[position].isCompleted)
                R.drawable.list_cal_do_done
            else
                R.drawable.list_cal_do_play
        )
        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than captured at bind. After
            // removeProgramAt shifts rows without rebinding them, a click still opens the program
            // now at that row.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val programsForHome = programs.getOrNull(adapterPosition) ?: return@setOnClickListener
            TrainingStartActivity.start(context, programsForHome.id)
        }
    }

    inner class PersProgramsVH(val binding: ListCalDoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    fun removeProgramAt(position: Int): GetPlanDataForHomeUC.ProgramsForHome? {
        if (position !in programs.indices) return null
        val removed = programs.removeAt(position)
        // Only the removed row is announced. Later rows keep their old bound position, which the
        // click handler does not rely on.
        notifyItemRemoved(position)
        return removed
    }

    fun submitPrograms(newPrograms: List<GetPlanDataForHomeUC.ProgramsForHome>) {
        programs.clear()
        programs.addAll(newPrograms)
        // The whole list may differ, so every row is rebound.
        notifyDataSetChanged()
    }
}
