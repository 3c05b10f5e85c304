/*
 * Protobuf-lite message with two flags and a name. Its dispatch method returns, by ordinal,
 * message info, a new instance, a wrapper around the default, the shared default or a lazily built
 * parser.
 */
package unnamed;

public final class ClientConfig extends GeneratedMessageLite {
    private static final ClientConfig DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    private boolean enabledFlag;
    private boolean debugFlag;
    private String name = "";

    static {
        ClientConfig instance = new ClientConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ClientConfig.class, instance);
    }

    @Override
    public final Object v(int i, GeneratedMessageLite obj) {
        // The ordinal is shifted down by two, so its cases start at 0; an ordinal that lands on -2
        // returns the byte 1.
        switch (MessageFormatter.ordinalOf(i) - 2) {
            case 0:
                Object[] objects = {"", "", "", ""};
                ClientConfig instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            case 1:
                return new ClientConfig();
            case 2:
                return new MessageInfoWrapper(DEFAULT_INSTANCE);
            case 3:
                return DEFAULT_INSTANCE;
            case 4:
                // Uses double-checked locking. PARSER is volatile, so a thread that reads it as
                // non-null outside the lock sees a fully built parser. The second read inside the
                // lock stops two threads from each building one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case -2:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
