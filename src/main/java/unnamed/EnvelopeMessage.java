/*
 * Lite protocol-buffer message with one bytes payload and an int of field bits. A shared default
 * instance is registered when the class loads, and parsing, building and parser lookup all start
 * from it. The runtime reaches schema, instances, builders and the parser through dynamicMethod.
 */
package unnamed;

public final class EnvelopeMessage extends LiteMessage {
   private static volatile MessageParser PARSER;
   private static final EnvelopeMessage DEFAULT_INSTANCE = new EnvelopeMessage();
   // Field names are referenced by the message schema
   private int zza;
   /**
    * Starting at ByteBlock.EMPTY means getData on a new message returns an empty block, not null.
    */
   private ByteBlock zzb = ByteBlock.EMPTY;

   static {
      LiteMessage.registerDefault(EnvelopeMessage.class, DEFAULT_INSTANCE);
   }

   public static EnvelopeMessage parseFrom(ByteBlock data, ExtensionLookup extensions) throws ProtoParseException {
      return (EnvelopeMessage)LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensions);
   }

   public static EnvelopeMessageBuilder newBuilder() {
      return (EnvelopeMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static MessageParser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public final ByteBlock getData() {
      return this.zzb;
   }

   public final void setData(ByteBlock data) {
      this.zzb = data;
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessage argument) {
      // Each supported index returns a fixed kind of object: a byte flag, the schema info, a fresh
      // message, a builder, the shared default or the parser. Any other index ends in throw null,
      // which raises a NullPointerException.
      switch (MessageFormatter.methodIndex(method)) {
      case 0:
         return (byte)1;
      case 2: {
         Object[] fields = new Object[]{"", ""};
         return new SchemaInfo(DEFAULT_INSTANCE, "", fields);
      }
      case 3:
         return new EnvelopeMessage();
      case 4:
         return new EnvelopeMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         // Double-checked locking on the volatile PARSER makes sure only one parser is created
         // when threads race. The local copy avoids a second volatile read on the fast path.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(EnvelopeMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      default:
         throw null;
      }
   }

   public final int getFieldBits() {
      return this.zza;
   }
}
