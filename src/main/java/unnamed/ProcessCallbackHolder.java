/*
 * Pairs an AdProcessCallback, passed up to AdHolder, with the ProcessOwner stored in process.
 */
package unnamed;

import io.bidmachine.AdProcessCallback;

public final class ProcessCallbackHolder extends AdHolder{
    public final ProcessOwner process;

    public ProcessCallbackHolder(ProcessOwner process, final AdProcessCallback callback){
        super(callback);
        this.process = process;
    }
}
