/*
 * A message type holding a version number, an optional config message and a payload, built around
 * one shared default instance that is passed to cs8.t with the class when it loads. Parsing and
 * builder creation both start from that default instance. v dispatches on an operation code to
 * return the default, a new instance, a builder or a lazily created parser.
 */
package unnamed;

public final class SettingsMessage4 extends cs8 {
    private int bitField0_;
    private int version_;
    private ProtoMessage config_;
    private lr8 payload_;
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private static volatile gt8 PARSER;

    static {
        cs8.t(SettingsMessage4.class, DEFAULT_INSTANCE = new SettingsMessage4());
    }

    public SettingsMessage4() {
        // The payload starts as lr8.b, so getPayload returns that value rather than null until
        // setPayload replaces it.
        this.payload_ = lr8.b;
    }

    public int getVersion() {
        return this.version_;
    }

    public ProtoMessage getConfig() {
        // An unset config, including one set to null, reads as the ProtoMessage default instance.
        return this.config_ == null ? ProtoMessage.getDefaultInstance() : this.config_;
    }

    public void setConfig(ProtoMessage r) {
        this.config_ = r;
        // Bit 0 marks the config as present, and nothing in this class clears it.
        this.bitField0_ |= 1;
    }

    public lr8 getPayload() {
        return this.payload_;
    }

    public void setPayload(lr8 value) {
        // Unlike setConfig, this records no presence bit.
        this.payload_ = value;
    }

    public static SettingsMessage4 parseFrom(lr8 data, sr8 extensionRegistry) throws qs8 {
        return (SettingsMessage4) cs8.m(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SettingsMessage4Builder newBuilder() {
        return (SettingsMessage4Builder)DEFAULT_INSTANCE.q();
    }

    @Override
    public final Object v(int methodToInvoke, cs8 other) {
        // The code is mapped through StringUtils.ordinal first. Case 1 and any other value reach
        // the default, where throw null raises a NullPointerException.
        switch (StringUtils.ordinal(methodToInvoke)) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new kt8(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage4();
            case 4:
                return new SettingsMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read again inside the lock, so
                // only one parser is created even when threads race.
                gt8 parser = PARSER;
                if (parser == null) {
                    synchronized(SettingsMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new bs8(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw null;
        }
    }

    public static gt8 getParser() {
        return DEFAULT_INSTANCE.o();
    }
}
