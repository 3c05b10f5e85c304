/*
 * Continuation that re-enters a suspend function with itself when resumed and wraps any result
 * other than the suspended marker in Result.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public final SuspendFunction function;
    public int label;

    public ContinuationWrapper(SuspendFunction function, ContinuationImpl continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the re-entry as a resumption, which the function can
        // read from this object.
        this.label |= Integer.MIN_VALUE;
        Object value = this.function.execute(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
