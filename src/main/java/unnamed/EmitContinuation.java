/*
 * Resume state for ForwardingCollector.emit. It keeps the value it was resumed with and a label,
 * and on resumption calls emit again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends Continuation2
{
    public Object result;
    public int label;
    public final ForwardingCollector owner;
    
    public EmitContinuation(final ForwardingCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the label as resumed while its lower bits keep the saved
        // step.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this continuation. Whatever emit returns, including
        // a suspension marker, goes straight back to the caller.
        return this.owner.emit(null, this);
    }
}
