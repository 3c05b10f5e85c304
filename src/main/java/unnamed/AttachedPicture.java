/*
 * Holds one embedded picture and rebuilds it from a ByteReader. parse reads, in order, the picture
 * type, a length-prefixed MIME type, a length-prefixed UTF-8 description, four dimension ints and
 * a length-prefixed data block, then hands everything to the constructor. readPictureData fills
 * the data block in chunks, so the buffer grows with the bytes actually read rather than being
 * sized from the declared length up front. writeTo forwards only the data and picture type to a
 * ByteSink. equals and hashCode cover every field and compare the byte array by content.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An embedded picture with its MIME type, description, dimensions and image data.
 */
public final class AttachedPicture implements Writable {
    /**
     * Cap on the first buffer for picture data, 65536 bytes; larger pictures start at this size
     * and grow as reading proceeds.
     */
    private static final int INITIAL_READ_SIZE = 1 << 16;

    public final String mimeType;
    public final int pictureType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] pictureData;

    public AttachedPicture(int pictureType, String mimeType, String description,
                           int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    public static AttachedPicture parse(ByteReader reader) {
        int pictureType = reader.readInt();

        int mimeTypeLen = reader.readInt();
        // The MIME type is read as US-ASCII and then passed through StringUtils.decode, while the
        // description below is read as UTF-8 without that extra step.
        String mimeType = StringUtils.decode(
                reader.readString(mimeTypeLen, StandardCharsets.US_ASCII));

        int descriptionLen = reader.readInt();
        String description = reader.readString(descriptionLen, StandardCharsets.UTF_8);

        int width = reader.readInt();
        int height = reader.readInt();
        int colorDepth = reader.readInt();
        int colorCount = reader.readInt();

        int pictureDataLen = reader.readInt();
        byte[] pictureData = readPictureData(reader, pictureDataLen);

        return new AttachedPicture(pictureType, mimeType, description,
                width, height, colorDepth, colorCount, pictureData);
    }

    /**
     * Reads {@code length} bytes, growing the buffer only as the data actually arrives.
     */
    private static byte[] readPictureData(ByteReader reader, int length) {
        // A declared length of 100000 starts with a 65536-byte buffer rather than the full size; a
        // negative length makes this allocation throw NegativeArraySizeException.
        byte[] data = new byte[Math.min(length, INITIAL_READ_SIZE)];
        int offset = 0;
        while (offset < length) {
            if (offset == data.length) {
                // Doubling is capped at length, and the long arithmetic keeps data.length * 2 from
                // overflowing int; for length 100000 the buffer goes from 65536 to min(100000,
                // 131072) = 100000.
                data = Arrays.copyOf(data, (int) Math.min((long) length, (long) data.length * 2));
            }
            // Each pass asks readFully for all remaining free space, so the loop repeats only
            // after a growth step; a length up to 65536 is read in a single pass.
            int count = data.length - offset;
            reader.readFully(data, offset, count);
            offset += count;
        }
        return data;
    }

    @Override
    public void writeTo(ByteSink sink) {
        // Only the data bytes and picture type reach the sink; MIME type, description and
        // dimensions are not written.
        sink.write(pictureData, pictureType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AttachedPicture that = (AttachedPicture) obj;
        // mimeType and description are dereferenced directly, so comparing a picture whose MIME
        // type or description is null throws NullPointerException.
        return pictureType == that.pictureType
                && mimeType.equals(that.mimeType)
                && description.equals(that.description)
                && width == that.width
                && height == that.height
                && colorDepth == that.colorDepth
                && colorCount == that.colorCount
                && Arrays.equals(pictureData, that.pictureData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + colorDepth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(pictureData);
        return result;
    }

    @Override
    public String toString() {
        // The builder is presized from the description length plus the MIME type length, with
        // String.valueOf tolerating a null MIME type, plus 32 for the label text.
        return StringFormatter.build(new StringBuilder(description.length() + (String.valueOf(mimeType).length() + 32)),
                "Picture: mimeType=", mimeType,
                ", description=", description);
    }
}
