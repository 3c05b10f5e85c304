/*
 * View holder for a row with header, title and subtitle texts, two layouts, a nested RecyclerView
 * and four chips. The constructor only stores the item view, so every field stays null until it is
 * assigned from outside.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

public final class ChipViewHolder extends androidx.recyclerview.widget.g {

    public TextView headerText;

    public TextView titleText;

    public TextView subtitleText;

    public LinearLayout headerLayout;

    public RecyclerView recyclerView;

    public LinearLayout contentLayout;
    public Chip firstChip;
    public Chip secondChip;
    public Chip thirdChip;
    public Chip fourthChip;

    public ChipViewHolder(View view) {
        super(view);
    }
}
