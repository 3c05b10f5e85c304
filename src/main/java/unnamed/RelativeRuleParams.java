/*
 * RelativeLayout.LayoutParams that also stores the requested width and height and two weights
 * starting at 1.0. addRelativeRule positions the view relative to an anchor view found among the
 * item layouts, or relative to the parent when no anchor is found.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

public final class RelativeRuleParams extends RelativeLayout.LayoutParams {
    public final int width;
    public final int height;
    public float horizontalWeight = 1.0f;
    public float verticalWeight = 1.0f;

    public RelativeRuleParams(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }

    /**
     * Does nothing for a null source. The anchor is the s() view of the first layout whose e.m
     * equals source.c, and an empty c skips the search. If source.b differs from side,
     * placeOutside is used, otherwise placeInside, with the anchor's id. Without an anchor, only
     * parentRule is added.
     */
    public final void addRelativeRule(SoundTrack source, int side, int placeOutside, int placeInside, int parentRule, List itemLayouts) {
        if (source == null) return;

        View anchor = null;
        String anchorType = source.c;
        if (!TextUtils.isEmpty(anchorType)) {
            for (fc5 layout : (Iterable<? extends fc5>) itemLayouts) {
                if (layout.e.m.equals(anchorType)) {
                    anchor = layout.s();
                    break;
                }
            }
        }

        if (anchor != null) {
            int rule = source.b != side ? placeOutside : placeInside;
            addRule(rule, anchor.getId());
        } else {
            addRule(parentRule);
        }
    }
}
