/*
 * Feeds a looping carousel of workouts. It reports Int.MAX_VALUE items and maps each position onto
 * the workout list with a modulo, so the list appears endless. Every bind and every recycle resets
 * the item view to a resting state of 0.8 scale with no offset or elevation. Colour, name,
 * description and icon come from MPrograms. A locked workout shows a lock, and an unlocked one
 * shows its length rounded down to whole minutes. Clicks report raw positions, which callers turn
 * into workouts through getData.
 */
package taltelin.breathing.prana.meditate.ui.home

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import taltelin.breathing.prana.meditate.classes.money.IsNewUserUseCase
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.databinding.HomeProgramsItemBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.allprograms.AllProgramsListAdapter

/**
 * images maps a workout id to another icon key, and workouts missing from the map use their own
 * id. filterData is passed straight to MParameters.getHomeWorkoutsList.
 */
class HomeTrainingListAdapter constructor(private val context: Activity, private val images: Map<Int, Int>, filterData: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    private val workouts: List<Int>
    private val hasPro : Boolean
    private val isLockedForUserMore : Boolean

    /**
     * Wraps a raw carousel position into the list: with 5 workouts, position 12 maps to index 2.
     * The list must not be empty, because a modulo by zero throws ArithmeticException.
     */
    fun getActualPostion(position: Int): Int {
        return position % workouts.size
    }

    /**
     * Turns a raw position, such as one received by a click listener, into the workout id at that
     * slot.
     */
    fun getData(position: Int) = workouts[getActualPostion(position)]

    override fun getItemCount(): Int {
        // The huge count makes scrolling practically endless, while binding folds positions back
        // onto the real list.
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val homeListVH = holder as HomeListVH
        val v = holder.itemView
        // Cancels any running animation and restores the resting transform, so a view reused
        // mid-animation does not carry its old scale or offset.
        v.animate().cancel();
        v.scaleX = 0.8f
        v.scaleY = 0.8f
        v.translationX = 0f
        v.elevation = 0f
        v.translationZ = 0f
        val workout = workouts[getActualPostion(position)]
        // Builds a rectangle with 16dp rounded corners filled with the program colour.
        // Color.parseColor throws if the returned string is not a valid colour.
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = MUtils.dpToPx(16).toFloat()
            setColor(Color.parseColor(MPrograms.getBgColor(workout)))
        }
        homeListVH.binding.homeTrainBg.background = gradientDrawable
        homeListVH.binding.homeTrainName.setText(MPrograms.getPName(context, workout))
        homeListVH.binding.homeTrainName2.setText(MPrograms.getShortDescr(context, workout))
        homeListVH.binding.homeTrainStart.setTextColor(Color.parseColor(MPrograms.getBgColor(workout)))
        Glide.with(homeListVH.binding.homeTrainIcon).load(MPrograms.getIcon(context, images[workout]?:workout)).into(homeListVH.binding.homeTrainIcon)
        // The locked state depends on the workout, pro status and the new-user flag. Locked rows
        // swap the duration for a lock marker.
        if (MPrograms.isLocked(workout, hasPro, isLockedForUserMore)) {
            homeListVH.binding.homeTrainLocked.visibility = View.VISIBLE
            homeListVH.binding.homeTrainTime.visibility = View.GONE
        } else {
            homeListVH.binding.homeTrainLocked.visibility = View.GONE
            homeListVH.binding.homeTrainTime.visibility = View.VISIBLE
            val length = AllProgramsListAdapter.getProgramLength(workout)
            // Integer division drops leftover seconds, so a length of 150 becomes 2 × 60 = 120.
            val s = length / 60 * 60
            homeListVH.binding.homeTrainTime.text = MUtils.getTimeWriteNamed(context, s)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the root's XML layout params are not applied and
        // RecyclerView supplies its defaults.
        val v = HomeProgramsItemBinding.inflate(LayoutInflater.from(context))
        return HomeListVH(v)
    }

    /**
     * Applies the same reset as binding, so pooled views hold no leftover transform or running
     * animation.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val v = holder.itemView
        v.animate().cancel();
        v.scaleX = 0.8f
        v.scaleY = 0.8f
        v.translationX = 0f
        v.elevation = 0f
        v.translationZ = 0f

        super.onViewRecycled(holder)
    }

    inner class HomeListVH(val binding: HomeProgramsItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View) {
            val clickedPos = bindingAdapterPosition
            // Ignores clicks while the holder has no adapter position, for example during removal.
            // Otherwise it reports the raw, unwrapped position.
            if (clickedPos != RecyclerView.NO_POSITION) if (mClickListener != null) mClickListener!!.onItemClick(v, clickedPos)

        }

        init {
            itemView.setOnClickListener(this)
        }
    }



    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Workouts, pro status and new-user status are loaded once. Every later bind uses these
     * snapshots.
     */
    init {
        workouts = MParameters.getHomeWorkoutsList(context, filterData)
        hasPro = Money.isProEnabled(context)
        isLockedForUserMore = IsNewUserUseCase(context).isNewUser()
    }
}
