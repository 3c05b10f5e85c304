/*
 * Feeds a RecyclerView with one flat list of integer ids that mixes category headers, built-in
 * programs, the user's personal programs and a final create entry. Negative ids become header rows
 * bound through VHHeader, and other ids become VH2 rows. For those rows, onBindViewHolder picks
 * built-in, create or personal styling by id range. Personal programs are loaded from the database
 * through GetAllPersonalProgramsUC at construction and again by updateData, which rebuilds
 * listData in the same order. Clicks on item rows reach the registered ItemClickListener as
 * adapter positions, and getData turns a position back into its id.
 */
package taltelin.breathing.prana.meditate.ui.allprograms

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kotlin.math.abs

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.IsNewUserUseCase
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.databinding.ListTrainBinding
import taltelin.breathing.prana.meditate.databinding.ListTrainHeaderBinding
import taltelin.breathing.prana.meditate.databinding.ListTrainV2Binding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils

class AllProgramsListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    /**
     * Read once at construction; updateData does not refresh this or isLockedForUserMore, so lock
     * icons follow the state at creation.
     */
    private val hasPro: Boolean = Money.isProEnabled(context)
    private val isLockedForUserMore = IsNewUserUseCase(context).isNewUser()
    /**
     * Snapshot of personal programs used to bind personal rows; only updateData replaces it.
     */
    private var personalProgramData =  GetAllPersonalProgramsUC(context).get()
    /**
     * Starts at -1; the adapter only stores and returns this value through setNeedUpdate and
     * isNeedUpdate.
     */
    private var isNeedUpdate: Int = -1
    private val listData = mutableListOf<Int>()

    fun getData(position: Int) = listData[position]

    init {
        // Order is defaults, then personal ids in query order, then ID_CREATE_PROGRAM, so the
        // create entry always ends the list.
        listData += getDefaultList()
        listData += personalProgramData.map { it.id }
        listData += ID_CREATE_PROGRAM
    }



    override fun getItemCount(): Int = listData.size

    override fun getItemViewType(position: Int): Int {
        // ID_CREATE_PROGRAM and personal ids are non-negative, so they share view type 0 with
        // built-in programs and are told apart in onBindViewHolder.
        return if (listData[position] >= 0) 0 else 1
    }

    fun isHeader(position: Int): Boolean {
        return listData[position] < 0
    }


    // Negative values are category headers, -99 is the personal programs header
    fun getDefaultList(): List<Int> = (listOf(-1, 1, 2, 3, 4, -2, 5, 6, -3, 7, 8, 9, -4, 10, 11, -5, 12, 13, 14, -6, 15, 16, 17, 18, 19, -7, 20, 21, 22, 23, 24, -99))

    fun isNeedUpdate() = isNeedUpdate

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isHeader(position)) {
            val data = listData[position]
            val vh = (holder as VH2)
            // Ids 1 to 24 are built-in programs looked up through MPrograms and the programLength
            // table.
            if (data <= 24) {
                vh.binding.ltv2Name.text = MPrograms.getPName(context, data)
                val programLength =
                    getProgramLength(data)
                // Integer division drops leftover seconds, e.g. 270 / 60 * 60 = 240; every value
                // in the table is already a multiple of 60, so those pass unchanged.
                vh.binding.ltv2Time.text = MUtils.getTimeWriteNamed(context, programLength / 60 * 60)
                vh.binding.ltv2Time.visibility = View.VISIBLE
                Glide.with(vh.binding.ltv2Icon).load(MPrograms.getIcon(context, data))
                    .into(vh.binding.ltv2Icon)
                vh.binding.ltv2Bg.setColor(Color.parseColor(MPrograms.getBgColor(data)))
                vh.binding.ltv2Locked.visibility =
                    if (MPrograms.isLocked(
                            data,
                            hasPro,
                            isLockedForUserMore) ) View.VISIBLE else View.GONE
            } else if (data == ID_CREATE_PROGRAM){
                vh.binding.ltv2Name.text = context.getString(R.string.ltv2TimePersonalCreate)
                vh.binding.ltv2Time.visibility = View.GONE
                Glide.with(vh.binding.ltv2Icon).load(R.drawable.pers_pr_create)
                    .into(vh.binding.ltv2Icon)
                vh.binding.ltv2Bg.setColor(Color.parseColor("#B7A6F0"))
                // The create entry shows the lock whenever pro is not enabled, whatever the
                // new-user state.
                vh.binding.ltv2Locked.visibility = if (hasPro) View.GONE else View.VISIBLE
            }else{
                // Finds the personal record whose id matches this row in the current snapshot.
                val cursor = personalProgramData.filter { it.id == data }
                val ppData = cursor[0]
                vh.binding.ltv2Name.text = ppData.name
                Glide.with(vh.binding.ltv2Icon).load(R.drawable.pr_pers)
                    .into(vh.binding.ltv2Icon)
                vh.binding.ltv2Bg.setColor(Color.parseColor("#B7A6F0"))
                vh.binding.ltv2Time.visibility = View.GONE
                // INVISIBLE hides the lock but keeps its layout space, unlike GONE in the other
                // branches.
                vh.binding.ltv2Locked.visibility = View.INVISIBLE
            }

        } else {
            val vhHeader = holder as VHHeader
            // Maps header ids to category indexes, e.g. -1 gives 0 and -7 gives 6, while -99 gives
            // 98 and selects the personal header text.
            val headerId = abs(listData[position]) - 1
            if (headerId == 98){
                vhHeader.binding.lthText.text = context.getString(R.string.lthTextPers)
                vhHeader.binding.lthDescr.text = context.getString(R.string.lthDescrPers)
            } else {
                vhHeader.binding.lthText.text = MPrograms.getPCategory(context, headerId)
                vhHeader.binding.lthDescr.text = MPrograms.getPCategoryDescr(context, headerId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) VH2(ListTrainV2Binding.inflate(LayoutInflater.from(context)))
        else
            VHHeader(
                ListTrainHeaderBinding.inflate(LayoutInflater.from(context))
            )
    }

    inner class VH(val binding: ListTrainBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    inner class VH2(val binding: ListTrainV2Binding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    inner class VHHeader(val binding: ListTrainHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.mClickListener = itemClickListener
    }

    fun setNeedUpdate(isNeedUpdate: Int) {
        this.isNeedUpdate = isNeedUpdate
    }

    fun updateData() {
        // Queries the database again, then rebuilds listData in the same order as init.
        personalProgramData = GetAllPersonalProgramsUC(context).get()

        listData.clear()
        listData += getDefaultList()
        listData += personalProgramData.map { it.id }
        listData += ID_CREATE_PROGRAM
    }

    companion object {
        /**
         * Holds 24 lengths in seconds, where index = program id - 1.
         */
        private val programLength = listOf(240, 240, 240, 240, 240, 300, 300, 360, 180, 240, 360, 120, 420, 420, 360, 360, 420, 420, 420, 240, 480, 420, 420, 420)
        /**
         * Id 1 reads index 0 (240); id 25 or 0 is out of range and falls back to 240.
         */
        fun getProgramLength(programId: Int): Int = getProgramLength().getOrNull(programId - 1) ?: 240
        fun getProgramLength(): List<Int> = programLength
        const val ID_CREATE_PROGRAM = 10000
    }
}
