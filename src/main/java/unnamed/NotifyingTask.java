/*
 * Runnable that loads a result through the source's session and hands it back through a shared
 * AtomicReference. Kind 0 calls load with the default flags, and any other kind calls
 * loadAlternate with the alternate flags; both pass the session account's id. The result is set
 * and notify is called while holding the reference's monitor, so a thread waiting on that same
 * reference wakes once the work ends, whether it succeeded or failed.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class NotifyingTask implements Runnable {
    public final int kind;
    public final AtomicReference result;
    public final TaskSource source;

    public NotifyingTask(TaskSource source, AtomicReference atomicReference, int i) {
        int i2 = i;
        this.kind = i2;
        switch (i2) {
            case 1:
                this.result = atomicReference;
                // Both branches assign the same fields; a null source makes construction throw.
                Objects.requireNonNull(source);
                this.source = source;
                return;
            default:
                this.result = atomicReference;
                Objects.requireNonNull(source);
                this.source = source;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicReference atomicReference = this.result;
                synchronized (atomicReference) {
                    try {
                        SessionHolder sessionHolder = (SessionHolder) this.source.owner;
                        atomicReference.set(sessionHolder.api.load(sessionHolder.account().id(), RequestFlags.DEFAULT_FLAGS));
                    } finally {
                        atomicReference.notify();
                    }
                }
                return;
            default:
                AtomicReference atomicReference2 = this.result;
                synchronized (atomicReference2) {
                    try {
                        SessionHolder sessionHolder2 = (SessionHolder) this.source.owner;
                        atomicReference2.set(sessionHolder2.api.loadAlternate(sessionHolder2.account().id(), RequestFlags.ALTERNATE_FLAGS));
                    } finally {
                        atomicReference2.notify();
                    }
                }
                return;
        }
    }
}
