/*
 * Executor that forwards work to a delegate. In mode 0 it first wraps each task in
 * RunnableWrapper(task, 1); in any other mode it passes the task unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final int mode;

    /**
     * The mode is fixed at construction, so every task sent through one instance takes the same
     * path.
     */
    public ExecutorWrapper(ExecutorService executor, int mode) {
        this.mode = mode;
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                RunnableWrapper runnable2 = new RunnableWrapper(runnable, 1);
                delegate.execute(runnable2);
                return;
            default:
                delegate.execute(runnable);
                return;
        }
    }
}
