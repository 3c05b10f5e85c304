/*
 * Protocol-buffer-style message that registers a single default instance in its static block. The
 * runtime then asks dynamicMethod for the instance, builder or schema by an integer code.
 */
package unnamed;

public final class EventMessage extends MessageBase {
    private static final EventMessage DEFAULT_INSTANCE;
    private int bitField0;
    private NestedMessage nestedMessage;

    static {
        EventMessage eventMessage = new EventMessage();
        DEFAULT_INSTANCE = eventMessage;
        MessageBase.registerDefaultInstance(EventMessage.class, eventMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 the schema info, 4 a new
        // instance, 5 a builder and 6 the default instance. Code 2 and any other value reach throw
        // null, which raises a NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new EventMessageBuilder(DEFAULT_INSTANCE);
                }
                return new EventMessage();
            }
            Object[] objects = {"", ""};
            EventMessage eventMessage = DEFAULT_INSTANCE;
            return new RawEventMessageInfo(eventMessage, "", objects);
        }
        return (byte) 1;
    }
}
