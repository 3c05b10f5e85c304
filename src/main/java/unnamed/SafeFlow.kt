/*
 * Wraps a flow so that a handler runs once the upstream ends. On failure the handler gets the
 * exception, which is then rethrown. On normal completion it gets null and may emit more values
 * downstream.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlow(
    private val flow: Flow<Any?>,
    private val exceptionHandler: suspend FlowCollector<Any?>.(Throwable?) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            flow.collect(collector)
        } catch (e: Throwable) {
            ThrowingCollector(e).invokeSafely(exceptionHandler, e)
            // Rethrown after the handler so the collector still sees the upstream failure.
            throw e
        }
        // On normal completion the handler runs with a null cause and may still emit.
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            safeCollector.exceptionHandler(null)
        } finally {
            // Released even when the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
