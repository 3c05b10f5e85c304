/*
 * Holds six device fields. Each setter stores its value and ORs one presence bit into bitField,
 * from 1 for payload up to 32 for osVersion. dynamicMethod uses the index from
 * MessageFormatter.toIndex to return schema info, a new instance, a builder, the default instance
 * or the parser. The static block builds and registers the default instance, which newBuilder
 * depends on.
 */
package unnamed;

public final class DeviceStatsMessage extends LiteMessage {
    private static final DeviceStatsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField;

    private ByteChunk payload;
    private long timestamp;
    private String model;
    private String manufacturer;
    private long durationMillis;
    private String osVersion;

    public DeviceStatsMessage() {

        // Fields start at ByteChunk.EMPTY and empty strings with bitField 0, so no field counts as
        // set.
        this.payload = ByteChunk.EMPTY;
        this.model = "";
        this.manufacturer = "";
        this.osVersion = "";

    }

    public static DeviceStatsBuilder newBuilder() {
        return (DeviceStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setPayload(LiteralByteChunk chunk) {
        this.payload = chunk;
        this.bitField |= 1;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
        this.bitField |= 2;
    }

    public final void setModel(String str) {
        // getClass throws NullPointerException on null before the bit is set, so a rejected call
        // leaves the message unchanged; the other string setters keep the same order.
        str.getClass();
        // Bits combine by OR: setting model and osVersion gives 4 | 32 = 36.
        this.bitField |= 4;
        this.model = str;
    }

    public final void setManufacturer(String str) {
        str.getClass();
        this.bitField |= 8;
        this.manufacturer = str;
    }

    public final void setDurationMillis(long j) {
        this.durationMillis = j;
        this.bitField |= 16;
    }

    public final void setOsVersion(String str) {
        str.getClass();
        this.bitField |= 32;
        this.osVersion = str;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
        Object newMessageInfo;
        switch (MessageFormatter.toIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                newMessageInfo = new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                newMessageInfo = new DeviceStatsMessage();
                break;
            case 4:
                newMessageInfo = new DeviceStatsBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                newMessageInfo = DEFAULT_INSTANCE;
                break;
            case 6:
                // The parser is created once, lazily, under a class lock with a second null check;
                // the volatile field lets later calls return it without locking.
                MessageParser auto = DeviceStatsMessage.parser;
                if (auto == null) {
                    synchronized (DeviceStatsMessage.class) {
                        auto = DeviceStatsMessage.parser;
                        if (auto == null) {
                            auto = new DefaultParser(DEFAULT_INSTANCE);
                            DeviceStatsMessage.parser = auto;
                        }
                    }
                }
                return auto;
            default:
                // Any index not handled above ends in throw null, which raises
                // NullPointerException.
                throw null;
        }
        return newMessageInfo;
    }

    static {
        DEFAULT_INSTANCE = new DeviceStatsMessage();
        LiteMessage.registerDefaultInstance(DeviceStatsMessage.class, DEFAULT_INSTANCE);
    }
}
