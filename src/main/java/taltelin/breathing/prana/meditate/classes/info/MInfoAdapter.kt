/*
 * Feeds a RecyclerView with the pages of one MInfo: indices below mInfo.size are content pages
 * whose layout alternates by parity, and one extra feedback page sits at index mInfo.size.
 * getItemViewType, onCreateViewHolder and onBindViewHolder share the codes 0, 1 and 2, so the
 * three must stay in step. Content pages read texts, titles, colors, icons and bgs at the same
 * position. Touches go to the listener unless the info is locked, where a tap opens MoneyActivity
 * instead.
 */
package taltelin.breathing.prana.meditate.classes.info

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.DialogReview

/**
 * mContext must be an Activity because it is handed to DialogReview and MoneyActivity.start, not
 * only used for inflation.
 */
class MInfoAdapter(private val mContext: Activity, private val mInfo: MInfo, val listener: OnTouchListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The host receives every touch on an unlocked content page or on the feedback page; each
     * handler returns true, so the event counts as consumed.
     */
    interface OnTouchListener {
        fun listen(evemt: MotionEvent)
    }

    // icon padding in dp, depending on the info screen and page
    private fun getPadding(position: Int): Int {
        // Values are dp and are turned into pixels at bind time. Example: infoId 2 at position 1
        // gives 16 dp, while infoId 1 or any unlisted id gives 0.
        return when (mInfo.infoId) {
            0 -> 40
            2 -> when (position) {
                0 -> 32
                1, 2 -> 16
                else -> 40
            }
            3 -> 40
            4 ->  12
            5 -> 40
            6 -> 40
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        val lastTypeFeedback = 1
        // Example: mInfo.size 4 gives 5 items, with content at indices 0 to 3 and feedback at 4.
        return mInfo.size+lastTypeFeedback
    }

    override fun getItemViewType(position: Int): Int {
        val typeFeedBack = 2
        val typeBottom = 1
        return when {
            // The feedback test must come first so that index mInfo.size gets code 2 even when it
            // is odd. Example with size 3: 0 gives 0, 1 gives 1, 2 gives 0, 3 gives 2.
            position == mInfo.size -> typeFeedBack
            position % 2 == 1 -> typeBottom
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mView = holder.itemView
        when {
            getItemViewType(position)==2 -> {
                // This cast holds only because onCreateViewHolder built a FeedbackVH for code 2.
                holder as FeedbackVH
                holder.ivprLikeNo.setOnClickListener {
                    // Only the no-like icon and the send button open DialogReview, with different
                    // arguments; the like icon just swaps the label text.
                    DialogReview(mContext, true, null, isFromInfo = true)
                }
                holder.ivprLike.setOnClickListener {
                    holder.ivprLikeT.text = mContext.getString(R.string.ivprLikeT1)
                }
                holder.ivprSend.setOnClickListener {
                    val reviewText = mContext.getString(R.string.reviewBetter)
                    DialogReview(mContext, false, null, reviewText)
                }
                holder.ivprParent.setOnTouchListener { _, event ->
                    listener.listen(event)
                    true
                }
                // This runs whenever the feedback page is bound, which can be more than once as
                // views are recycled or rebound.
                mInfo.setRead()
            }
            getItemViewType(position)==1 -> {
                holder as PagerBottomVH
                // The position indexes the MInfo arrays directly, so each array needs an entry for
                // every index below mInfo.size. colors and bgs hold color resource ids that
                // ContextCompat resolves.
                holder.ivpText.text = mInfo.texts[position]
                holder.ivpText.setTextColor(ContextCompat.getColor(mView.context, mInfo.colors[position]))
                holder.ivpTitle.setTextColor(ContextCompat.getColor(mView.context, mInfo.colors[position]))

                holder.ivpTitle.text = mInfo.titles[position]
                // The same pixel padding goes on all four sides, so a larger value shrinks the
                // icon area evenly.
                MUtils.pxFromDp(mView.context, getPadding(position).toFloat()).let {
                    holder.ivpIcon.setPadding(it, it, it, it)
                }
                Glide.with(mView.context).load(mInfo.icons[position]).into(holder.ivpIcon)
                holder.ivpParent.setBackgroundColor(ContextCompat.getColor(mView.context, mInfo.bgs[position]))
                if (!mInfo.isLocked){
                    holder.ivpParent.setOnTouchListener { _, event ->
                        listener.listen(event)
                        true
                    }
                } else {
                    holder.ivpParent.setOnClickListener {
                        MoneyActivity.start(mContext, 0)
                    }
                }
            }
            else-> {
                // This branch repeats the odd-page binding with the other layout's views, so
                // changes to either branch must be copied to the other.
                holder as PagerVH
                holder.ivpText.text = mInfo.texts[position]
                holder.ivpTitle.text = mInfo.titles[position]
                holder.ivpText.setTextColor(ContextCompat.getColor(mView.context, mInfo.colors[position]))
                holder.ivpTitle.setTextColor(ContextCompat.getColor(mView.context, mInfo.colors[position]))

                MUtils.pxFromDp(mView.context, getPadding(position).toFloat()).let {
                    holder.ivpIcon.setPadding(it, it, it, it)
                }
                Glide.with(mView.context).load(mInfo.icons[position]).into(holder.ivpIcon)
                holder.ivpParent.setBackgroundColor(ContextCompat.getColor(mView.context, mInfo.bgs[position]))
                if (!mInfo.isLocked){
                    holder.ivpParent.setOnTouchListener { _, event ->
                        listener.listen(event)
                        true
                    }
                } else {
                    holder.ivpParent.setOnClickListener {
                        MoneyActivity.start(mContext, 0)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These cases must match the codes that getItemViewType returns.
        when (viewType){
            2->{
                val mView = LayoutInflater.from(mContext).inflate(R.layout.info_vp_revieww, parent, false)
                return FeedbackVH(mView)

            }
            1->{
                val mView = LayoutInflater.from(mContext).inflate(R.layout.info_vp_bottom, parent, false)
                return PagerBottomVH(mView)
            }
            //else 0
            else -> {
                val mView = LayoutInflater.from(mContext).inflate(R.layout.info_vp, parent, false)
                return PagerVH(mView)
            }
        }

    }

    class FeedbackVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivprParent: ConstraintLayout = itemView.findViewById(R.id.ivprParent)
        var ivprLikeNo: ImageView = itemView.findViewById(R.id.ivprLikeNo)
        var ivprLike: ImageView = itemView.findViewById(R.id.ivprLike)
        var ivprLikeT: TextView = itemView.findViewById(R.id.ivprLikeT)
        var ivprSend: Button = itemView.findViewById(R.id.ivprSend)
    }
    /**
     * The fields share names with PagerVH while pointing at ivpb ids, which keeps the two bind
     * branches textually alike.
     */
    class PagerBottomVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivpText: TextView = itemView.findViewById(R.id.ivpbText)
        var ivpTitle: TextView = itemView.findViewById(R.id.ivpbTitle)
        var ivpIcon: ImageView = itemView.findViewById(R.id.ivpbIcon)
        var ivpParent: ConstraintLayout = itemView.findViewById(R.id.ivpbParent)
    }
    class PagerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivpText: TextView = itemView.findViewById(R.id.ivpText)
        var ivpTitle: TextView = itemView.findViewById(R.id.ivpTitle)
        var ivpIcon: ImageView = itemView.findViewById(R.id.ivpIcon)
        var ivpParent: ConstraintLayout = itemView.findViewById(R.id.ivpParent)
    }

}
