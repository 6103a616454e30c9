/*
 * Callable that CoroutinesRoom runs to delete every row for one widget id, using the DAO's shared
 * delete statement inside its own transaction.
 */
package app.imagestory.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByWidgetIdCallable implements Callable<Unit> {
    public final ImageStoryDaoImpl dao;
    public final long widgetId;

    public DeleteByWidgetIdCallable(ImageStoryDaoImpl imageStoryDaoImpl, long widgetId) {
        this.dao = imageStoryDaoImpl;
        this.widgetId = widgetId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        ImageStoryDaoImpl imageStoryDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = imageStoryDaoImpl.deleter;
        // The statement is acquired and bound before the transaction begins. It is handed back in
        // the finally block after endTransaction, so it returns to the shared holder even when the
        // delete throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, this.widgetId);
        RoomDatabase roomDatabase = imageStoryDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The count of deleted rows is discarded. A widget id with no rows simply deletes
            // nothing and still commits.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}
