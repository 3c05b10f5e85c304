/*
 * Turns every item-range notification into one onChanged call, so inserts, removes, moves and
 * changes all get the same reaction. Kind 0 sets two flags on a ViewPager2, and any other kind
 * asks its target to refresh.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerDataObserver extends ItemChangeObserver {
    public final int kind;
    public final Object target;

    public PagerDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                viewPager2.e_2 = true;
                viewPager2.l.l = true;
                return;
            default:
                ((Refreshable) this.target).refresh();
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        // Position, count and payload are ignored; a ranged update is handled exactly like a full
        // data-set change.
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }
}
