/*
 * Shows the plans in a RecyclerView of eight rows, where row position p shows the PlanData with id
 * p+1, so the last row (id 8) is the personal plan. Each row shows the plan's title and
 * description, a pro badge when the plan is not open, and up to four program icons loaded with
 * Glide. Tapping an open plan stores it as active and notifies PlanResult. Tapping a locked plan
 * opens MoneyActivity instead.
 */
package taltelin.breathing.prana.meditate.classes.plans

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide

import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.ListPlanItemBinding
import taltelin.breathing.prana.meditate.db.MPrograms

class PlansAdapter(private val context: Activity, val planResult: PlanResult) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Called after a tap has saved a new active plan, so the host can refresh or close.
     */
    interface PlanResult {
        fun result()
    }

    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding= ListPlanItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PlanVH(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vh = holder as PlanVH
        // Positions start at 0 and plan ids start at 1, hence the +1.
        val planData = PlanData(context,position+1)
        // One listener is shared by the row, its scroll area and its icons, so a tap anywhere
        // behaves the same. Openness is checked at tap time, not at bind time.
        val c = View.OnClickListener {
            if(planData.icPlanOpened()){
                planData.setActive()
                planResult.result()
            }else MoneyActivity.start(context,1)
        }
        vh.binding.root.setOnClickListener(c)
        vh.binding.lpiPlansScroll.setOnClickListener(c)

        // Position 7 maps to plan id 8, which PlanData treats as custom, so this row shows a
        // single personal-plan picture instead of program icons.
        if(position == 7){//special personal plan
            vh.binding.lpiText.text = planData.planDescr
            vh.binding.lpiTitle.text = planData.planName
            vh.binding.lpiPro.visibility = if(planData.icPlanOpened()) View.GONE else View.VISIBLE
            val planStuff = listOf(vh.binding.lpiPlan1,vh.binding.lpiPlan2,vh.binding.lpiPlan3,vh.binding.lpiPlan4)
            // All four icon views are hidden first because a recycled holder may still show icons
            // from an earlier bind.
            planStuff.forEach {
                it.visibility = View.GONE
            }
            vh.binding.lpiPlan1.visibility = View.VISIBLE
            Glide.with(vh.binding.lpiPlan1).load(R.drawable.plan_personal)
                .into(vh.binding.lpiPlan1)
            planStuff.forEach { it.setOnClickListener(c) }
        }else {
            vh.binding.lpiText.text = planData.planDescr
            vh.binding.lpiTitle.text = planData.planName
            vh.binding.lpiPro.visibility = if(planData.icPlanOpened()) View.GONE else View.VISIBLE
            val list = planData.planProgramsList
            val planStuff = listOf(vh.binding.lpiPlan1,vh.binding.lpiPlan2,vh.binding.lpiPlan3,vh.binding.lpiPlan4)
            planStuff.forEach {
                it.visibility = View.GONE
            }
            // Built-in plans list three or four programs, so the index never passes the four icon
            // views, and any slot beyond the list stays hidden.
            list.forEachIndexed { index, i ->
                planStuff[index].visibility = View.VISIBLE
                Glide.with(planStuff[index]).load(MPrograms.getIcon(context, i))
                    .into(planStuff[index])
            }
            planStuff.forEach { it.setOnClickListener(c) }
        }

    }

    override fun getItemCount(): Int {
        // Seven built-in plans plus the personal one; this count must match the position-to-id
        // mapping in onBindViewHolder.
        return 8
    }

    /**
     * stores and recycles view as they are scrolled off screen
     */
    inner class PlanVH(val binding: ListPlanItemBinding) : ViewHolder(binding.root)

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

}
