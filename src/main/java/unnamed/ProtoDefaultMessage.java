/*
 * A protobuf-lite message with no fields. The static block creates its single default instance and
 * registers it with GeneratedMessageLite. dynamicMethod answers the runtime's requests by method
 * index with that instance, a new instance, a builder, message info or the parser, and the parser
 * is created lazily only once.
 */
package unnamed;

public final class ProtoDefaultMessage extends GeneratedMessageLite {
    private static final ProtoDefaultMessage defaultInstance;
    private static volatile Parser parser;

	static {
		ProtoDefaultMessage protoDefaultMessage = new ProtoDefaultMessage();
		defaultInstance = protoDefaultMessage;
		GeneratedMessageLite.registerDefaultInstance(ProtoDefaultMessage.class, protoDefaultMessage);
	}

	/**
	 * Parses through the registered default instance and can throw ProtoFormatException on bad
	 * input.
	 */
	public static void parseFrom(ProtoByteSource input, ProtoExtensionRegistry registry) throws ProtoFormatException {
		ProtoDefaultMessage message = (ProtoDefaultMessage) GeneratedMessageLite.parseMessage(defaultInstance, input, registry);
	}

	@Override
	public final Object dynamicMethod(int method, GeneratedMessageLite generatedMessageLite) {
		switch (CommonUtils.methodIndex(method)) {
			case 0:
				return (byte) 1;
			case 2:
				return new RawMessageInfo2(defaultInstance, "\0\0", null);
			case 3:
				return new ProtoDefaultMessage();
			case 4:
				return new DefaultMessageBuilder(defaultInstance);
			case 5:
				return defaultInstance;
			case 6:
				Parser parser2 = parser;
				// Double-checked locking: the volatile field lets the unlocked read see a fully
				// built parser, and the second check inside the lock keeps concurrent callers from
				// creating two.
				if (parser2 == null) {
					synchronized (ProtoDefaultMessage.class) {
						parser2 = parser;
						if (parser2 == null) {
							parser2 = new DefaultInstanceParser(defaultInstance);
							parser = parser2;
						}
					}
				}
				return parser2;
			default:
				throw null;
		}
	}

	public static ProtoDefaultMessage getDefaultInstance() {
		return defaultInstance;
	}
}
