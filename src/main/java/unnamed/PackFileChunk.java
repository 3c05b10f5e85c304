/*
 * Immutable record of one slice of a pack file, built on PackRequest's id and name. It holds the
 * slice's index and count, offset, length, status, path and total length, plus an open input
 * stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class PackFileChunk extends PackRequest
{
    public final int sliceIndex;
    public final long offset;
    public final int sliceCount;
    public final long length;
    public final int status;
    public final String path;
    public final long totalLength;
    /**
     * An AutoCloseInputStream closes its ParcelFileDescriptor when the stream is closed, so
     * whoever reads this chunk should close the stream.
     */
    public final ParcelFileDescriptor.AutoCloseInputStream stream;
    
    public PackFileChunk(final int id, final String name, final int sliceIndex, final long offset, final int sliceCount, final long length, final int status, final String path, final long totalLength, final ParcelFileDescriptor.AutoCloseInputStream stream) {
        super(id, name);
        this.sliceIndex = sliceIndex;
        this.offset = offset;
        this.sliceCount = sliceCount;
        this.length = length;
        this.status = status;
        this.path = path;
        this.totalLength = totalLength;
        this.stream = stream;
    }
}
