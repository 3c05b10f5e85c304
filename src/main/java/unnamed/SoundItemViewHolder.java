/*
 * Recycler view holder for a sound row with three text views. The constructor only passes the row
 * view to the superclass and leaves the three fields null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class SoundItemViewHolder extends androidx.recyclerview.widget.g
{
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    
    public SoundItemViewHolder(final View view) {
        super(view);
    }
}
