/*
 * Builder over a lite message that passes the message straight to its base class.
 */
package unnamed;

public final class WrappedMessage extends MessageBuilderBase {
    public WrappedMessage(LiteMessage message) {
        super(message);
    }
}
