/*
 * Static helper that sets a view's tooltip text.
 */
package unnamed;

import android.view.View;

public abstract class TooltipHelper
{
    public static void applyTooltip(final View view, final CharSequence tooltipText) {
        // View.setTooltipText exists only from Android API level 26.
        view.setTooltipText(tooltipText);
    }
}
