/*
 * Runnable that copies a source future's outcome into a pending future, acting only while that
 * future still holds this task as its placeholder value.
 */
package unnamed;

public final class CompletionTask implements Runnable {

    public final PendingFuture owner;
    public final FutureSource future;

    public CompletionTask(PendingFuture owner, FutureSource future) {
        this.owner = owner;
        this.future = future;
    }

    public final void run() {
        if (this.owner.value == this) {
            FutureSource future2 = this.future;
            PendingFuture owner2 = this.owner;
            Object resolved = PendingFuture.resolveValue(future2);
            AtomicUpdater lookup = AtomicUpdater.INSTANCE;
            // Compare-and-set from this task to the result lets only one racer succeed, so
            // complete runs at most once.
            if (lookup.compareAndSetValue(owner2, this, resolved)) {
                PendingFuture.complete(this.owner);
            }
        }
    }
}
