/*
 * Feeds a RecyclerView with the user's personal programs, followed by two fixed tiles for creating
 * a new training and a new meditation. The row at each position picks the view type, the view type
 * picks the holder, and binding casts the holder and the list entry to match. Each holder forwards
 * its clicks, with its adapter position, to one optional ItemClickListener. The listener can call
 * getData to tell a program row from a creation tile. Each tile shows a lock when the user lacks
 * pro and already has three or more programs of that kind.
 */
package taltelin.breathing.prana.meditate.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils

class HomePersonalProgramListAdapter(
    private val context: Activity,
    private val listOfPrograms: MTrainingManager.HomePersonalProgramListAdapterHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction, so a later change in pro status shows only after a new adapter is
     * made.
     */
    private val hasPro = Money.isProEnabled(context)
    private var mClickListener: ItemClickListener? = null
    fun getData(position: Int): HomePersonalProgram? {
        // Only program rows map to a list entry, and the two creation tiles return null.
        if (getItemViewType(position) == 0) return listOfPrograms.list[position] as HomePersonalProgram
        return null
    }

    override fun getItemCount(): Int {
        // The two extra rows are the creation tiles after the programs.
        return listOfPrograms.list.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // With 4 programs, positions 0–3 are type 0, position 4 is type 1 (new training), and
        // position 5 is type 2 (new meditation).
        if (position == listOfPrograms.list.size + 1) return 2
        return if (position == listOfPrograms.list.size) 1 else 0
    }

    val isMedCreateLocked: Boolean
        get() = !hasPro && listOfPrograms.medCount >= 3

    val isTrainCreateLocked: Boolean
        get() = !hasPro && listOfPrograms.trainCount >= 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val h = holder as VH
                val hh =
                    listOfPrograms.list[position] as HomePersonalProgram
                h.h1tT2.text = hh.name
                // Mode 1 gets the meditation label, and every other mode leaves the label empty.
                h.h1tT1.text = if (hh.mode == 1) context.getString(R.string.meditation) else ""
                Glide.with(context)
                    .load(MPrograms.getIcon(context, hh.imageId))
                    .into(h.h1tptImg)
                // The program length is turned into readable time text by MUtils.
                h.h1tTime.text = MUtils.getTimeWriteNamed(context, hh.length)
            }

            1 -> {
                val hn = holder as VHNew
                hn.h1tnLock.visibility = if (isTrainCreateLocked) View.VISIBLE else View.GONE
            }

            2 -> {
                val hm = holder as VHNewMed
                hm.h1mnLock.visibility = if (isMedCreateLocked) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 or 2 falls to the program-row layout, which matches type 0 in
        // onBindViewHolder.
        when (viewType) {
            1 -> return VHNew(
                LayoutInflater.from(context)
                    .inflate(R.layout.home1_train_new, parent, false)
            )

            2 -> return VHNewMed(
                LayoutInflater.from(context).inflate(R.layout.home1_med_new, parent, false)
            )

            else -> return VH(
                LayoutInflater.from(context).inflate(R.layout.home1_train_personal, parent, false)
            )
        }
    }

    // stores and recycles views as they are scrolled off screen
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var h1tT2: TextView
        var h1tT1: TextView
        var h1tTime: TextView
        var h1tptImg: ImageView

        init {
            h1tT2 = itemView.findViewById(R.id.h1tptT2)
            h1tT1 = itemView.findViewById(R.id.h1tptT1)
            h1tTime = itemView.findViewById(R.id.h1tptTime)
            h1tptImg = itemView.findViewById(R.id.h1tptImg)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // With no listener set, clicks are dropped, and bindingAdapterPosition gives the row's
            // current position in this adapter.
            if (mClickListener != null) mClickListener!!.onItemClick(
                v,
                bindingAdapterPosition
            )
        }
    }

    inner class VHNew(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var h1tnLock: ImageView

        init {
            h1tnLock = itemView.findViewById(R.id.h1tnLock)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(
                v,
                bindingAdapterPosition
            )
        }
    }

    inner class VHNewMed(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var h1mnLock: ImageView

        init {
            h1mnLock = itemView.findViewById(R.id.h1mnLock)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(
                v,
                bindingAdapterPosition
            )
        }
    }

    class HomePersonalProgram(
        val id: Int,
        val mode: Int,
        val name: String,
        val length: Int,
        val imageId: Int
    )

    /**
     * Passing null detaches the listener, after which all three holder types ignore clicks.
     */
    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.mClickListener = itemClickListener
    }


    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

}
