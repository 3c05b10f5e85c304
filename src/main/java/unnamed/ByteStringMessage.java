/*
 * Defines a protobuf-lite style message that holds one ByteString field and one int field, with
 * static entry points that all go through one shared default instance. Parsing, builder creation
 * and parser lookup use the inherited machinery, which calls back into dynamicMethod with a method
 * code. dynamicMethod reduces that code to a kind and returns the matching object. The static
 * initializer creates and registers the default instance when the class loads, so every entry
 * point finds it set.
 */
package unnamed;

public final class ByteStringMessage extends GeneratedMessageLite {
    /**
     * Created at most once, by dynamicMethod's kind 6. It is volatile so that the unlocked first
     * read in the double-checked pattern sees a fully published parser.
     */
    private static volatile Parser PARSER;
    private static final ByteStringMessage DEFAULT_INSTANCE;
    private int bitField0ClientAppMajorVersion2;
    /**
     * Starts as ByteString.EMPTY rather than null, so a fresh instance returns a non-null value
     * from getBytes until setBytes is called.
     */
    private ByteString bytes = ByteString.EMPTY;

    public static ByteStringMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Parses against DEFAULT_INSTANCE as the prototype. The cast is needed because
        // parsePartialFrom returns the base type.
        GeneratedMessageLite generatedMessageLite = parsePartialFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        return (ByteStringMessage) generatedMessageLite;
    }

    public static ByteStringMessageBuilder newBuilder() {
        return (ByteStringMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser getParserForType() {
        return DEFAULT_INSTANCE.getParser();
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessageLite) {

        // The raw code is first mapped to a kind by MessageFormatter.getMethodKind. Any kind not
        // listed here, such as 1, falls to default.
        switch (MessageFormatter.getMethodKind(method)) {

            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ByteStringMessage();

            case 4:
                return new ByteStringMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Lazily create the parser with double-checked locking
                    synchronized (ByteStringMessage.class) {
                        // Reads the field again under the lock, so a parser that another thread
                        // created while this one waited is reused instead of replaced.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            default:
                throw null;
        }
    }

    public final int getBitField0ClientAppMajorVersion2() {
        return bitField0ClientAppMajorVersion2;
    }

    public final ByteString getBytes() {
        return bytes;
    }

    public final void setBytes(ByteString byteString) {
        bytes = byteString;
    }

    static {
        ByteStringMessage instance = new ByteStringMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ByteStringMessage.class, instance);
    }
}
