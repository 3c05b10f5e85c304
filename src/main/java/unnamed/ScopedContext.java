/*
 * Wraps a GeneratedMessageLite in BaseWrapper, adding no behaviour.
 */
package unnamed;

public final class ScopedContext extends BaseWrapper {
    public ScopedContext(GeneratedMessageLite context) {
        super(context);
    }
}
