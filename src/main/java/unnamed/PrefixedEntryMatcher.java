/*
 * Groups NamedComponent entries by their owner, then matches an input against one owner's entries.
 * A match needs zb4.f0 to accept the entry's name and every character after the name's length to
 * be a decimal digit. It returns the first such entry with the parsed number. Grouping happens
 * once, in the constructor, so each lookup scans only that owner's list, in the given order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PrefixedEntryMatcher {
    public static final PrefixedEntryMatcher DEFAULT = new PrefixedEntryMatcher(
            ArrayUtils.J(new NamedComponent[]{tj1.c, wj1.c, uj1.c, vj1.c}));
    public final List entries;
    public final LinkedHashMap entriesByKey;

    public PrefixedEntryMatcher(List entries) {
        this.entries = entries;
        // LinkedHashMap keeps owners in first-seen order, and entries sharing an owner land in one
        // list in input order.
        LinkedHashMap map = new LinkedHashMap();
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            Object element = iter.next();
            ue1 category = ((NamedComponent) element).owner;
            Object group = map.get(category);
            if (group == null) {
                group = new ArrayList();
                map.put(category, group);
            }
            ((List) group).add(element);
        }
        this.entriesByKey = map;
    }

    /**
     * getClass makes a null category or input throw NullPointerException. An owner with no group
     * yields null.
     */
    public final yj1 matchWithNumber(ue1 category, String input) {
        category.getClass();
        input.getClass();
        List group = (List) this.entriesByKey.get(category);
        if (group == null) return null;

        for (NamedComponent descriptor : (Iterable<? extends NamedComponent>) group) {
            if (!zb4.f0(input, descriptor.name, false)) continue;

            // The rest after the prefix must be a non-empty run of decimal digits.
            String suffix = input.substring(descriptor.name.length());
            // Worked example: with name x and input x42, the loop computes 0*10+4=4, then
            // 4*10+2=42. With x4a the a resets number to null, and the scan moves on to the next
            // entry.
            Integer number = null;
            if (suffix.length() != 0) {
                number = 0;
                for (int i = 0, len = suffix.length(); i < len; i++) {
                    int digit = suffix.charAt(i) - '0';
                    if (digit >= 0 && digit < 10) {
                        number = number * 10 + digit;
                        continue;
                    }
                    number = null;
                    break;
                }
            }

            if (number != null) return new yj1(descriptor, number);
        }
        return null;
    }
}
