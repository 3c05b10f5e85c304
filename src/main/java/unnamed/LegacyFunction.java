/*
 * Raw-typed java.util.function.Function that adds no members of its own.
 */
package unnamed;

import java.util.function.Function;

public interface LegacyFunction extends Function {}
