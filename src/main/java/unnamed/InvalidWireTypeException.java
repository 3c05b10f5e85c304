/*
 * Format error for a field tag whose wire type is not supported.
 */
package unnamed;

public final class InvalidWireTypeException extends ProtocolFormatException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
