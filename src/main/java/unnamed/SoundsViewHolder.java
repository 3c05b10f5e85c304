/*
 * A list row showing a sounds text view. A tap anywhere on the row is reported, with the row's
 * current adapter position, to the listener stored in the adapter's extra field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taltelin.breathing.prana.meditate.R;

public final class SoundsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final ScreenListAdapter adapter;
    public final TextView ateSoundsView;

    public SoundsViewHolder(ScreenListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.ateSoundsView = itemView.findViewById(R.id.ateSounds);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // extra is read on each click, so a listener set after binding is still used. When none is
        // set, taps are ignored.
        ItemClickListener listener = (ItemClickListener) this.adapter.extra;
        // The position can be RecyclerView.NO_POSITION while the row is being removed.
        if (listener != null) listener.onItemClick(this.getBindingAdapterPosition(), v);
    }
}
