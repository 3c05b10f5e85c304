/*
 * Adapts byte arrays to the Codec element protocol. getSerializedSize reports the element count.
 * toBuilder wraps an existing array in a ByteArrayWriter whose cursor sits at its end. readElement
 * appends one decoded byte to such a writer. writeArray emits the first i bytes, each tagged with
 * this codec's descriptor and its index.
 */
package unnamed;

public final class ByteArrayCodec extends Codec {
    public static final ByteArrayCodec BYTE_ARRAY_CODEC = new ByteArrayCodec(ByteCodec.INSTANCE);

    @Override
    public final int getSerializedSize(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final Object newEmptyArray() {
        return new byte[0];
    }

    @Override
    public final void readElement(Reader reader, int i, Object obj) {
        ByteArrayWriter byteArrayWriter = (ByteArrayWriter) obj;
        byte readByte = reader.readByte(descriptor, i);
        // ensureRoom has to run before the store so that curIndex is a valid slot in the array.
        ArrayWriter.ensureRoom(byteArrayWriter);
        byteArrayWriter.array[byteArrayWriter.curIndex] = readByte;
        byteArrayWriter.curIndex++;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bArr = (byte[]) obj;
        ByteArrayWriter byteArrayWriter = new ByteArrayWriter();
        byteArrayWriter.array = bArr;
        // Setting the cursor to the array's length makes later readElement calls append after the
        // bytes already present.
        byteArrayWriter.curIndex = bArr.length;
        byteArrayWriter.ensureCapacity(10);
        return byteArrayWriter;
    }

    @Override
    public final void writeArray(Writer writer, Object obj, int i) {
        byte[] bArr = (byte[]) obj;
        int i2 = 0;
        // Only the first i bytes are written; an i larger than the array throws
        // ArrayIndexOutOfBoundsException partway through.
        while (i2 < i) {
            byte b = bArr[i2];
            FieldDescriptor fieldDescriptor = this.descriptor;
            writer.writeField(fieldDescriptor, i2);
            writer.writeByte(b);
            i2++;
        }
    }

    public ByteArrayCodec(CodecConfig codecConfig) {
        super(codecConfig);
    }
}
