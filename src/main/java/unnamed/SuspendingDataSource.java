/*
 * Pairs a plain load with a store that takes a Continuation and so may suspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingDataSource {

    public Object load(Object obj);

    Object store(Object obj, Continuation continuation);
}
