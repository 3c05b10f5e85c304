/*
 * Reacts to a message only when its map carries a "hashCode" string equal to the session's
 * expected hash, and on a match queues a deferred task on the session's executor. The two kinds
 * differ only in the task index they pass, 13 or 14.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class HashCodeEventListener implements MessageHandler {
    public final int kind;
    public final HashedSession target;

    public HashCodeEventListener(HashedSession hashedSession, int i) {
        this.kind = i;
        this.target = hashedSession;
    }

    @Override
    public final void onMessage(Object obj, Map map) {
        int i = this.kind;
        HashedSession session = this.target;
        switch (i) {
            case 0:
                // Throws NullPointerException for a null session before the map is examined.
                session.getClass();
                if (map == null) {
                    return;
                }
                String str = (String) map.get("hashCode");
                // A missing, empty or mismatched hash drops the message silently, since
                // TextUtils.isEmpty also covers null.
                if (TextUtils.isEmpty(str) || !str.equals(session.expectedHash)) {
                    return;
                }
                DeferredTask task = new DeferredTask(13, this);
                session.executor.execute(task);
                return;
            default:
                session.getClass();
                if (map == null) {
                    return;
                }
                String str2 = (String) map.get("hashCode");
                if (TextUtils.isEmpty(str2) || !str2.equals(session.expectedHash)) {
                    return;
                }
                DeferredTask task2 = new DeferredTask(14, this);
                session.executor.execute(task2);
                return;
        }
    }
}
