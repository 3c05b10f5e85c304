/*
 * Protocol-buffer-lite style message with a config submessage and an int version. A single default
 * instance, created in the static block and handed to GeneratedMessageLite, backs parsing, builder
 * creation and the lazily built parser, all reached through the v dispatch method.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageLite {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private ValueMessage config;
    private int bitField0;
    private int version;

    static {
        SettingsMessage3 instance = new SettingsMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.t(SettingsMessage3.class, instance);
    }

    public static SettingsMessage3 parseFrom(CodedInput input, ExtensionRegistryLite registry) throws InvalidProtocolException {
        return (SettingsMessage3) GeneratedMessageLite.m(DEFAULT_INSTANCE, input, registry);
    }

    public static AchievementWrapper newBuilder() {
        return (AchievementWrapper) DEFAULT_INSTANCE.q();
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Setting config also sets bit 0 of bitField0 to record that the field is present; setVersion
     * touches no presence bit.
     */
    public final void setConfig(ValueMessage settingsMessageConfig) {
        this.config = settingsMessageConfig;
        this.bitField0 |= 1;
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    @Override
    public final Object v(int i, GeneratedMessageLite message) {
        // The request code is mapped to an operation: kind 0 returns 1, 2 the message info, 3 a
        // new empty message, 4 a builder, 5 the default instance and 6 the shared parser; any
        // other kind throws a NullPointerException via throw null.
        int kind = MessageFormatter.getKind(i);
        if (kind == 0) {
            return (byte) 1;
        }
        if (kind == 2) {
            Object[] objects = {"", "", ""};
            SettingsMessage3 instance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(instance, "", objects);
        }
        if (kind == 3) {
            return new SettingsMessage3();
        }
        if (kind == 4) {
            return new AchievementWrapper(DEFAULT_INSTANCE);
        }
        if (kind == 5) {
            return DEFAULT_INSTANCE;
        }
        if (kind != 6) {
            throw null;
        }
        // Double-checked locking on the volatile parser field builds at most one
        // DefaultInstanceParser even under concurrent calls.
        Parser result = parser;
        if (result == null) {
            synchronized (SettingsMessage3.class) {
                result = parser;
                if (result == null) {
                    result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    parser = result;
                }
            }
        }
        return result;
    }

    public final ValueMessage getConfig() {
        ValueMessage settingsMessageConfig = this.config;
        // An unset config reads as ValueMessage's default instance.
        return settingsMessageConfig == null ? ValueMessage.getDefaultInstance() : settingsMessageConfig;
    }
}
