/*
 * Holds a chunk's 32-bit type and its size, decoded from an 8-byte header whose second four bytes
 * are read as an unsigned value into a long. Both static readers peek the header into the scratch
 * buffer's array, rewind the buffer to 0 and decode the type, then the size.
 */
package unnamed;

import java.io.IOException;

public final class ChunkHeader {
    public final int type;
    public final long size;

    public ChunkHeader(int type, long size) {
        // A negative size throws here; an unsigned 32-bit read cannot produce one.
        Check.checkArgument(size >= 0L);
        this.type = type;
        this.size = size;
    }

    public boolean isSimpleType() {
        // Only types 0 and 1 count as simple.
        return this.type == 0 || this.type == 1;
    }

    // Reads the 8-byte header (type, then size) without validating the size.
    public static ChunkHeader readFromBuffer(PeekableInput input, ParsableBuffer tmpBuffer) {
        input.peekFully(tmpBuffer.data, 0, 8);
        tmpBuffer.setPosition(0);
        int type = tmpBuffer.readInt();
        long size = tmpBuffer.readUnsignedInt();
        return new ChunkHeader(type, size, false);
    }

    public static ChunkHeader readFromStream(PeekableSource input, ScratchBuffer tmpBuffer) throws IOException {
        input.peekFully(tmpBuffer.data, 0, 8);
        tmpBuffer.setPosition(0);
        int type = tmpBuffer.readInt();
        long size = tmpBuffer.readUnsignedInt();
        return new ChunkHeader(type, size, false);
    }

    // Skips the size check done by the two-argument constructor.
    public ChunkHeader(int type, long size, boolean unchecked) {
        this.type = type;
        this.size = size;
    }
}
