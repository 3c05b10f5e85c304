/*
 * Holds one breathing-type row of a RecyclerView. The constructor looks up and casts the row's
 * parent layout, type text and question icon once, and the holder registers itself as the row's
 * click listener. A click is forwarded to the adapter's current click listener with the row's
 * adapter position, so the adapter can swap its listener without rebinding rows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import taltelin.breathing.prana.meditate.R;

public final class BreatheViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final BreatheAdapter adapter;
    public final TextView typeText;
    public final ImageView questionIcon;
    public final ConstraintLayout parentLayout;

    public BreatheViewHolder(BreatheAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View parentView = view.findViewById(R.id.ate6Parent);
        // Calling getClass on the lookup result makes a missing view fail here with a
        // NullPointerException instead of at a later use.
        parentView.getClass();
        this.parentLayout = (ConstraintLayout) parentView;
        View typeView = view.findViewById(R.id.ateBreatheType);
        typeView.getClass();
        this.typeText = (TextView) typeView;
        View questionView = view.findViewById(R.id.ate6Question);
        questionView.getClass();
        this.questionIcon = (ImageView) questionView;
        this.itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        view.getClass();
        OnItemClickListener onItemClickListener = (OnItemClickListener) this.adapter.clickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getBindingAdapterPosition(), view);
        }
    }
}
