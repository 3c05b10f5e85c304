/*
 * Writes boolean arrays element by element through a Writer and reads them back through a Reader
 * into a growable BooleanArrayBuilder; the shared INSTANCE uses BooleanElementCodec.INSTANCE as
 * its config.
 */
package unnamed;

public final class BooleanArrayCodec extends Codec {
   public static final BooleanArrayCodec INSTANCE = new BooleanArrayCodec(BooleanElementCodec.INSTANCE);

   public BooleanArrayCodec(CodecConfig config) {
      super(config);
   }

   @Override
   public final int getSerializedSize(Object value) {
      boolean[] array = (boolean[]) value;
      return array.length;
   }

   @Override
   public final void writeArray(Writer writer, Object value, int count) {
      boolean[] array = (boolean[]) value;

      // Only the first count elements are written, so count must not exceed the array length; each
      // element is preceded by beginElement with its index.
      for (int index = 0; index < count; ++index) {
         boolean element = array[index];
         FieldDescriptor descriptor = this.descriptor;
         writer.beginElement(descriptor, index);
         writer.writeBoolean(element);
      }

   }

   @Override
   public final Object newEmptyArray() {
      return new boolean[0];
   }

   @Override
   public final void readElement(Reader reader, int index, Object builder) {
      BooleanArrayBuilder arrayBuilder = (BooleanArrayBuilder) builder;
      boolean value = reader.readBoolean(this.descriptor, index);
      // Capacity is ensured before the store at position, which then advances by one, so elements
      // append in read order.
      Checks.ensureCapacity(arrayBuilder);
      arrayBuilder.buffer[arrayBuilder.position++] = value;
   }

   @Override
   public final Object newBuilder(Object value) {
      boolean[] array = (boolean[]) value;
      BooleanArrayBuilder builder = new BooleanArrayBuilder();
      // The builder adopts the given array as its buffer and starts at its end, so elements read
      // later land after the existing ones.
      builder.buffer = array;
      builder.position = array.length;
      builder.reserve(10);
      return builder;
   }
}
