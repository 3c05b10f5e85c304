/*
 * Cursor over the inclusive range start to end that begins one step before start. next() advances
 * first and then reports whether current is still at most end, so start 5 and end 6 give true,
 * true, false. checkCurrent throws outside the range, including before the first next().
 */
package unnamed;

public abstract class LongRangeIterator implements LongCursor {
    public final long end;
    public long current;
    public final long start;

    public LongRangeIterator(long j, long j2) {
        this.start = j;
        this.end = j2;
        this.current = j - 1;
    }

    public final void checkCurrent() {
        long j = this.current;
        if (j < this.start || j > this.end) {
            ExceptionThrower.throwNoSuchElement();
        }
    }

    @Override
    public final boolean next() {
        long j = this.current + 1;
        this.current = j;
        return j <= this.end;
    }
}
