/*
 * Joins CallableFunction with Kotlin's Function1 and declares no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueTransform extends CallableFunction, Function1 {
}
