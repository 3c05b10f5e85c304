/*
 * Continuation used by FileExporter.export. It stores the resumed result, carries two output
 * streams and a label for export, and re-enters export with itself on resume.
 */
package unnamed;

import java.io.FileOutputStream;

public final class ResumeContinuation extends Continuation2 {
    public final FileExporter owner;
    public Object result;
    public FileOutputStream primaryStream;
    public FileOutputStream secondaryStream;
    public int label;

    public ResumeContinuation(FileExporter owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.export(null, this);
    }
}
