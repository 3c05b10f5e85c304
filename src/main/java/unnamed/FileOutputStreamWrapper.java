/*
 * OutputStream that forwards writes and flush to a FileOutputStream but ignores close. Code that
 * closes this wrapper therefore leaves the file stream open for whoever owns it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamWrapper extends OutputStream {
    public final FileOutputStream out;

    public FileOutputStreamWrapper(FileOutputStream fileOutputStream) {
        this.out = fileOutputStream;
    }

    /**
     * Does nothing, so the wrapped stream stays open and writable after this wrapper is closed.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        // A null array fails here with a NullPointerException before the file stream is reached.
        bArr.getClass();
        this.out.write(bArr);
    }

    @Override
    public final void write(int i) throws IOException {
        this.out.write(i);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        bArr.getClass();
        this.out.write(bArr, i, i2);
    }
}
