/*
 * Lists question-and-answer pairs from string-array resources, choosing the FAQ or the pro set by
 * mode, with one extra feedback row after the last question. Questions bind as collapsible rows
 * whose open state is kept by position in the expanded set, so it survives holder reuse. The final
 * row wires three feedback controls to DialogReview or a toast. getItemViewType decides the row
 * kind, and both onCreateViewHolder and onBindViewHolder follow it.
 */
package taltelin.breathing.prana.meditate.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.DialogReview

class FaqListAdapter(
    private val context: Activity,
    mode: Int//0-faq; 1-pro faq
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * mode 0 picks the FAQ arrays and any other value picks the pro arrays; texts is indexed by
     * title position, so its array must hold at least as many entries as titles.
     */
    private val titles: Array<String> = context.resources.getStringArray(
            when (mode) {
                0 -> R.array.faqTitle
                else -> R.array.proQuestionTitles
            }
         )

    private val texts: Array<String> = context.resources.getStringArray(
        when (mode) {
            0 -> R.array.faqText
            else -> R.array.proQuestionTexts
        }
    )

    private val expanded = mutableSetOf<Int>()

    override fun getItemCount(): Int {
        // For example, 5 titles give 6 rows: positions 0 to 4 are questions and position 5 is the
        // feedback row.
        return titles.size + 1// + feedback
    }
    override fun getItemViewType(position: Int): Int {
        return if (position < titles.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                holder as HMain
                holder.flTitle.text = titles[position]
                holder.flText.text = texts[position]
                // Expansion is stored per position, and the arrow follows the restored visibility.
                holder.flText.visibility = if (position in expanded) View.VISIBLE else View.GONE
                if (holder.flText.visibility == View.GONE) {
                    holder.flMore.setImageResource(R.drawable.ic_next)
                } else {
                    holder.flMore.setImageResource(R.drawable.ic_arrow_up)
                }
                holder.flParent.setOnClickListener {

                    // An empty answer turns the row into a link: tapping opens a fixed
                    // subscriptions page through MUtils.openUrl instead of expanding.
                    if (texts[position] == "") {
                        MUtils.openUrl(context, "https://play.google.com/store/account/subscriptions")
                    } else {
                        // Toggles by the current visibility and keeps expanded in step, so the
                        // state restored on the next bind matches what the user left.
                        if (holder.flText.visibility == View.GONE) {
                            holder.flText.visibility = View.VISIBLE
                            expanded.add(position)
                            holder.flMore.setImageResource(R.drawable.ic_arrow_up)
                        } else {
                            holder.flText.visibility = View.GONE
                            expanded.remove(position)
                            holder.flMore.setImageResource(R.drawable.ic_next)
                        }
                    }
                }

            }
            // The feedback row: fmoLikeNo opens DialogReview with its second argument true,
            // fmoLike only shows a toast, and fmoSend opens DialogReview with the reviewBetter
            // text.
            1->{
                holder as HMore
                holder.fmoLikeNo.setOnClickListener {
                    DialogReview(context, true, null, null, true)
                }
                holder.fmoLike.setOnClickListener {
                    MUtils.toast(context, context.getString(R.string.ivprLikeT1))
                }
                holder.fmoSend.setOnClickListener {
                    DialogReview(
                        this.context,
                        false,
                        null,
                        this.context.getString(R.string.reviewBetter)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any non-zero view type inflates the feedback layout, matching the two values
            // getItemViewType returns.
            0-> HMain(LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false))
            else-> HMore(LayoutInflater.from(context).inflate(R.layout.faq_more, parent, false))
        }

    }

    inner class HMain(view: View) : RecyclerView.ViewHolder(view) {
        var flParent: LinearLayout = view.findViewById(R.id.flParent)
        var flText: TextView = view.findViewById(R.id.flText)
        var flTitle: TextView = view.findViewById(R.id.flTitle)
        var flMore: ImageView = view.findViewById(R.id.flMore)
    }
    inner class HMore(view: View) : RecyclerView.ViewHolder(view) {
        var fmoLikeNo: ImageView = view.findViewById(R.id.fmoLikeNo)
        var fmoLike: ImageView = view.findViewById(R.id.fmoLike)
        var fmoSend: Button = view.findViewById(R.id.fmoSend)
    }
}
