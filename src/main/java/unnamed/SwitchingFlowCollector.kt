/*
 * One collector class serves four flow operators, chosen by state: 0 drops leading values while a
 * predicate holds, 1 counts values, 2 emits a running fold, and any other state emits through
 * ip4.o0 in a captured context. The three untyped fields change meaning per state, so the casts in
 * emit only hold for the constructor that set that state.
 */
package unnamed

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector : FlowCollector<Any?>
{
    val state: Int
    val ref: Any?
    val downstream: Any?
    val transform: Any?

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext)
    {
        state = 3
        ref = context
        downstream = we0.E(context)
        transform = m10(collector, null, 22)
    }

    constructor(accumulator: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, collector: FlowCollector<Any?>)
    {
        state = 2
        ref = accumulator
        transform = operation
        downstream = collector
    }

    /**
     * mode is used as given; state 0 expects a Ref.BooleanRef and a suspend predicate, state 1 a
     * kr3 counter.
     */
    constructor(serializable: Serializable, collector: FlowCollector<Any?>, operation: Any?, mode: Int)
    {
        state = mode
        ref = serializable
        downstream = collector
        transform = operation
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?)
    {
        when (state)
        {
            0 ->
            {
                // Skips values while the predicate holds, then passes everything on
                if ((ref as Ref.BooleanRef).element)
                {
                    return (downstream as FlowCollector<Any?>).emit(value)
                }
                if ((transform as suspend (Any?) -> Boolean).invoke(value))
                {
                    return
                }
                (ref as Ref.BooleanRef).element = true
                return (downstream as FlowCollector<Any?>).emit(value)
            }

            1 ->
            {
                // Counts values; once the count reaches 1 the rest is handed to m19.d
                val counter = ref as kr3
                // The count is incremented before the comparison, so it includes the current
                // value.
                val consumed = ++counter.a
                if (consumed < 1)
                {
                    return (downstream as FlowCollector<Any?>).emit(value)
                }
                m19.d(downstream as FlowCollector<Any?>, value, transform)
            }

            2 ->
            {
                // Folds the value into the accumulator and emits the new accumulator
                val accumulated = (ref as Ref.ObjectRef<Any?>).element
                // With accumulator 0, a summing operation and inputs 1, 2, the emitted values are
                // 1 then 3.
                val invoke = (transform as suspend (Any?, Any?) -> Any?).invoke(accumulated, value)
                (ref as Ref.ObjectRef<Any?>).element = invoke
                (downstream as FlowCollector<Any?>).emit((ref as Ref.ObjectRef<Any?>).element)
            }

            else ->
            {
                // Emits inside the captured context
                ip4.o0(ref as CoroutineContext, value, downstream, transform as m10)
            }
        }
    }
}
