/*
 * Responds to SQLite reporting a corrupt database by deleting its files. onCorruption reuses the
 * DatabaseWrapper cached in the shared DelegatingHandler when it wraps the same SQLiteDatabase;
 * otherwise it wraps the reported database and stores the new wrapper there. A closed database
 * loses only its main file. An open one is closed first, then either its attached databases or, if
 * they could not be read, its main path are deleted.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseCallback dbHelper;
    public final DelegatingHandler connectionHolder;

    public CorruptionHandler(DatabaseCallback dbHelper, DelegatingHandler connectionHolder) {
        this.dbHelper = dbHelper;
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase sqLiteDatabase) {
        int i = DatabaseOpenHelper.flags;
        DelegatingHandler holder = this.connectionHolder;
        DatabaseWrapper wrapper = (DatabaseWrapper) holder.target;
        // A missing or different cached wrapper is replaced, so the holder and the steps below
        // work on the connection SQLite just reported.
        if (wrapper == null || !wrapper.database.equals(sqLiteDatabase)) {
            wrapper = new DatabaseWrapper(sqLiteDatabase);
            holder.target = wrapper;
        }
        SQLiteDatabase database = wrapper.database;
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + database.getPath());
        if (!database.isOpen()) {
            String path = database.getPath();
            if (path != null) {
                DatabaseCallback.deleteDatabaseFile(path);
                return;
            }
            return;
        }
        // Delete the main file and every attached database once the connection is closed.
        Iterable attachedDbs = null;
        try {
            try {
                // A SQLiteException here leaves attachedDbs null, which makes the finally block
                // fall back to deleting the main path.
                attachedDbs = wrapper.attachedDbs;
            } catch (SQLiteException ignored) {
            }
            try {
                wrapper.close();
            } catch (IOException ignored) {
            }
        } finally {
            if (attachedDbs != null) {
                // The second element of each pair is used as the file path to delete.
                for (Pair pair : (Iterable<Pair>) attachedDbs) {
                    DatabaseCallback.deleteDatabaseFile((String) pair.second);
                }
            } else {
                String path2 = database.getPath();
                if (path2 != null) {
                    DatabaseCallback.deleteDatabaseFile(path2);
                }
            }
        }
    }
}
