/*
 * Lite message with two private int fields whose dispatch method answers the runtime's requests by
 * code. The single default instance is created and registered when the class loads, and is shared
 * by the schema, the builder and the default lookup.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int level;
    private int status;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i) {
        // The code is shifted down by one: 1 returns the byte 1, 3 the schema info, 4 a new
        // instance, 5 a builder and 6 the shared default. Any other code throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.STATUS_VERIFIER});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
