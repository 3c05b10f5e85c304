/*
 * Lite protobuf message with two int fields, registered as the default instance when the class
 * loads. dynamicMethod answers numbered requests with an initialization byte, schema info, a new
 * instance, a builder or the shared default.
 */
package unnamed;

public final class ProtoMessageLite extends LiteMessage {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    // field names are resolved reflectively by the message schema
    private int zzd;
    private int zze;

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        LiteMessage.registerDefault(ProtoMessageLite.class, protoMessageLite);
    }

    public static ProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Request numbers are 1-based: subtracting 1 maps request 1 to case 0 and request 6 to
        // case 5, while request 2 and any unknown number reach throw null, which raises
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.DEFAULT});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
