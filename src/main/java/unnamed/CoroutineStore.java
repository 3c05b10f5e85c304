/*
 * Holds a name, a Function1 trigger, a CoroutineScope and a dedicated lock object. cachedDelegate
 * is volatile, so a value written by one thread is visible to others.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineStore {

    public final String name;

    public final Function1 onTrigger;

    public final CoroutineScope scope;

    public final Object lock;
    public volatile jh3 cachedDelegate;

    public CoroutineStore(String name, az2 produceState, Function1 onActive, CoroutineScope scope) {

        this.name = name;

        this.onTrigger = onActive;

        this.scope = scope;

        this.lock = new Object();
    }
}
