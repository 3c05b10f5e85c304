/*
 * Runnable whose kind, fixed at construction, selects which call it makes on the handler of the
 * owner's TaskTarget. The second constructor ignores its TaskHint and always uses kind 2.
 */
package unnamed;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final TaskOwner owner;

    public TaskRunnable(TaskOwner ownerVar, int tempKind) {
        kind = tempKind;
        owner = ownerVar;
    }

    public TaskRunnable(TaskOwner tempOwner, TaskHint taskHintVar) {
        kind = 2;
        owner = tempOwner;
    }

    @Override
    public final void run() {
        int kindInt = kind;
        TaskOwner ownerVar = owner;
        // Kind 0 calls zzb and kind 1 calls zzc. Every other kind, including 2, only calls
        // getClass on the handler, which throws NullPointerException if the handler is null.
        switch (kindInt) {
            case 0:
                ((TaskTarget) ownerVar.target).handler.zzb();
                return;
            case 1:
                ((TaskTarget) ownerVar.target).handler.zzc();
                return;
            default:
                ((TaskTarget) ownerVar.target).handler.getClass();
                return;
        }
    }
}
