/*
 * Computes a value on the first getValue call and caches it in field b, with no locking. Field b
 * starts as the UNINITIALIZED marker. The first thread whose compare-and-set swaps the marker for
 * its result publishes that result and drops the initializer.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyValueHolder implements Lazy, Serializable {

    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(LazyValueHolder.class, Object.class, "b");

    public volatile Function0 initializer;

    // Holds the computed value; looked up by name through valueUpdater
    public volatile Object b = JavascriptInvoker.UNINITIALIZED;

    @Override
    public final Object getValue() {
        Object obj = this.b;
        JavascriptInvoker uninitialized = JavascriptInvoker.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        // A null initializer, as left after a successful publish, skips straight to reading b.
        Function0 function0 = this.initializer;
        if (function0 != null) {
            Object invoke = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            do {
                // Several threads may run the initializer at once. Only the first swap wins. A
                // loser leaves the loop once b is set and returns the winner's value.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        return this.b;
    }

    @Override
    public final String toString() {
        return this.b != JavascriptInvoker.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
