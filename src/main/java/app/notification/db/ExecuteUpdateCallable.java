/*
 * Runs the DAO's shared deleter statement once inside its own database transaction and returns
 * Unit on success.
 */
package app.notification.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ExecuteUpdateCallable implements Callable {
    public final StickyNotificationDao_Impl dao;

    public ExecuteUpdateCallable(StickyNotificationDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        Object result = null;
        // The statement is borrowed from the shared deleter and is handed back in the finally
        // block so it can be reused.
        SupportSQLiteStatement stmt = dao.deleter.acquire();
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
            // endTransaction rolls the change back and the exception propagates.
            dao.database.endTransaction();
            dao.deleter.release(stmt);
        }
        return result;
    }
}
