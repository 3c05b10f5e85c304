/*
 * Implements a two-argument callback whose behaviour is picked by kind, taking an accumulator
 * first and a ContextElement second, as a fold over context elements does. Kinds cover joining
 * element strings, merging an element into a CoroutineContext so a dispatcher ends up outermost,
 * counting, and returning the accumulator unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FoldFunction implements Function2 {
    /**
     * Values 0 to 7 have their own branches; any other value uses the default branch, which
     * expects a Marker accumulator.
     */
    public final int kind;

    public FoldFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String acc = (String) obj;
                ContextElement element = (ContextElement) obj2;
                // The first element gets no separator: folding A then B gives "A", then "A, B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            }

            case 1: {
                // Adds an element to a context, keeping the dispatcher as the outermost element
                CoroutineContext left = (CoroutineContext) obj;
                ContextElement right = (ContextElement) obj2;
                CoroutineContext result = right;
                CoroutineContext plus = left.k(right.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                // When k returns EmptyContext, the result is the element alone.
                if (plus != empty) {
                    ContinuationInterceptorKey key = ContinuationInterceptorKey.KEY;
                    CoroutineDispatcher interceptor = (CoroutineDispatcher) plus.J(key);
                    if (interceptor == null) {
                        // Without a dispatcher the element simply becomes the outer part of the
                        // pair.
                        result = new CombinedContext(right, plus);
                    } else {
                        CoroutineContext purged = plus.k(key);
                        // When only the dispatcher is left, the result is the dispatcher paired
                        // with the element, with nothing nested.
                        if (purged == empty) {
                            result = new CombinedContext(interceptor, right);
                        } else {
                            // The dispatcher wraps a nested pair of the element and the remaining
                            // context.
                            result = new CombinedContext(interceptor, new CombinedContext(right, purged));
                        }
                    }
                }
                return result;
            }

            case 2: {
                // Passes the boolean accumulator through unchanged for every element.
                Boolean isStart = (Boolean) obj;
                isStart.booleanValue();
                ContextElement element = (ContextElement) obj2;
                return isStart;
            }

            case 3:
                // Kinds 3 and 4 behave identically.
                return ((CoroutineContext) obj).A((ContextElement) obj2);

            case 4:
                return ((CoroutineContext) obj).A((ContextElement) obj2);

            case 5: {
                // Adds one per element: starting from 0 over three elements yields 3.
                int i = (Integer) obj;
                ContextElement element = (ContextElement) obj2;
                return i + 1;
            }

            case 6: {
                ContextElement element = (ContextElement) obj2;
                return obj;
            }

            case 7:
                // Returns null either way; a non-null accumulator also triggers the library call.
                if (obj == null) {
                    ContextElement element = (ContextElement) obj2;
                } else {
                    com.appodeal.ads.o1.f();
                }
                return null;

            default: {
                Marker acc = (Marker) obj;
                ContextElement element = (ContextElement) obj2;
                return acc;
            }
        }
    }
}
