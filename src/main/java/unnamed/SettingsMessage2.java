/*
 * A message class whose bit field, list and three strings all start empty. Its static default
 * instance is registered with BaseMessage when the class loads, and dispatch answers the runtime
 * from that instance.
 */
package unnamed;

public final class SettingsMessage2 extends BaseMessage {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField;
    private MessageList factors = MessageList.EMPTY;
    private String name = "";
    private String value = "";
    private String scale = "";

    static {
        BaseMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime's requests, selected by index.
    @Override
    public final Object dispatch(int method) {
        // The index is shifted down by one. 1 returns the byte 1, 3 a layout built on the default
        // instance, 4 a fresh instance, 5 a builder and 6 the default itself. 2 and any other
        // index reach throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", SettingsEnumVerifier.INSTANCE});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
