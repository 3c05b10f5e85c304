/*
 * Keeps a start/end pair and replays it on a RangeReceiver; any other argument to invoke makes the
 * cast throw.
 */
package unnamed;

public final class ParamInvoker implements Invoker {
    public final int start;
    public final int end;

    public ParamInvoker(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void invoke(Object object) {
        ((RangeReceiver) object).onRange(this.start, this.end);
    }
}
