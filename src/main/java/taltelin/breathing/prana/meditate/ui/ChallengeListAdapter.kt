/*
 * Shows one row per challenge in a RecyclerView, taking the row count and each row's state from
 * the status list of the MChallenge passed in. Each bind sets the row's label from its position,
 * and its icon, tint, caption and progress bar from its status. When the row equals selectedItem,
 * the bind then swaps in the longer description and possibly a Start button. Row taps go through
 * VH to an optional ItemClickListener set by setClickListener. The Start button calls
 * mChallenge.setActiveChall and then the Resultant callback r, so the adapter works directly on
 * the MChallenge it was given.
 */
package taltelin.breathing.prana.meditate.ui

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.ChallengeActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.databinding.ChalListBinding

class ChallengeListAdapter(
    private val context: Activity,
    private val mChallenge: MChallenge,
    val r: ChallengeActivity.Resultant
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    /**
     * Starts from mChallenge.selectedItem and is a plain public field, so a new value only shows
     * on rows that are bound again afterwards.
     */
    var selectedItem: Int = mChallenge.selectedItem

    override fun getItemCount(): Int {
        // One row per status entry, so an empty status list gives an empty list.
        return mChallenge.status.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        // Positions 0 to 4 map to fixed labels and every position from 5 up falls into else,
        // formatted with 90; for example, position 3 formats chalType1 with 30.
        holder.binding.chName.text = when (position) {
            0 -> context.getString(R.string.chalType0)
            1 -> String.format(context.getString(R.string.chalType1), 7)//challenge week
            2 -> String.format(context.getString(R.string.chalType1), 14)//challenge 2 weeks
            3 -> String.format(context.getString(R.string.chalType1), 30)//challenge month
            4 -> String.format(context.getString(R.string.chalType1), 60)//challenge 2 months
            else -> String.format(context.getString(R.string.chalType1), 90)//3 month
        }
        // Each of the four status branches sets icon, tint, caption and progress visibility, so a
        // recycled holder keeps nothing from its previous row.
        when (mChallenge.status[position]) {
            MChallenge.ChallengeStatus.LOCKED -> {
                holder.binding.chTitle.text = context.getString(R.string.locked)
                holder.binding.chIcon.setImageResource(R.drawable.ic_lock16)
                holder.binding.chProgress.visibility = View.INVISIBLE
                holder.binding.chIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBg2
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
            MChallenge.ChallengeStatus.ACTIVE -> {
                holder.binding.chTitle.text = context.getString(R.string.challActive)
                holder.binding.chIcon.setImageResource(R.drawable.ic_active)
                holder.binding.chProgress.visibility = View.VISIBLE
                // ACTIVE rows show the live progress from mChallenge, while COMPLETED rows below
                // always show a full bar of 100.
                holder.binding.chProgress.progress = mChallenge.progress
                holder.binding.chIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
            MChallenge.ChallengeStatus.NOT_COMPLETED -> {
                holder.binding.chTitle.text = context.getString(R.string.challSelect)
                holder.binding.chIcon.setImageResource(R.drawable.ic_chal)
                holder.binding.chProgress.visibility = View.INVISIBLE
                holder.binding.chIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBg2
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
            MChallenge.ChallengeStatus.COMPLETED -> {
                holder.binding.chTitle.text = context.getString(R.string.completed)
                holder.binding.chIcon.setImageResource(R.drawable.ic_check)
                holder.binding.chProgress.visibility = View.VISIBLE
                holder.binding.chProgress.progress = 100
                holder.binding.chIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
        }
        // Bold is reset on every bind because the selected branch below switches the name to
        // normal, and a reused holder would otherwise keep that.
        holder.binding.chName.setTypeface(null, Typeface.BOLD)
        // For the selected row the progress bar is removed whatever its status set above, and the
        // name becomes the description text using the same position-to-number mapping.
        if (selectedItem == position) {
            holder.binding.chProgress.visibility = View.GONE
            holder.binding.chName.setTypeface(null, Typeface.NORMAL)
            holder.binding.chName.text = when (position) {
                0 -> context.getString(R.string.chalType0Descr)
                1 -> String.format(context.getString(R.string.chalType1Descr), 7)//challenge week
                2 -> String.format(
                    context.getString(R.string.chalType1Descr),
                    14
                )//challenge 2 weeks
                3 -> String.format(context.getString(R.string.chalType1Descr), 30)//challenge month
                4 -> String.format(
                    context.getString(R.string.chalType1Descr),
                    60
                )//challenge 2 months
                else -> String.format(context.getString(R.string.chalType1Descr), 90)//3 month
            }
            // Only a selected NOT_COMPLETED row gets a Start button; the listener captures this
            // bind's position, so it stays tied to that index until the row is bound again.
            if (mChallenge.status[position] == MChallenge.ChallengeStatus.NOT_COMPLETED) {

                holder.binding.chStart.visibility = View.VISIBLE
                holder.binding.chStart.setOnClickListener {
                    mChallenge.setActiveChall(position)
                    r.result()
                }
            } else {
                holder.binding.chStart.visibility = View.GONE
            }
        } else {
            // Hidden on unselected rows too, since their holders may be reused from a selected row
            // that showed the button.
            holder.binding.chStart.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(ChalListBinding.inflate(LayoutInflater.from(context)))
    }

    inner class VH(val binding: ChalListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Forwards the tap only when a listener is set; bindingAdapterPosition is passed as is, so
         * the listener may receive RecyclerView.NO_POSITION for a holder that is no longer bound.
         */
        override fun onClick(v: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(
                v,
                bindingAdapterPosition
            )
        }
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
