/*
 * Shows a fixed five-row editor for the meditation held in an MMeditationManager: length, sounds,
 * meditation type, background and comments. Each row position is also its own view type, so
 * onCreateViewHolder picks one layout per row and onBindViewHolder casts the holder back by
 * position. The type row changes the manager directly through chips and dialogs, then calls
 * notifyItemChanged(2) to rebind itself. The other four rows pass taps to the ItemClickListener
 * given through setClickListener, along with the row position.
 */
package taltelin.breathing.prana.meditate.ui.ame

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManager
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.cycle.DialogRepeat
import taltelin.breathing.prana.meditate.ui.dialogs.DialogTimePicker

/**
 * Keeps no row data of its own: every bind reads mTrainingManager, so a change made elsewhere to
 * that manager shows only after the caller notifies this adapter.
 */
class MeditationEditListAdapter internal constructor(
    private val context: Activity,
    val mTrainingManager: MMeditationManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setClickListener is called; until then the holders skip the callback, so
     * taps on rows 0, 1, 3 and 4 do nothing.
     */
    private var mClickListener: ItemClickListener? = null

    // total number of cells
    override fun getItemCount(): Int {
        // This count must match the cases in onCreateViewHolder and onBindViewHolder; adding a row
        // means changing all three.
        return 5
    }

    /**
     * Using the position as the view type gives each of the five rows its own pool, so a holder is
     * only ever reused at its own position and the casts in onBindViewHolder hold; for example,
     * position 3 gives type 3, which gives HBG.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> return H1(
                LayoutInflater.from(context).inflate(R.layout.ate_list1, parent, false)
            )
            1 -> return H7(
                LayoutInflater.from(context).inflate(R.layout.ate_list7, parent, false)
            )
            2 -> return HCircles(
                LayoutInflater.from(context).inflate(R.layout.ame_circles, parent, false)
            )
            3 -> return HBG(
                LayoutInflater.from(context).inflate(R.layout.ate_list10, parent, false)
            )
        }
        // Any type other than 0 to 3 falls through to the comments row; with five items that is
        // only type 4.
        return H9(
            LayoutInflater.from(context).inflate(R.layout.ate_list9, parent, false)
        )
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holderOld: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts to the holder that onCreateViewHolder built for the same number, which
        // is safe only because the view type equals the position.
        when (position) {
            0 -> {
                val holder = holderOld as H1
                holder.ateTime.text = MUtils.getTimeWriteNamed(context, mTrainingManager.length)
                // The circles text of this row is always cleared.
                holder.ateCircles.text = ""
            }
            1 -> {
                val holder = holderOld as H7
                // An empty soundsSettings picks the general label; any other value picks the
                // personal one.
                holder.ateSounds.text = context.getString(
                    if (mTrainingManager.soundsSettings == "")
                        R.string.soundsSettingsGeneral else R.string.soundsSettingsPersonal
                )
            }
            2 -> {
                val holder = holderOld as HCircles
                // For a type from 0 to 3, exactly one chip ends up checked.
                holder.amecChip1.isChecked = mTrainingManager.meditationType == 0
                holder.amecChip2.isChecked = mTrainingManager.meditationType == 1
                holder.amecChip3.isChecked = mTrainingManager.meditationType == 2
                holder.amecChip4.isChecked = mTrainingManager.meditationType == 3
                // Each chip stores its type in the manager and rebinds this row, which resets the
                // chip checks and the sub-editor shown below.
                holder.amecChip1.setOnClickListener {
                    mTrainingManager.meditationType = 0
                    notifyItemChanged(2)
                }
                holder.amecChip2.setOnClickListener {
                    mTrainingManager.meditationType = 1
                    notifyItemChanged(2)
                }
                holder.amecChip3.setOnClickListener {
                    mTrainingManager.meditationType = 2
                    notifyItemChanged(2)
                }
                holder.amecChip4.setOnClickListener {
                    mTrainingManager.meditationType = 3
                    notifyItemChanged(2)
                }
                holder.amecComment.text = mTrainingManager.meditationDescription
                // Each case shows at most one of the three sub-editors and hides the rest; type 0
                // shows none.
                when (mTrainingManager.meditationType) {
                    0 -> {
                        holder.amecType1L.visibility = View.GONE
                        holder.amecType2L.visibility = View.GONE
                        holder.amecType3.visibility = View.GONE
                    }
                    1 -> {
                        holder.amecType1L.visibility = View.VISIBLE
                        holder.amecType2L.visibility = View.GONE
                        holder.amecType3.visibility = View.GONE

                        holder.amecType1.text = mTrainingManager.typeCircles.toString()
                        // Opens DialogRepeat with the current circle count, -1 and the row title;
                        // the update callback stores the new count and rebinds the row so
                        // amecType1 shows it.
                        holder.amecType1L.setOnClickListener {
                            DialogRepeat(context,
                                mTrainingManager.typeCircles,
                                -1,
                                object : DialogRepeat.UpdateDialogRepeat {
                                    override fun update(repeat: Int) {
                                        mTrainingManager.typeCircles = repeat
                                        notifyItemChanged(2)
                                    }
                                }, context.getString(R.string.amecType1L))
                        }
                    }
                    2 -> {
                        holder.amecType1L.visibility = View.GONE
                        holder.amecType2L.visibility = View.VISIBLE
                        holder.amecType3.visibility = View.GONE
                        // The interval is stored as a whole number and shown formatted by MUtils.
                        holder.amecType2.text = MUtils.getTimeWriteNamed(context, mTrainingManager.typeIntervals)
                        holder.amecType2L.setOnClickListener {
                            // The picker runs in SEC mode on a Float; the result is cut by toInt,
                            // so 45.9 is stored as 45.
                            DialogTimePicker(context,
                                context.getString(R.string.amecType2L),
                                mTrainingManager.meditationDescription,
                                DialogTimePicker.Mode.SEC,
                                mTrainingManager.typeIntervals.toFloat(),
                                false,
                                object : DialogTimePicker.UpdateDialogTimePicker{
                                    override fun update(value: Float) {
                                        mTrainingManager.typeIntervals = value.toInt()
                                        notifyItemChanged(2)
                                    }
                                })
                        }}
                    3 -> {
                        holder.amecType1L.visibility = View.GONE
                        holder.amecType2L.visibility = View.GONE
                        holder.amecType3.visibility = View.VISIBLE
                        // A new inner adapter is built on every bind, over the manager's own
                        // typePersonalIntervals list, so a rebind shows any entry added or changed
                        // since.
                        val adapter = Type3ListAdapter(context, mTrainingManager.typePersonalIntervals)
                        adapter.setClickListener(object : Type3ListAdapter.ItemClickListener {
                            override fun onItemClick(view: View, position2: Int) {
                                // An item whose data is -1 opens the add dialog, and any other
                                // item opens the edit dialog for that value.
                                if (adapter.getData(position2) == -1){
                                    //add new
                                    DialogTimePicker(context, context.getString(R.string.typePersonalIntervalsNew), "",
                                        DialogTimePicker.Mode.SEC, 30.0f, false, object : DialogTimePicker.UpdateDialogTimePicker{
                                            override fun update(value: Float) {
                                                // A new interval starts from 30 seconds in the
                                                // picker and is added to the end of the manager's
                                                // list; notifyItemChanged(2) then rebuilds the inner
                                                // adapter so it appears.
                                                mTrainingManager.typePersonalIntervals.add(value.toInt())
                                                notifyItemChanged(2)
                                            }

                                        })
                                }else{
                                    //edit
                                    DialogTimePicker(context, context.getString(R.string.typePersonalIntervalsEdit), "",
                                        DialogTimePicker.Mode.SEC, adapter.getData(position2).toFloat(), false, object : DialogTimePicker.UpdateDialogTimePicker{
                                            override fun update(value: Float) {
                                                // Replaces the value in place, which requires
                                                // position2 to index the same list that the inner
                                                // adapter reads.
                                                mTrainingManager.typePersonalIntervals[position2] = value.toInt()
                                                notifyItemChanged(2)
                                            }

                                        })
                                }
                            }

                        })
                        holder.amecType3.adapter = adapter
                    }
                }
            }
            3 -> {
                val hbg = holderOld as HBG
                // Both the name and the icon are looked up from the same imageId; Glide loads the
                // icon into ate10Icon with a circular crop.
                hbg.ate10Name.text = MPrograms.getBackgroundName(context, mTrainingManager.imageId)
                Glide.with(context).load(MPrograms.getIcon(context, mTrainingManager.imageId)).circleCrop().into(hbg.ate10Icon)
            }
            4 -> {
                val holder = holderOld as H9
                // Shows the hint string when no comments are stored, so the row is never blank.
                holder.ateComments.text = if(mTrainingManager.comments == "") context.getString(R.string.ateCommentsHint) else mTrainingManager.comments
            }
        }
    }

    // stores and recycles views as they are scrolled off screen
    inner class H1 internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Holder for the length row; its view ids come from ate_list1.
         */
        var ateTime: TextView = itemView.findViewById(R.id.ateTime)
        var ateCircles: TextView = itemView.findViewById(R.id.ateCircles)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * bindingAdapterPosition is read at tap time, so it gives this holder's current row (0
         * here) rather than a value saved when the holder was created.
         */
        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, bindingAdapterPosition)
        }
    }

    /**
     * Holder for the sounds row (position 1); a tap on the whole row is passed to mClickListener.
     */
    inner class H7 internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var ateSounds: TextView = itemView.findViewById(R.id.ateSounds)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, bindingAdapterPosition)
        }
    }

    /**
     * Holder for the comments row (position 4), built from ate_list9.
     */
    inner class H9 internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var ateComments: TextView = itemView.findViewById(R.id.ateComments)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, bindingAdapterPosition)
        }
    }

    /**
     * Holder for the background row (position 3): a name and a round icon, with the whole row
     * clickable.
     */
    inner class HBG internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var ate10Name: TextView = itemView.findViewById(R.id.ate10Name)
        var ate10Icon: ImageView = itemView.findViewById(R.id.ate10Icon)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, bindingAdapterPosition)
        }
    }

    /**
     * Unlike the other holders, this one sets no row click listener, so taps on the type row never
     * reach mClickListener; its chips and sub-editors handle their own taps in onBindViewHolder.
     */
    inner class HCircles internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView){
        var amecChip1: Chip = itemView.findViewById(R.id.amecChip1)
        var amecChip2: Chip = itemView.findViewById(R.id.amecChip2)
        var amecChip3: Chip = itemView.findViewById(R.id.amecChip3)
        var amecChip4: Chip = itemView.findViewById(R.id.amecChip4)

        var amecComment: TextView = itemView.findViewById(R.id.amecComment)

        /**
         * amecType1L and amecType2L are the tappable containers that open the dialogs, while
         * amecType1 and amecType2 only show the current values.
         */
        var amecType1L: LinearLayout = itemView.findViewById(R.id.amecType1L)
        var amecType1: TextView = itemView.findViewById(R.id.amecType1)
        var amecType2L: LinearLayout = itemView.findViewById(R.id.amecType2L)
        var amecType2: TextView = itemView.findViewById(R.id.amecType2)
        /**
         * Nested list for personal intervals; its adapter is replaced on each bind of row 2.
         */
        var amecType3: RecyclerView = itemView.findViewById(R.id.amecType3)
    }

    /**
     * Passing null clears the listener, and row taps are then ignored.
     */
    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.mClickListener = itemClickListener
    }

    /**
     * position is the row index from 0 to 4 as given by bindingAdapterPosition; row 2 never
     * reports through it.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
