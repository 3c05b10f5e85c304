/*
 * Message type with an int flags field and a ByteChunk payload, built around one default instance
 * that is created and registered with BaseMessage when the class initializes. The static parse,
 * builder and parser helpers all delegate to that instance. dynamicMethod answers requests by
 * code: a new empty message, a builder, the default instance, message info, or a parser that is
 * created lazily and then shared.
 */
package unnamed;

public final class ProtoMessage extends BaseMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod; volatile so that a parser published under the
     * class lock is seen fully built by threads that read it without the lock.
     */
    private static volatile MessageParser PARSER;
    private int flags_;
    /**
     * Starts as ByteChunk.EMPTY rather than null; setPayload replaces it without any check.
     */
    private ByteChunk payload_ = ByteChunk.EMPTY;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        BaseMessage.registerDefault(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessage parseFrom(ByteChunk data, ExtensionLookup extensions) throws InvalidMessageException {
        return (ProtoMessage) BaseMessage.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.makeBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser getParser() {
        return DEFAULT_INSTANCE.parser();
    }

    public final ByteChunk getPayload() {
        return this.payload_;
    }

    public final void setPayload(ByteChunk payload) {
        this.payload_ = payload;
    }

    // Dispatches the generated-message operations by their ordinal
    @Override
    public final Object dynamicMethod(int method, BaseMessage message) {
        switch (MessageFormatter.ordinal(method)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo2(ProtoMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage.DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the second read inside the lock stops two threads from
                // each building and storing their own parser.
                MessageParser parser = ProtoMessage.PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = ProtoMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(ProtoMessage.DEFAULT_INSTANCE);
                            ProtoMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final int getFlags() {
        return this.flags_;
    }
}
