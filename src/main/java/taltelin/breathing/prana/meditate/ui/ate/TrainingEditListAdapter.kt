/*
 * Shows a fixed ten-row editing list for one breathing training held in MTrainingManager, with a
 * separate layout and holder class for each row. Because getItemViewType returns the position
 * itself, onCreateViewHolder and onBindViewHolder both switch on the same index 0..9, so each
 * row's holder type depends only on where the row sits. Binding reads the manager's fields at bind
 * time, so the screen reflects edits only after rows are rebound. Every holder except the ad row
 * passes taps on its whole row to the one listener set through setClickListener, along with the
 * row index, and the receiver decides what to edit from that index.
 */
package taltelin.breathing.prana.meditate.ui.ate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.appodeal.ads.nativead.NativeAdViewNewsFeed
import com.bumptech.glide.Glide

import taltelin.breathing.prana.meditate.BreatheTypeDescriptionActivity
import taltelin.breathing.prana.meditate.BreatheWayDescriptionActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.Enums
import taltelin.breathing.prana.meditate.classes.ads.AdsMain
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MCycle
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils

/**
 * The context must be an Activity because it starts the description screens with a shared-element
 * transition, and it is also passed to the ad and pro checks.
 */
class TrainingEditListAdapter
// data is passed into the constructor
constructor(private val context: Activity, private val mTrainingManager: MTrainingManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The row count is fixed at ten whatever the training holds, so adding or removing a row means
    // changing this count and both when blocks together.
    override fun getItemCount(): Int = 10
    // Each row has its own view type, so a recycled holder is only ever rebound to the position it
    // was created for, and the casts in onBindViewHolder hold as long as both when blocks agree.
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                val h = holder as H1
                // Shows the total length and the circle count, e.g. 5 circles gives "5 " followed
                // by the lowercased cycle string.
                h.ateTime.text = MUtils.getTimeWriteNamed(context, mTrainingManager.length)
                h.ateCircles.text = mTrainingManager.circles.size.toString() + " " + context.getString(R.string.cycle).lowercase()
            }

            1 -> {
                val h = holder as H3
                // Uses the text from firstElementForList for phase 0 when it exists. When it is
                // null, it falls back to circles[0].breatheTime[0] as a float, which requires at
                // least one circle with four phase values.
                h.ateProportion1.text = (mTrainingManager.firstElementForList?.getBreatheTimeS(context, 0)
                    ?: MUtils.getFloatValue(
                        mTrainingManager.circles[0].breatheTime[0].toFloat()
                    ))
                h.ateProportion2.text = (mTrainingManager.firstElementForList?.getBreatheTimeS(context, 1)
                    ?: MUtils.getFloatValue(
                        mTrainingManager.circles[0].breatheTime[1].toFloat()
                    ))
                h.ateProportion3.text = (mTrainingManager.firstElementForList?.getBreatheTimeS(context, 2)
                    ?: MUtils.getFloatValue(
                        mTrainingManager.circles[0].breatheTime[2].toFloat()
                    ))
                h.ateProportion4.text = (mTrainingManager.firstElementForList?.getBreatheTimeS(context, 3)
                    ?: MUtils.getFloatValue(
                        mTrainingManager.circles[0].breatheTime[3].toFloat()
                    ))
                // The extra-cycles note appears only when the base count is above one, e.g.
                // circlesBaseCount 1 hides it.
                if (mTrainingManager.circlesBaseCount > 1) {
                    h.ateOther.visibility = View.VISIBLE
                    // temp is the smaller of circlesBaseCount and circles.size, e.g. base count 4
                    // with 3 circles gives 3, and the text is formatted with 3 - 1 = 2.
                    val temp = if (mTrainingManager.circlesBaseCount > mTrainingManager.circles.size) {
                        mTrainingManager.circles.size
                    } else {
                        mTrainingManager.circlesBaseCount
                    }
                    h.ateOther.text = context.getString(R.string.ateOther).format(temp - 1)
                } else {
                    // Both branches set visibility so that rebinding the same holder after the
                    // data changes also hides a note that was shown before.
                    h.ateOther.visibility = View.GONE
                }
            }

            2 -> {
                val h1 = holder as H4
                h1.ateSeconds.text =
                    MUtils.getSecondsWrite(context, mTrainingManager.timeInProportionDefault)
            }

            3 -> {
                val h2 = holder as H5
                // The transition name lets BreatheWayDescriptionActivity match this row as the
                // shared element when it opens.
                h2.ate5Parent.transitionName = "ate5Parent"

                // When entries 0 and 2 of breatheWayDefault are both zero, only the text view is
                // shown. Otherwise the two icons for those entries replace it.
                if (mTrainingManager.breatheWayDefault[0].toInt() == 0 && mTrainingManager.breatheWayDefault[2].toInt() == 0) {
                    h2.ateBreatheWayL.visibility = View.GONE
                    h2.ateBreatheWay.visibility = View.VISIBLE
                } else {
                    h2.ateBreatheWayL.visibility = View.VISIBLE
                    h2.ateBreatheWay.visibility = View.GONE

                    h2.ateBreatheWay1.setImageResource(Enums.getBreatheWayIcon(mTrainingManager.breatheWayDefault[0].toInt()))
                    h2.ateBreatheWay2.setImageResource(Enums.getBreatheWayIcon(mTrainingManager.breatheWayDefault[2].toInt()))
                }
                // The question icon has its own listener, so tapping it opens the description
                // screen, and the icon, not the row, receives that click.
                h2.ate5Question.setOnClickListener {
                    BreatheWayDescriptionActivity.startTransform(
                        context,
                        h2.ate5Parent
                    )
                }
            }

            4 -> {
                val h3 = holder as H6
                h3.ateBreatheType.text =
                    Enums.getBreatheTypeNameFull(context, mTrainingManager.breatheTypeDefault)
                h3.ate6Parent.transitionName = "ate6Parent"
                h3.ate6Question.setOnClickListener {
                    BreatheTypeDescriptionActivity.startTransform(
                        context,
                        h3.ate6Parent
                    )
                }
            }

            5 -> {
                val h33 = holder as AdsVH
                // showNativeAds reports whether an ad was put into the view. The row is sized full
                // width and wrap content only when it was.
                if(AdsMain.showNativeAds(context, h33.anteAds)){
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    // Without an ad, the row is hidden and given 0x0 layout params so it takes no
                    // space. The params are reset on every bind, so a later successful ad makes
                    // the row visible again.
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        0,
                        0
                    )
                }
            }

            6 -> {
                val h4 = holder as H7
                // An empty soundsSettings string shows the general-settings label. Any other value
                // shows the personal one.
                h4.ateSounds.text =
                    context.getString(if (mTrainingManager.soundsSettings == "") R.string.soundsSettingsGeneral else R.string.soundsSettingsPersonal)
            }

            7 -> {
                // This row is always hidden and zero-sized, whatever the training data.
                holder.itemView.visibility = View.GONE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }

            8 -> {
                val h5 = holder as H10
                // Without pro, only the locked icon is shown. With pro, the normal icon shows
                // either a default arrow or the chosen background.
                if (!Money.isProEnabled(context)) {
                    h5.ate10IconLocked.visibility = View.VISIBLE
                    h5.ate10Icon.visibility = View.GONE
                } else {
                    h5.ate10IconLocked.visibility = View.GONE
                    h5.ate10Icon.visibility = View.VISIBLE
                    // imageId -1 shows ic_next with 12dp padding. Any other id loads
                    // MPrograms.getBg(imageId) through Glide, circle-cropped, and padding is
                    // cleared first because an earlier bind may have left the 12dp padding on this
                    // same view.
                    if (mTrainingManager.imageId == -1) {
                        h5.ate10Icon.setImageResource(R.drawable.ic_next)
                        val dp12 = MUtils.getDp(12)
                        h5.ate10Icon.setPadding(dp12, dp12, dp12, dp12)
                    } else {
                        h5.ate10Icon.setPadding(0, 0, 0, 0)
                        Glide
                            .with(h5.ate10Icon)
                            .load(MPrograms.getBg(mTrainingManager.imageId))
                            .circleCrop()
                            .into(h5.ate10Icon)
                    }
                }
            }

            9 -> {
                val h6 = holder as H9
                // An empty comments string shows the hint text in its place.
                h6.ateComments.text = if (mTrainingManager.comments == "") {
                    context.getString(R.string.ateCommentsHint)
                } else {
                    mTrainingManager.comments
                }
            }

            else -> {}
        }
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Each case creates the holder class that onBindViewHolder casts to for the same
            // index. The else branch creates H9 for index 9.
            0 -> H1(LayoutInflater.from(context).inflate(R.layout.ate_list1, parent, false))
            1 -> H3(
                LayoutInflater.from(context).inflate(R.layout.ate_list3, parent, false))
            2 -> H4(LayoutInflater.from(context).inflate(R.layout.ate_list4, parent, false))
            3 -> H5(LayoutInflater.from(context).inflate(R.layout.ate_list5, parent, false))
            4 -> H6(LayoutInflater.from(context).inflate(R.layout.ate_list6, parent, false))
            5 -> AdsVH(LayoutInflater.from(context).inflate(R.layout.ads_native_train_edit, parent, false))
            6 -> H7(LayoutInflater.from(context).inflate(R.layout.ate_list7, parent, false))
            7 -> H8(LayoutInflater.from(context).inflate(R.layout.ate_list8, parent, false))
            8 -> H10(LayoutInflater.from(context).inflate(R.layout.ate_list10, parent, false))
            else -> H9(LayoutInflater.from(context).inflate(R.layout.ate_list9, parent, false))
        }

    // This is the only holder without a row click listener, so taps on the ad row are never
    // reported through ItemClickListener.
    inner class AdsVH(view: View) : RecyclerView.ViewHolder(view) {
        var anteAds: NativeAdViewNewsFeed = view.findViewById(R.id.anteAds)
    }

    // Row 0 holder. Like every holder below except AdsVH, it listens for clicks on its whole row
    // view.
    inner class H1(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var ateTime: TextView = itemView.findViewById(R.id.ateTime)
        var ateCircles: TextView = itemView.findViewById(R.id.ateCircles)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // A tap before setClickListener is called, or after null is passed, is dropped.
            // bindingAdapterPosition can be RecyclerView.NO_POSITION when the holder is no longer
            // bound.
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // Row 8 holder. The two icons overlap, and onBindViewHolder shows exactly one of them.
    inner class H10(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var ate10Icon: ImageView = itemView.findViewById(R.id.ate10Icon)
        var ate10IconLocked: ImageView = itemView.findViewById(R.id.ate10IconLocked)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // Row 1 holder, with one text view for each of the four breathing phase values plus the
    // extra-cycles note.
    inner class H3(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var ateProportion1: TextView = itemView.findViewById(R.id.ateProportion1)
        var ateProportion2: TextView = itemView.findViewById(R.id.ateProportion2)
        var ateProportion3: TextView = itemView.findViewById(R.id.ateProportion3)
        var ateProportion4: TextView = itemView.findViewById(R.id.ateProportion4)
        var ateOther: TextView = itemView.findViewById(R.id.ateOther)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // Row 2 holder showing the default time in proportion.
    inner class H4(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var ateSeconds: TextView = itemView.findViewById(R.id.ateSeconds)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // Row 3 holder. It holds both the text form and the two-icon form of the breathe way, of which
    // binding shows one.
    inner class H5(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var ateBreatheWay: TextView = itemView.findViewById(R.id.ateBreatheWay)
        var ate5Parent: ConstraintLayout = itemView.findViewById(R.id.ate5Parent)
        var ateBreatheWayL: LinearLayout = itemView.findViewById(R.id.ateBreatheWayL)
        var ateBreatheWay1: ImageView = itemView.findViewById(R.id.ateBreatheWay1)
        var ateBreatheWay2: ImageView = itemView.findViewById(R.id.ateBreatheWay2)
        var ate5Question: ImageView = itemView.findViewById(R.id.ate5Question)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // Row 4 holder, with the breathe type name and a question icon that opens its description.
    inner class H6(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var ate6Parent: ConstraintLayout = itemView.findViewById(R.id.ate6Parent)
        var ateBreatheType: TextView = itemView.findViewById(R.id.ateBreatheType)
        var ate6Question: ImageView = itemView.findViewById(R.id.ate6Question)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // Row 6 holder for the sounds settings label.
    inner class H7(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var ateSounds: TextView = itemView.findViewById(R.id.ateSounds)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // Row 7 holder with no fields, since its row is always bound as hidden.
    inner class H8(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // Row 9 holder for the comments text.
    inner class H9(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var ateComments: TextView = itemView.findViewById(R.id.ateComments)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // allows clicks events to be caught
    private var mClickListener: ItemClickListener? = null

    // Holders read mClickListener at click time, so setting or replacing it also applies to rows
    // already on screen.
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // callback for row click events
    interface ItemClickListener {
        /**
         * position is the row index 0..9 that identifies which setting was tapped, e.g. 9 for
         * comments.
         */
        fun onItemClick(view: View, position: Int)
    }
}
