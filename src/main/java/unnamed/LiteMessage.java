/*
 * A message type for a lite protobuf-style runtime. dynamicMethod answers numbered requests with a
 * byte of 1, schema info, a new instance, a builder or the shared default instance.
 */
package unnamed;

public final class LiteMessage extends ProtoMessage {
    private int bitField0;
    private NestedMessage metadata;

    private static final LiteMessage DEFAULT_INSTANCE;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;

        // Registering at class load lets the runtime find the default instance by class.
        ProtoMessage.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke){
        switch(methodToInvoke){
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                Object[] objects = new Object[]{"", ""};
                LiteMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 4:
                return new LiteMessage();
            case 5:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
        }
        // Any other request code ends in a NullPointerException, because throwing null throws one.
        throw null;
    }
}
