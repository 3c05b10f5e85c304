/*
 * Shows achievements in a RecyclerView: completed ones with their plain icon, others loaded
 * through Glide blurred and in grayscale. Row clicks go to an optional listener with the adapter
 * position, which getData turns back into an achievement id.
 */
package taltelin.breathing.prana.meditate.classes.ach

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation

import taltelin.breathing.prana.meditate.databinding.ListAchBinding

class AchListAdapter(private val context: Activity, val list: MutableList<MAch>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null

    /**
     * Position must be within list's range; it is the value handed to onItemClick.
     */
    fun getData(position: Int): Int {
        return list[position].achId
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val mAch = list[position]
        if (mAch.isDone) {
            // A recycled row may still have a pending blurred Glide load; clearing it keeps that
            // load from replacing the plain icon set next.
            Glide.with(context).clear(vh.binding.achListIcon)
            vh.binding.achListIcon.setImageResource(mAch.icon)
        } else {
            // Blur radius 5 with sampling 1, then grayscale, marks achievements not yet reached.
            val multi = MultiTransformation(BlurTransformation(5, 1), GrayscaleTransformation())
            Glide.with(context).load(mAch.icon).apply(RequestOptions.bitmapTransform(multi)).into(vh.binding.achListIcon)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(ListAchBinding.inflate(LayoutInflater.from(context)))
    }

    inner class VH(val binding: ListAchBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Position is read at click time, so it follows later list changes; during a pending
            // update it can be RecyclerView.NO_POSITION.
            if (mClickListener != null) mClickListener!!.onItemClick(view, bindingAdapterPosition)
        }
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
