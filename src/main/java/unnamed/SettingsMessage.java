/*
 * Message type whose newMessage dispatches on a method number. Method 1 returns the byte 1, 3 a
 * RawMessageInfo3 built from the default instance, 4 a fresh instance, 5 an
 * ImmutableMessageWrapper around the default, and 6 the default itself. Any other number, 2
 * included, reaches throw null, which raises NullPointerException. The static block registers the
 * shared default instance with the base class.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
   private int bitField;
   private MessageValue firstField;
   private MessageValue secondField;
   private int version;

   static {
      GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object newMessage(int method) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ImmutableMessageWrapper(DEFAULT_INSTANCE);
               }
            } else {
               return new SettingsMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", InfoTemplate.VERIFIER};
            SettingsMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo3(defaultInstance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }
}
