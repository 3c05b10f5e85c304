package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits the first element that is not the neutral state, or the neutral state itself.
@Suppress("UNCHECKED_CAST")
suspend fun combinedEmit(collector: FlowCollector<FlowState>, array: Array<FlowState>) {
    val a = array as Array<FlowState?>

    // A null element found before any non-neutral one also stops the search. In that case NEUTRAL
    // is emitted.
    val element: FlowState? = a.firstOrNull { it != FlowStates.NEUTRAL }

    // For example, [NEUTRAL, A, B] emits A, while an empty or all-NEUTRAL array emits NEUTRAL.
    collector.emit(element ?: FlowStates.NEUTRAL)
}
