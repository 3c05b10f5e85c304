/*
 * Feeds a RecyclerView with one row for each cycle in the MCycleManager's circles list, followed
 * by one footer row for adding a cycle. Cycle rows show a cycle's phase times and open edit
 * dialogs. The footer's add button is hidden when the adapter is not editable; for users without
 * pro who already have three cycles, it shows a lock and opens MoneyActivity. A long press starts
 * a drag through the ItemTouchHelper given to setTouchHelper, and the helper reports moves back
 * through onViewMoved, which reorders circles in place.
 */
package taltelin.breathing.prana.meditate.ui.cycle

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.Enums
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MCycleManager
import taltelin.breathing.prana.meditate.helpers.MUtils

class CycleListAdapter2(private val context: Activity, val mCycleManager: MCycleManager, private val isEditable : Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SwipeAndDragHelper.ActionCompletionContract {
    /**
     * Read once at construction, so buying pro while this adapter exists does not unlock creation
     * until a new adapter is built.
     */
    private val hasPro: Boolean = Money.isProEnabled(context)
    private var mClickListener: ItemClickListener? = null
    private var touchHelper : ItemTouchHelper? = null

    // The last row is the "add cycle" footer.
    override fun getItemCount(): Int = mCycleManager.circles.size + 1

    /**
     * The last position is always the footer: with two cycles itemCount is 3, positions 0 and 1
     * get type 0 and position 2 gets type 1, a split that onCreateViewHolder and onBindViewHolder
     * both rely on.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position < itemCount - 1 ){
            0
        }else{
            1
        }
    }

    fun isEditable(): Boolean {
        return isEditable
    }

    /**
     * Locks only in editable mode for users without pro: with three cycles creation is locked,
     * with two it is not.
     */
    fun isLockedCreation(): Boolean {
        return isEditable && !hasPro && mCycleManager.circles.size >= 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(position < itemCount - 1) {
            val vh = holder as VH
            vh.lciTitle.text =   context.getString(R.string.cycleOnly) + " " + (position + 1)
            // A repeat of 1 shows the total time alone; otherwise the text is the repeat count
            // times the single-repetition time, for example "3 x " followed by timeOnly.
            if(mCycleManager.circles[position].repeat == 1) {
                vh.lciLength.text =   MUtils.getFloatValue(mCycleManager.circles[position].time) + " "  + context.getString(R.string.secAverage)
            }else{
                vh.lciLength.text =   mCycleManager.circles[position].repeat.toString() + " x " +  MUtils.getFloatValue(mCycleManager.circles[position].timeOnly) + " " +  context.getString(R.string.secAverage)
            }
            // Indexes 0 to 3 of breatheTime fill the inhale, first delay, exhale and second delay
            // views, and " (!)" marks each phase whose breatheProportionsFixed flag is set.
            vh.lciInhale.text =   MUtils.getFloatValue(mCycleManager.circles[position].breatheTime[0].toFloat()) + if (mCycleManager.circles[position].breatheProportionsFixed[0]) " (!)" else ""
            vh.lciDelay1.text =   MUtils.getFloatValue(mCycleManager.circles[position].breatheTime[1].toFloat()) + if (mCycleManager.circles[position].breatheProportionsFixed[1]) " (!)" else ""
            vh.lciExhale.text =   MUtils.getFloatValue(mCycleManager.circles[position].breatheTime[2].toFloat()) + if (mCycleManager.circles[position].breatheProportionsFixed[2]) " (!)" else ""
            vh.lciDelay2.text =   MUtils.getFloatValue(mCycleManager.circles[position].breatheTime[3].toFloat()) + if (mCycleManager.circles[position].breatheProportionsFixed[3]) " (!)" else ""
            if (mCycleManager.circles[position].breatheType == 0) {
                vh.lciBType.visibility =   View.GONE
            } else {
                vh.lciBType.visibility =   View.VISIBLE
                vh.lciBType.text =   Enums.getBreatheTypeName(context,mCycleManager.circles[position].breatheType)
            }

            // Does nothing when not editable; when the proportions dialog reports back, the circle
            // recomputes its times from the proportions before the row is rebound.
            val listener = View.OnClickListener {
              if(isEditable) {
                  DialogCycleProportions(context, mCycleManager.circles[position], object : DialogCycleProportions.UpdateDialogCycleProportions {
                      override fun update(proportions: String) {
                          mCycleManager.circles[position].updateTimeInProportions()
                          notifyItemChanged(position)
                      }

                  })
              }
            }
            // Opens even when not editable, passing the flag on to the dialog along with the
            // 1-based cycle number used in the title.
            vh.lcMore.setOnClickListener {
                DialogCycleEdit(context, mCycleManager.circles[position],  position + 1, object : DialogCycleEdit.UpdateDialogCycleEdit{
                    override fun update() {
                        notifyItemChanged(position)
                    }

                }, isEditable)
            }

            vh.lcParent.setOnClickListener(listener)
            vh.lciProgress.setBDataL(mCycleManager.circles[position].breatheTime, Enums.getBreatheWayIconWithNull(mCycleManager.circles[position].breatheWay[0]), Enums.getBreatheWayIconWithNull(mCycleManager.circles[position].breatheWay[2]))

            // Hands this holder to the touch helper to start a drag; nothing happens until
            // setTouchHelper has supplied a helper.
            vh.lcParent.setOnLongClickListener {
                touchHelper?.startDrag(holder)
                true
            }
        }else{
            val vh = holder as VHBottom
            // The icon reflects the count at bind time, while the click below checks
            // isLockedCreation again, so the count at click time decides.
            vh.lcbAddLock.visibility =   if(isLockedCreation()) View.VISIBLE else View.GONE
            vh.lcbAdd.setOnClickListener {
                if(isLockedCreation()){
                    MUtils.toast(context, context.getString(R.string.proToastUnlimitedCircles))
                    MoneyActivity.start(context, 4)
                }else {
                    mCycleManager.addCircle()
                    // A full rebind also refreshes the footer, so its lock icon matches the new
                    // cycle count.
                    notifyDataSetChanged()
                }
            }
            vh.lcbAdd.visibility = if(isEditable)  View.VISIBLE else View.GONE
            vh.lcbComment.text =   context.getString(if(isEditable) R.string.lcbComment else R.string.requestCycleChangeNo1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.list_circle, parent, false)
                VH(view)
            } else -> {
            val view: View = LayoutInflater.from(context).inflate(R.layout.list_circle_bottom, parent, false)
            VHBottom(view)
            }
        }
    }

    /**
     * Moves that touch the footer position are ignored, which keeps the footer last. With four
     * cycles, moving 0 to 2 removes cycle 0, shifts cycles 1 and 2 down to indexes 0 and 1, and
     * inserts the copy at index 2; the full rebind then renumbers every title.
     */
    override fun onViewMoved(oldPosition: Int, newPosition: Int) {
        val addButton = itemCount -1
        if(newPosition < addButton && oldPosition < addButton) {
            val c = mCycleManager.getCopy(oldPosition)
            mCycleManager.circles.removeAt(oldPosition)
            mCycleManager.circles.add(newPosition, c)
            mCycleManager.print()
            notifyDataSetChanged()
        }

    }

    /**
     * Swipes leave the data unchanged.
     */
    override fun onViewSwiped(position: Int) {

    }

    /**
     * Holds the views of one cycle row; a click on the item view passes the current adapter
     * position to the listener from setClickListener, if one is set.
     */
    inner class VH internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var lciTitle: TextView = itemView.findViewById(R.id.lciTitle)
        var lciLength: TextView = itemView.findViewById(R.id.lciLength)
        var lciProgress: BProgressEasy = itemView.findViewById(R.id.lciProgress)
        var lciExhale: TextView = itemView.findViewById(R.id.lciExhale)
        var lciInhale: TextView = itemView.findViewById(R.id.lciInhale)
        var lciDelay1: TextView = itemView.findViewById(R.id.lciDelay1)
        var lciDelay2: TextView = itemView.findViewById(R.id.lciDelay2)
        var lciBType: TextView = itemView.findViewById(R.id.lciBType)
        var lcMore: ImageView = itemView.findViewById(R.id.lciMore)
        var lcParent: ConstraintLayout = itemView.findViewById(R.id.lciParent)

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
    /**
     * Holds the footer's add button, lock icon and the comment text that changes with isEditable.
     */
    inner class VHBottom internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lcbAdd: LinearLayout = itemView.findViewById(R.id.lcbAdd)
        var lcbAddLock: ImageView = itemView.findViewById(R.id.lcbAddLock)
        var lcbComment: TextView = itemView.findViewById(R.id.lcbComment)
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    fun setTouchHelper(touchHelper: ItemTouchHelper?){
        this.touchHelper = touchHelper
    }

}
