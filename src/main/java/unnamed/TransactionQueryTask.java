/*
 * Runs one of two event-store queries, chosen by kind, against the context described by an event
 * factory. Kind 0 checks, inside a transaction it opens itself, whether any event exists for that
 * context. Every other kind hands a callback to the store's inTransaction and returns the result
 * as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class TransactionQueryTask implements StoreOperation {
    public final int kind;
    public final ComponentHolder componentHolder;
    public final EventFactory eventFactory;

    public TransactionQueryTask(ComponentHolder componentHolder, EventFactory eventFactory, int i) {
        this.kind = i;
        this.componentHolder = componentHolder;
        this.eventFactory = eventFactory;
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        EventFactory eventFactory = this.eventFactory;
        ComponentHolder componentHolder = this.componentHolder;
        switch (i) {
            case 0:
                EventStore eventStore = (EventStore) componentHolder.store;
                SQLiteDatabase database = eventStore.getDatabase();
                // setTransactionSuccessful is called just before returning, and endTransaction in
                // finally commits on that path or rolls back if anything threw.
                database.beginTransaction();
                try {
                    Long contextId = EventStore.getContextId(database, eventFactory);
                    Boolean hasEvents;
                    // When no context id is found, the result is false without querying the events
                    // table.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        Cursor cursor = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            // With LIMIT 1, moveToNext is true exactly when at least one event row
                            // exists for the context.
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                    return hasEvents;
                } finally {
                    database.endTransaction();
                }
            default:
                EventStore eventStore2 = (EventStore) componentHolder.store;
                return (Iterable) eventStore2.inTransaction(new PaywallProductsCallback(eventStore2, 21, eventFactory));
        }
    }
}
