/*
 * Keeps timed entries in a list ordered by start time and answers queries about a given time:
 * which values are active, and when the active set last changed or will next change. add preserves
 * that ordering and discardBefore drops expired entries from the front. Each scan stops at the
 * first entry that starts after the queried time, so every method depends on the list staying
 * sorted.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryQueue implements TimedEntryStore {
    /**
     * Sorted by startTime in ascending order; entries with equal start times stay in insertion
     * order.
     */
    public final ArrayList entries = new ArrayList();

    /**
     * Orders the values returned by getEntriesAt; the static block builds it from two keyed
     * comparisons, the second one reversed.
     */
    public static final CompoundComparator ORDER;

    @Override
    public final void discardBefore(long time) {
        int i = 0;
        while (true) {
            ArrayList list = this.entries;
            if (i >= list.size()) {
                return;
            }
            long start = ((TimedEntry)list.get(i)).startTime;
            // Removing shifts the next entry into slot i, so the decrement cancels the increment
            // below and that entry is checked next.
            if (time > start && time > ((TimedEntry)list.get(i)).endTime) {
                list.remove(i);
                --i;
            } else if (time < start) {
                return;
            }
            ++i;
        }
    }

    @Override
    public final boolean add(TimedEntry entry, long time) {
        long start = entry.startTime;
        boolean active = true;
        Check.require(start != -9223372036854775807L);
        Check.require(entry.duration != -9223372036854775807L);
        // The result tells whether the new entry covers time, that is start <= time < endTime.
        if (start > time || time >= entry.endTime) {
            active = false;
        }
        ArrayList list = this.entries;
        int size = list.size();
        // Keep the list sorted by start time.
        for (int i = size - 1; i >= 0; --i) {
            // Scans from the end so that an equal start goes after the existing ones. For example,
            // starts [0, 5, 9] with a new start of 5 stop at index 1 and insert at index 2.
            if (start >= ((TimedEntry)list.get(i)).startTime) {
                list.add(i + 1, entry);
                return active;
            }
        }
        list.add(0, entry);
        return active;
    }

    @Override
    public final void clear() {
        this.entries.clear();
    }

    @Override
    public final ImmutableSeq getEntriesAt(long time) {
        ArrayList list = this.entries;
        // An empty list, or a time before the earliest start, yields the empty sequence.
        if (!list.isEmpty() && time >= ((TimedEntry)list.get(0)).startTime) {
            ArrayList matching = new ArrayList();
            for (int i = 0; i < list.size(); ++i) {
                TimedEntry entry = (TimedEntry)list.get(i);
                if (time >= entry.startTime && time < entry.endTime) {
                    matching.add(entry);
                }
                if (time < entry.startTime) {
                    break;
                }
            }
            ArraySeq sorted = ImmutableSeq.sortedCopyOf(ORDER, matching);
            SeqBuilder builder = ImmutableSeq.builder();
            int count = sorted.length;
            for (int index = 0; index < count; ++index) {
                builder.add(((TimedEntry)sorted.get(index)).value);
            }
            return builder.build();
        }
        SeqCursor cursor = ImmutableSeq.EMPTY_CURSOR;
        return ArraySeq.EMPTY;
    }

    @Override
    public final long getPreviousChangeTime(long time) {
        // Stays at the unset marker when the list is empty or time precedes the first start.
        // Example: entries [0,10) and [5,8) at time 9 set 0, keep 0 after the first entry, then
        // reach 8 from the second entry's end.
        long previous = -9223372036854775807L;
        ArrayList list = this.entries;
        if (!list.isEmpty() && time >= ((TimedEntry)list.get(0)).startTime) {
            previous = ((TimedEntry)list.get(0)).startTime;
            for (int i = 0; i < list.size(); ++i) {
                long start = ((TimedEntry)list.get(i)).startTime;
                long end = ((TimedEntry)list.get(i)).endTime;
                if (end <= time) {
                    previous = Math.max(previous, end);
                } else {
                    if (start > time) {
                        return previous;
                    }
                    previous = Math.max(previous, start);
                }
            }
        }
        return previous;
    }

    @Override
    public final long getNextChangeTime(long time) {
        ArrayList list = this.entries;
        // -9223372036854775807L marks an unset time.
        long next = -9223372036854775807L;
        for (int i = 0; i < list.size(); ++i) {
            long start = ((TimedEntry)list.get(i)).startTime;
            long end = ((TimedEntry)list.get(i)).endTime;
            if (time >= start) {
                if (time < end) {
                    // Takes the smallest end among entries active at time; entries that ended at
                    // or before time are skipped.
                    if (next == -9223372036854775807L) {
                        next = end;
                    } else {
                        next = Math.min(next, end);
                    }
                }
            } else {
                next = next == -9223372036854775807L ? start : Math.min(next, start);
                break;
            }
        }
        if (next != -9223372036854775807L) {
            return next;
        }
        // With no active entry and no later start there is no next change, and that is reported as
        // Long.MIN_VALUE rather than the unset marker.
        return Long.MIN_VALUE;
    }

    static {
        LongOrder natural = LongOrder.NATURAL;
        FieldSelector firstKey = new FieldSelector(8);
        KeyComparator firstComparator = new KeyComparator(firstKey, natural);
        LongOrder reversed = LongOrder.REVERSED;
        FieldSelector secondKey = new FieldSelector(9);
        ORDER = new CompoundComparator(firstComparator, new KeyComparator(secondKey, reversed));
    }
}
