/*
 * Routes each emitted value by kind to a target. Kind 0 forwards it into a wrapper's channel with
 * null swapped for a sentinel, kind 1 takes each Unit as a trigger to reload a ChallengeLoader,
 * and any other kind stores SessionData on an EventDispatcher and dispatches for that session.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null value is sent as ResultUtils.NULL.
            0 -> (target as FlowWrapper).channel.send(value
                ?: ResultUtils.NULL)
            1 -> {
                value as Unit
                val challengeLoader = target as ChallengeLoader
                // The load is skipped while a PendingState is current.
                if (challengeLoader.state.currentValue() !is PendingState) ChallengeLoader.load(challengeLoader, true)
            }
            else -> {
                val sessionData = value as SessionData
                val eventDispatcher = target as EventDispatcher
                eventDispatcher.session = sessionData
                if (eventDispatcher.needsRefresh) {
                    // The flag is cleared before refresh, so one flag set leads to a single
                    // refresh.
                    eventDispatcher.needsRefresh = false
                    eventDispatcher.refresh()
                }
                EventDispatcher.dispatch(
                    eventDispatcher,
                    sessionData.session.id,
                    DispatchPriority.GENERAL
                )
            }
        }
    }
}
