/*
 * Lists the sounds of one MMusicBase type in a RecyclerView, and marks each row as locked,
 * downloadable or ready. Clicking an unlocked, ready row makes it the selected one, and the
 * adapter then rebinds the old and new rows. The selected row shows a single shared animated
 * drawable, which loops until stopAll. Every click, whatever the row's state, is also passed to
 * the registered ItemClickListener.
 */
package taltelin.breathing.prana.meditate.ui.music

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.bumptech.glide.Glide

import taltelin.breathing.prana.meditate.R

class MusicListAdapter(
    private val context: Activity,
    type: Int,
    var isAddingItemsLoaded: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mMusicBase: MMusicBase = MMusicBase(context, type)
    private var mClickListener: ItemClickListener? = null
    val animatedVector = AnimatedVectorDrawableCompat.create(context, R.drawable.animm)
    /**
     * This is the position of the row showing the animation, and -1 selects none.
     */
    var selectedItem = -1
    val mainHandler = Handler(Looper.getMainLooper());
    // Set when the selected row starts the animation, cleared by stopAll, so the end callback
    // that stopping fires does not restart it.
    private var animating = false
    /**
     * The restart is posted rather than called inside onAnimationEnd, and stopAll removes it if it
     * is still queued.
     */
    private val restartAnimation = Runnable {
        animatedVector?.start()
    }

    /**
     * This loops the animation: each end posts a restart while animating is true.
     */
    init {
        animatedVector?.registerAnimationCallback(object :
            Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                if (animating) mainHandler.post(restartAnimation)
            }
        })
    }

    override fun getItemCount(): Int {
        return mMusicBase.getCnt()
    }

    /**
     * Positions 0 to 2 always count as downloaded, and every later row follows
     * isAddingItemsLoaded.
     */
    fun isItemDownloaded(position: Int): Boolean {
        //then the item is already downloaded
        return if (position <= 2) true else isAddingItemsLoaded
    }

    fun isItemLocked(position: Int) = mMusicBase.isLocked(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderM = holder as VH
        Glide.with(context).load(mMusicBase.getIcon(position)).circleCrop().into(holderM.lmIcon)
        holderM.lmName.text = mMusicBase.getName(position)
        holderM.lmLock.visibility = if (isItemLocked(position)) View.VISIBLE else View.GONE
        // Locked is checked first, so a locked row shows the lock even if it is downloaded. An
        // unlocked row that is not downloaded shows the download icon.
        when {
            isItemLocked(position) -> {
                holderM.lmLock.visibility = View.VISIBLE
                holderM.lmIconC2.visibility = View.VISIBLE
                holderM.lmLock.setImageResource(R.drawable.ic_lock)
            }
            isItemDownloaded(position) -> {
                holderM.lmLock.visibility = View.GONE
                holderM.lmIconC2.visibility = View.GONE
            }
            else -> {
                holderM.lmLock.visibility = View.VISIBLE
                holderM.lmLock.setImageResource(R.drawable.ic_download)
                holderM.lmIconC2.visibility = View.VISIBLE
            }
        }
        // The drawable is shared, so only the selected row holds it, and the others get an empty
        // image so a recycled view stops showing it. Binding the selected row sets animating and
        // starts the loop.
        if (position == selectedItem) {
            holderM.lmIconCircle.visibility = View.VISIBLE
            holderM.lmAnim.visibility = View.VISIBLE
            holderM.lmAnim.setImageDrawable(animatedVector)
            animating = true
            animatedVector?.start()
        } else {
            holderM.lmAnim.visibility = View.INVISIBLE
            holderM.lmIconCircle.visibility = View.INVISIBLE
            holderM.lmAnim.setImageResource(R.drawable.empty)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.list_music, parent, false)
        return VH(view)
    }


    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    inner class VH(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var lmName: TextView
        var lmIcon: ImageView
        var lmIconCircle: ImageView
        var lmAnim: ImageView
        var lmLock: ImageView
        var lmIconC2: ImageView

        /**
         * The listener hears every click, whether the row is locked or not.
         */
        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, bindingAdapterPosition)
            // Only unlocked, downloaded rows become selected. stopAll runs before the two rebinds,
            // so the animation and flag are cleared and the bind of the new selected row starts
            // them again.
            if (!isItemLocked(bindingAdapterPosition) && isItemDownloaded(bindingAdapterPosition)) {
                val prev = selectedItem
                selectedItem = bindingAdapterPosition
                stopAll()
                notifyItemChanged(prev)
                notifyItemChanged(selectedItem)
            }
        }

        init {
            lmName = itemView.findViewById(R.id.lmName)
            lmLock = itemView.findViewById(R.id.lmLock)
            lmIcon = itemView.findViewById(R.id.lmIcon)
            lmAnim = itemView.findViewById(R.id.lmAnim)
            lmIconCircle = itemView.findViewById(R.id.lmIconCircle)
            lmIconC2 = itemView.findViewById(R.id.lmIconC2)
            itemView.setOnClickListener(this)

        }
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    /**
     * This also drops a restart that is already queued, which clearing the flag alone would not
     * stop.
     */
    fun stopAll() {
        animating = false
        mainHandler.removeCallbacks(restartAnimation)
        animatedVector?.stop()
    }
}
