/*
 * Protobuf-lite message with one int field, zza, read and written through getValue and setValue.
 * The static block passes DEFAULT_INSTANCE to GeneratedMessageLite.t. v answers the runtime's
 * per-method requests, returning new instances, a builder, message info, the default instance or a
 * lazily made parser.
 */
package unnamed;

public final class ValueMessage extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private int zza;

    static {
        GeneratedMessageLite.t(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static yj8 newBuilder() {
        return (yj8) DEFAULT_INSTANCE.q();
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setValue(int value) {
        this.zza = value;
    }

    @Override
    public final Object v(int method, GeneratedMessageLite message) {
        // The incoming id is first mapped through MessageFormatter.A. Case 0 answers 1, case 3 a
        // fresh message, case 4 a builder on the default, and case 5 the default itself. Any
        // unlisted case hits throw null and raises NullPointerException.
        switch (MessageFormatter.A(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new ValueMessage();
            case 4:
                return new yj8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates a single
                // DefaultInstanceParser even when threads race, and the volatile write makes it
                // visible to readers outside the lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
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

    public final int getValue() {
        return this.zza;
    }
}
