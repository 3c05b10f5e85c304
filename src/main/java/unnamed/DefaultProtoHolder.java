/*
 * A lite protobuf message type with four private fields and one shared default instance, which is
 * registered when the class initializes. dispatch answers the runtime by kind: CommonUtils.typeOf
 * maps the integer argument to a case. Depending on that case it returns a byte marker, schema
 * info, a fresh instance, a MessageInfoWrapper, the default instance or a lazily created parser.
 */
package unnamed;

public final class DefaultProtoHolder extends GeneratedMessageLite {
    private static final DefaultProtoHolder DEFAULT_INSTANCE = new DefaultProtoHolder();
    private static volatile Parser defaultParser;
    // Field names are resolved reflectively from the message schema, so they keep their generated form.
    private int zza;
    private int zzb;
    private boolean zzc;
    private int zzd;

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned when it
        // is registered here.
        GeneratedMessageLite.registerDefaultInstance(DefaultProtoHolder.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite generatedMessageLite) {
        switch (CommonUtils.typeOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                FieldDefinition fieldDefinition = FieldDefinition.DEFAULT;
                RawMessageInfo2 rawMessageInfo2 = new RawMessageInfo2(DefaultProtoHolder.DEFAULT_INSTANCE, "", new Object[]{"", "", fieldDefinition, "", "", fieldDefinition});
                return rawMessageInfo2;
            case 3:
                return new DefaultProtoHolder();
            case 4:
                return new MessageInfoWrapper(DefaultProtoHolder.DEFAULT_INSTANCE);
            case 5:
                return DefaultProtoHolder.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read lets callers skip the lock once a
                // parser exists, and the second read inside the lock stops two threads from each
                // creating and publishing one.
                Parser parser = defaultParser;
                if (parser == null) {
                    synchronized (DefaultProtoHolder.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DefaultProtoHolder.DEFAULT_INSTANCE);
                            defaultParser = parser;
                        }
                    }
                }
                return parser;
        }
        // Any case other than 0 and 2 through 6 ends in throw null, which raises a
        // NullPointerException.
        throw null;
    }
}
