/*
 * Shows a fixed list of texts in a RecyclerView. Each holder wraps an inflated ListAboutBinding,
 * and binding writes one entry into its alTitle, so the rows change only when a new adapter is
 * built.
 */
package taltelin.breathing.prana.meditate.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.ListAboutBinding

/**
 * One row per entry of R.array.aboutTexts, read once here, each shown with a trailing semicolon.
 */
class AboutListAdapter(private val context: Activity) : RecyclerView.Adapter<AboutListAdapter.VH>() {
    private val texts: Array<String> = context.resources.getStringArray(R.array.aboutTexts)

    override fun getItemCount(): Int {
        return texts.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.alTitle.text = texts[position] + ";"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflated against the parent without attaching it, because RecyclerView adds the row view
        // itself.
        return VH(ListAboutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    inner class VH(val binding: ListAboutBinding) : RecyclerView.ViewHolder(binding.root)
}
