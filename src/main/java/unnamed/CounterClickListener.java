/*
 * Keeps a ProgressAdapter, a header item and a fixed mode. Each click changes the adapter's shared
 * monthOffset, rebinds the header through bindTimeHeader, and notifies positions 2 and 4.
 */
package unnamed;

import android.view.View;

/** Moves the adapter's offset forward (mode 0, up to 1) or back, then refreshes the header rows. */
public final class CounterClickListener implements View.OnClickListener {
    public final int mode;
    public final ProgressAdapter adapter;
    public final ck3 item;

    public CounterClickListener(ProgressAdapter adapter, ck3 header, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = header;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        ck3 header = this.item;
        ProgressAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                // Forward steps stop at 1: from 0 a click moves to 1, and a further click does
                // nothing, not even a refresh.
                if (adapter.monthOffset < 1) {
                    adapter.monthOffset = adapter.monthOffset + 1;
                    adapter.bindTimeHeader(header);
                    adapter.notifyItemChanged(2);
                    adapter.notifyItemChanged(4);
                }
                return;
            default:
                // Any mode other than 0 decrements with no lower bound, for example from 1 to 0 to
                // -1.
                adapter.monthOffset = adapter.monthOffset - 1;
                adapter.bindTimeHeader(header);
                adapter.notifyItemChanged(2);
                adapter.notifyItemChanged(4);
        }
    }
}
