/*
 * Suspend-style callback taking a coroutine context, a view and a continuation.
 */
package unnamed;

import android.view.View;

import kotlin.coroutines.CoroutineContext;

public interface ViewSuspendAction {
    Object perform(CoroutineContext coroutineContext, View view, Continuation2 continuation);
}
