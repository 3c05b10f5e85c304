/*
 * Click handler serving two kinds of view, chosen by which constructor ran. Kind 0 toggles a
 * TextView's selected state and records it in an AlarmItem's selections at the given position.
 * Kind 1 either opens a fixed link from the FAQ screen or expands and collapses an FAQ item's
 * content. The fields are typed Object so both pairs fit, and onClick casts them back according to
 * kind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taltelin.breathing.prana.meditate.FaqActivity;
import taltelin.breathing.prana.meditate.R;

public final class FaqClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    /**
     * Set only by the constructors: 1 for the adapter and item views, 0 for the text view and
     * alarm item.
     */
    public final int kind;
    public final int position;

    public FaqClickListener(ScreenListAdapter screenListAdapter, int position, FaqItemViews itemViews) {
        this.kind = 1;
        this.first = screenListAdapter;
        this.position = position;
        this.second = itemViews;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        int position = this.position;
        Object first = this.first;
        switch (kind) {
            case 0:
                TextView textView = (TextView)first;
                AlarmItem alarmItem = (AlarmItem)second;
                textView.setSelected(!textView.isSelected());
                alarmItem.selections.set(position, Boolean.valueOf(textView.isSelected()));
                return;
            default:
                ScreenListAdapter screenListAdapter = (ScreenListAdapter)first;
                FaqItemViews itemViews = (FaqItemViews)second;
                // An empty answer means the item links to the subscription settings.
                if (StringUtils.areEqual(((String[])screenListAdapter.extra)[position],
                        "")) {
                    // The adapter's activity must be a FaqActivity here, or the cast throws.
                    FaqActivity faqActivity = (FaqActivity)screenListAdapter.activity;
                    UiHelper.openLink(faqActivity,
                            "https://play.google.com/store/account/subscriptions", null);
                } else {
                    View contentView = itemViews.content;
                    ImageView imageView = itemViews.arrow;
                    int visibility = contentView.getVisibility();
                    // 8 is View.GONE and 0 is View.VISIBLE, so a hidden answer is shown with an up
                    // arrow and a shown one is hidden with the ic_next icon.
                    if (visibility == 8) {
                        contentView.setVisibility(0);
                        imageView.setImageResource(R.drawable.ic_arrow_up);
                    } else {
                        contentView.setVisibility(8);
                        imageView.setImageResource(R.drawable.ic_next);
                    }
                }
                return;
        }
    }

    public FaqClickListener(TextView textView, AlarmItem alarmItem, int position) {
        this.kind = 0;
        this.first = textView;
        this.second = alarmItem;
        this.position = position;
    }
}
