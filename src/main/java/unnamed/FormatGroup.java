/*
 * Plain holder tying an ad format to a list of items and an integer priority; it keeps the
 * caller's list object itself.
 */
package unnamed;

import io.bidmachine.AdsFormat;

import java.util.ArrayList;

public final class FormatGroup {
    public final ArrayList items;
    public final AdsFormat format;
    public final int priority;

    public FormatGroup(AdsFormat format, ArrayList elements, int priority) {
        this.format = format;
        this.priority = priority;
        this.items = elements;
    }
}
