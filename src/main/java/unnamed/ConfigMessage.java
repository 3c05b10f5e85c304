/*
 * Protocol buffer lite message with an int version and a ByteString payload. One default instance
 * is created and registered when the class loads. Parsing, builders and the parser all start from
 * that instance, and v answers the runtime's requests by kind.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite {
  private static final ConfigMessage DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private int version_ = 0;
  private ByteString payload_;

  static {
    ConfigMessage configMessage = new ConfigMessage();
    DEFAULT_INSTANCE = configMessage;
    GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
  }

  public static ConfigMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ConfigMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DelegateWrapper newBuilder() {
    return (DelegateWrapper) DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public ConfigMessage() {
    ByteString byteString = ByteString.EMPTY;
    // The payload starts as the empty ByteString rather than null, and the version starts as 0.
    this.payload_ = byteString;
  }

  public final ByteString getPayload() {
    return this.payload_;
  }

  public final void setPayload(ByteString value) {
    this.payload_ = value;
  }

  // Dispatches the lite runtime operations by their kind.
  @Override
  public final Object v(int method, GeneratedMessageLite generatedMessageLite) {
    // Kind 0 returns 1, kind 2 a RawMessageInfo on the default instance, kind 3 a new empty
    // message, kind 4 a builder, kind 5 the shared default and kind 6 the parser; any other kind
    // throws.
    int ordinal = MessageFormatter.methodKind(method);
    if (ordinal == 0) {
      return (byte) 1;
    }
    if (ordinal == 2) {
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }
    if (ordinal == 3) {
      return new ConfigMessage();
    }
    if (ordinal == 4) {
      return new DelegateWrapper(DEFAULT_INSTANCE);
    }
    if (ordinal == 5) {
      return DEFAULT_INSTANCE;
    }
    if (ordinal != 6) {
      throw null;
    }
    // The parser is made lazily with double-checked locking: PARSER is volatile and is read again
    // inside the class lock, so only one DefaultInstanceParser is ever stored even when threads
    // race.
    Parser parser = PARSER;
    if (parser == null) {
      Parser createdParser;
      synchronized (ConfigMessage.class) {
        createdParser = PARSER;
        if (createdParser == null) {
          createdParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          PARSER = createdParser;
        }
      }
      return createdParser;
    }
    return parser;
  }

  public final int getVersion() {
    return this.version_;
  }
}
