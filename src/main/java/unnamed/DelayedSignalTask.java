/*
 * Runnable that sends a bandwidth sample to the playback event collector, tagged with the newest
 * media period in the collector's queue. It carries an owner, a time value, and a start and end
 * time, all fixed when it is built. It does its work when run, for example from a handler.
 */
package unnamed;

import java.util.SortedSet;

public final class DelayedSignalTask implements Runnable
{
    public final BandwidthListener owner;
    public final int time;
    public final long startTime;
    public final long endTime;
    
    public DelayedSignalTask(final BandwidthListener owner, final int time, final long startTime, final long endTime) {
        this.owner = owner;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final void run() {
        // The collector's period queue decides which period the event is attributed to.
        final PlaybackEventCollector collector = this.owner.collector;
        final ChallengeViews tracker = collector.periodQueue;
        // newest queued period, if any
        MediaPeriodKey lastPeriod;
        // With an empty queue, the event time is created for a null period.
        if (((Flows)tracker.periods).isEmpty()) {
            lastPeriod = null;
        }
        else {
            final Flows flows = (Flows)tracker.periods;
            Object o;
            if (flows != null) {
                if (flows.isEmpty()) {
                    ExceptionThrower.failOnEmpty();
                    return;
                }
                // The list's last element is the newest entry.
                o = flows.get(flows.size() - 1);
            }
            else if (flows instanceof SortedSet) {
                o = ((SortedSet)flows).last();
            }
            else {
                final ReadOnlyListIterator iterator = flows.listIterator(0);
                do {
                    o = iterator.next();
                } while (iterator.hasNext());
            }
            lastPeriod = (MediaPeriodKey)o;
        }
        final PlaybackEventTime eventTime = collector.createEventTime(lastPeriod);
        // The event is sent under code 1006, and the three stored values go into the
        // BandwidthSampleEvent unchanged.
        collector.sendEvent(eventTime, 1006, new BandwidthSampleEvent(eventTime, this.time, this.startTime, this.endTime));
    }
}
