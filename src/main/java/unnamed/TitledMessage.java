/*
 * Lite protocol-buffer style message with title and description text, plus flags and an extension
 * set. The runtime calls dispatch with a numeric code to get its schema, new instances, a builder
 * wrapper or the shared default instance.
 */
package unnamed;

public final class TitledMessage extends LiteMessageBase
{
    private static final TitledMessage DEFAULT_INSTANCE;
    private int flags_;
    private String title_;
    private String description_;
    private ExtensionSet extension_;
    
    public TitledMessage() {
        // Title and description start as empty strings, so they are never null on a new message.
        this.title_ = "";
        this.description_ = "";
    }
    
    @Override
    public final Object dispatch(final int n) {
        // Codes are shifted down by one. For example, code 4 becomes case 3 and creates a new
        // message, while code 2 has no case and reaches the default.
        switch (n - 1) {
            default: {
                // Throwing null raises a NullPointerException for any unhandled code.
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new SchemaInfo(TitledMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            case 3: {
                return new TitledMessage();
            }
            case 4: {
                return new GeneratedMessageWrapper(TitledMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return TitledMessage.DEFAULT_INSTANCE;
            }
        }
    }
    
    static {
        // Creates the shared default instance and registers it for this class when the class
        // loads.
        LiteMessageBase.registerDefault(TitledMessage.class, DEFAULT_INSTANCE = new TitledMessage());
    }
}
