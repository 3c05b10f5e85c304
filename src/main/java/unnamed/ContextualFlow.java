/*
 * A Flow that can be rebuilt for a coroutine context, buffer capacity and overflow policy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public interface ContextualFlow extends Flow
{
    Flow combineWithContext(final CoroutineContext context, final int capacity, final OverflowPolicy overflow);
}
