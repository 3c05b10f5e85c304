/*
 * Wraps a continuation so it also acts as a coroutine stack frame; both n and o pass the state
 * through a59.e0, n dispatching via a09.t and fi5.y, o resuming cont directly.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ResumableContinuationFrame(val cont: Continuation<Any?>, context: CoroutineContext) : b0(context,
        true), CoroutineStackFrame
{
    // Null when cont is not itself a stack frame.
    public final override val callerFrame: CoroutineStackFrame? =
            cont as? CoroutineStackFrame

    final override fun U(): Boolean = true

    override fun n(state: Any?)
    {
        val continuation = a09.t(cont)
        fi5.y(a59.e0(state), continuation)
    }

    override fun o(state: Any?)
    {
        cont.resumeWith(a59.e0(state))
    }

    // CoroutineStackFrame implementation
    public override fun getStackTraceElement(): StackTraceElement? = null
}
