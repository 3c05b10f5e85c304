/*
 * Flow collector that writes each emitted item into a shared AtomicReference, so the reference
 * always holds the most recent value. Equality and hashing go through a(), which builds a
 * function-reference object from the same target and its set method, so two collectors compare by
 * that object rather than by identity.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AtomicReferenceCollector implements FlowCollector, gj1 {
    public final AtomicReference target;

    public AtomicReferenceCollector(AtomicReference target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException for anything that is not a Value; emit then returns
        // Unit at once and never suspends.
        target.set((Value) value);
        return Unit.INSTANCE;
    }

    @Override
    public final Function a() {
        u7 functionReference = new u7(2, target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
        return functionReference;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FlowCollector)) {
            return (obj instanceof gj1) && a().equals(((gj1) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
