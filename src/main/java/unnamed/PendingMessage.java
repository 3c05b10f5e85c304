/*
 * Holder that sends one stored Message and then returns itself to HandlerWrapper for reuse.
 */
package unnamed;

import android.os.Message;

public final class PendingMessage
{
    public Message message;
    
    /**
     * message must be set first. It is cleared before recycling, so a reused holder never resends
     * an old message.
     */
    public final void sendPending() {
        this.message.sendToTarget();
        this.message = null;
        HandlerWrapper.recycle(this);
    }
}
