/*
 * Holds a value that subclasses compute and pushes changes to registered listeners through the
 * dispatcher's executor. Subclasses supply computeValue, startListening and stopListening, while
 * setValue, guarded by lock, skips equal values and otherwise dispatches a listener list with the
 * new state.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class StateHolder2 {
    /**
     * Last value set; starts null.
     */
    public Object value;
    public final GraphBuilder dispatcher;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;

    public StateHolder2(Context context, GraphBuilder dispatcher) {
        this.dispatcher = dispatcher;
        // Keeps the application context rather than the one passed in; getClass makes a null
        // result throw here.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        appContext = applicationContext;
        this.lock = new Object();
        listeners = new LinkedHashSet<>();
    }

    public abstract Object computeValue();

    public abstract void startListening();

    public abstract void stopListening();

    // Stores the value and notifies a snapshot of the listeners when it changed.
    public final void setValue(Object value) {
        synchronized (lock) {
            Object current = this.value;
            // A null current value always counts as a change; an equal value updates nothing and
            // notifies no one.
            if (current == null || !current.equals(value)) {
                this.value = value;
                List snapshot = CollectionUtils2.toList(listeners);
                ((SerialExecutor) dispatcher.executor).execute(new DispatchTask(snapshot, 14, this));
                return;
            }
        }
    }
}
