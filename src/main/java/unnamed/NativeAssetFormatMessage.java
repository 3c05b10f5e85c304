/*
 * A lite protobuf message whose behavior comes from dynamicMethod, which answers an operation
 * number with the schema, a new instance, a builder or the shared default instance. The default
 * instance is created and registered with LiteMessage once, when the class loads.
 */
package unnamed;

public final class NativeAssetFormatMessage extends LiteMessage {

    private static final NativeAssetFormatMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int assetCount_;
    private Object empty;
    private int secondValue_;
    private int thirdValue_;
    /**
     * Tracks which alternative is stored in empty, and it starts at 0.
     */
    private int emptyCase_ = 0;

    static {
        NativeAssetFormatMessage msg = new NativeAssetFormatMessage();
        DEFAULT_INSTANCE = msg;
        LiteMessage.registerDefault(NativeAssetFormatMessage.class, msg);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The operation number is shifted down by one before the switch. Operation 1 answers the
        // byte 1, 3 the schema, 4 a new message, 5 a builder and 6 the default instance, while 2
        // and any other value reach the default case.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 2:
                // The schema pairs the default instance with an object table that references two
                // enum verifiers and five message classes.
                return new SchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", PrimaryEnumVerifiers.VERIFIER, "", SecondaryEnumVerifiers.VERIFIER,
                                FirstOptionMessage.class, SecondOptionMessage.class, ThirdOptionMessage.class,
                                FourthOptionMessage.class, FifthOptionMessage.class}
                );
            case 3:
                return new NativeAssetFormatMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

}
