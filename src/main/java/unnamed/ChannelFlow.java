/*
 * Base for flows that carry a coroutine context, a buffer capacity and an overflow policy.
 * combineWithContext merges new settings into these. It returns this when nothing changes;
 * otherwise it asks the subclass for a copy through withContextAndCapacity. collect runs a
 * CollectBlock in a scope. asChannel starts a ProduceBlock producer on a new channel sized from
 * this flow's capacity. toString lists only the settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class ChannelFlow implements ContextualFlow {
    public final CoroutineContext context;
    public final int capacity;
    public final OverflowPolicy onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow){
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public String additionalInfo(){
        return null;
    }

    public abstract Object collectTo(FlowWrapper channel, Continuation continuation);

    /**
     * Builds a flow of the same kind with the given settings; combineWithContext calls it only
     * when a setting changed.
     */
    public abstract ChannelFlow withContextAndCapacity(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow);

    // capacity -3: not set, -2: default buffer
    @Override
    public final Flow combineWithContext(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow){
        final CoroutineContext oContext = this.context;
        // plus lets this flow's own context elements override same-key elements of the incoming
        // context.
        final CoroutineContext newContext = context.plus(oContext);
        // Only SUSPEND merges the settings: the capacities combine and this flow's policy is kept.
        // Any other policy replaces both the capacity and the policy as given.
        if(onBufferOverflow == OverflowPolicy.SUSPEND){
            // An unset own capacity yields to the new one, and an unset new capacity yields to the
            // own one. A default own buffer yields to the new value, and a default new buffer
            // yields to the own one.
            if(this.capacity != -3){
                if(capacity == -3){
                    capacity = this.capacity;
                } else if(this.capacity != -2){
                    if(capacity == -2){
                        capacity = this.capacity;
                    } else{
                        // combine two buffered channels into one bigger buffer
                        capacity += this.capacity;
                        // A sum that overflows is clamped; for example, Integer.MAX_VALUE + 1
                        // wraps negative and becomes Integer.MAX_VALUE.
                        if(capacity < 0){
                            capacity = Integer.MAX_VALUE;
                        }
                    }
                }
            }
            onBufferOverflow = this.onBufferOverflow;
        }
        // Returning this when nothing changed avoids building an identical flow.
        if(StringUtils.areEqual(newContext, oContext) && capacity == this.capacity && onBufferOverflow == this.onBufferOverflow){
            return this;
        }
        return withContextAndCapacity(newContext, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(final FlowCollector collector, final Continuation continuation){
        final Object collect = AdUtils.runInScope(new CollectBlock(collector, this, null, 0), continuation);
        // The suspended marker is passed up so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        if(collect == CoroutineState.COROUTINE_SUSPENDED) return collect;
        return Unit.INSTANCE;
    }

    public FlowWrapper asChannel(CoroutineScope scope){
        // An unset capacity becomes the default buffer size for the channel.
        int co = (this.capacity == -3 ? -2 : this.capacity);
        final ProduceBlock function2 = new ProduceBlock(this, null, 0);
        final MessageChannel channel = ResultUtils.createChannel(co, 4, onBufferOverflow);
        final CoroutineContext scopeContext = ProgressUtils.combineContext(scope, this.context);
        FlowWrapper behavior = new FlowWrapper(scopeContext, channel);
        // The producer runs in the scope's context combined with this flow's context, and starts
        // in ATOMIC mode.
        behavior.start(StartMode.ATOMIC, behavior, function2);
        return behavior;
    }

    @Override
    public String toString(){
        // A flow whose only non-default setting is capacity 16 lists just "capacity=16". The parts
        // are joined by ", " inside brackets after the simple class name.
        final ArrayList<CharSequence> list = new ArrayList<>(4);
        String value = this.additionalInfo();
        if(value != null){
            list.add(value);
        }
        if(this.context != EmptyContext.INSTANCE){
            final String s = "context=";
            value = this.context.toString();
            list.add(s + value);
        }
        if(this.capacity != -3){
            final String s2 = "capacity=";
            list.add(s2 + this.capacity);
        }
        if(this.onBufferOverflow != OverflowPolicy.SUSPEND){
            final String s3 = "onBufferOverflow=";
            value = this.onBufferOverflow.toString();
            list.add(s3 + value);
        }
        return StringFormatter.finish(new StringBuilder().append(this.getClass().getSimpleName()).append('['),
                CollectionUtils2.joinToString(list, ", ", null, null, null, 62), ']');
    }
}
