/*
 * Protocol-buffer lite message with an enum kind stored as its wire number, a label string and a
 * byte payload. The static block registers the shared DEFAULT_INSTANCE, which parseFrom,
 * newBuilder and the parser all start from.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite {
   private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
   private int kindValue;
   private String label = "";
   private ByteString payload = ByteString.EMPTY;
   private static volatile Parser PARSER;

   static {
      GeneratedMessageLite.t(ProtoMessage3.class, DEFAULT_INSTANCE);
   }

   public static ProtoMessage3 parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      GeneratedMessageLite message = GeneratedMessageLite.x(DEFAULT_INSTANCE, bytes, bytes.length, registry);
      GeneratedMessageLite.y(message);
      return (ProtoMessage3)message;
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.q();
   }

   public static ProtoMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final ByteString getPayload() {
      return this.payload;
   }

   /**
    * Numbers that Kind.forNumber cannot map come back as UNRECOGNIZED instead of null.
    */
   public final Kind getKind() {
      Kind kind = Kind.forNumber(this.kindValue);
      return kind == null ? Kind.UNRECOGNIZED : kind;
   }

   public final void setLabel(String label) {
      // getClass() throws NullPointerException on null, so a null label or payload is rejected
      // before the field changes.
      label.getClass();
      this.label = label;
   }

   public final void setPayload(ByteString payload) {
      payload.getClass();
      this.payload = payload;
   }

   public final void setKind(Kind kind) {
      this.kindValue = kind.getNumber();
   }

   @Override
   public final Object v(int method, GeneratedMessageLite message) {
      switch(MessageFormatter.methodIndex(method)) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ProtoMessage3();
      case 4:
         return new Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile PARSER creates the parser once even when several
         // threads ask at the same time.
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(ProtoMessage3.class) {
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

   public final String getLabel() {
      return this.label;
   }
}
