/*
 * Thin BaseWrapper subclass that only passes its WrappedMessage to the superclass constructor.
 */
package unnamed;

public final class ProxyCore extends BaseWrapper {
    public ProxyCore(WrappedMessage wrappedMessage) {
        super(wrappedMessage);
    }
}
