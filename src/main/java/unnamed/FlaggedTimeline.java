/*
 * Timeline wrapper that fills each period and window through the wrapped timeline, then marks the
 * result as flagged.
 */
package unnamed;

public final class FlaggedTimeline extends WrappingTimeline {

    public FlaggedTimeline(TimelineBase timeline) {
        super(timeline);
    }

    @Override
    public final PeriodInfo fillPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        super.fillPeriod(periodIndex, period, setIds);
        // The flag is set after the wrapped fill, so that fill cannot clear it.
        period.flagged = true;
        return period;
    }

    @Override
    public final WindowInfo fillWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        super.fillWindow(windowIndex, window, defaultPositionProjectionUs);
        window.flagged = true;
        return window;
    }
}
