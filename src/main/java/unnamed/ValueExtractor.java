/*
 * Shared stateless Function that returns the value field of a Holder; any other argument fails the
 * cast with ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class ValueExtractor implements Function {

    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((Holder) obj).value;
    }

}
