/*
 * Runnable that acts on a TaskQueue by action code. Codes 0 and 1 process the queue directly, and
 * any other code posts a new task to the queue's executor.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final int action;
    public final TaskQueue target;
    public DelayedTask(TaskQueue measurer, int i) {
        action = i;
        target = measurer;
    }
    @Override
    public final void run() {
        switch (action) {
            case 0:
                target.process();
                break;
            case 1:
                target.process();
                break;
            default:
                TaskQueue manager = target;
                manager.getClass();
                // The posted task carries code 1, so on the executor it processes the queue
                // instead of posting again.
                DelayedTask task = new DelayedTask(manager, 1);
                manager.executor.execute(task);
        }
    }
}
