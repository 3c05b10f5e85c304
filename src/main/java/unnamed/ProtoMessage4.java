/*
 * Message class holding bitField0_ and a long value_. Its single default instance is registered
 * with ProtoMessageBase when the class loads, and the runtime then reaches it through
 * dynamicMethod.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoMessageBase {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private int bitField0_;
    private long value_;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    // Dispatches the message runtime's requests by their 1-based method code.
    @Override
    public final Object dynamicMethod(int method) {
        // Codes map as follows: 1 returns byte 1, 3 schema info, 4 a new empty message, 5 a
        // builder and 6 the default instance. Code 2 and any other code reach throw null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return ProtoMessage4.DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(ProtoMessage4.DEFAULT_INSTANCE);
                }
                return new ProtoMessage4();
            }
            Object[] objects = {"", ""};
            ProtoMessage4 defaultInstance = ProtoMessage4.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
