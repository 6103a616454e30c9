/*
 * Deletes every row for one widgetId through the DAO's shared delete statement, inside its own
 * transaction, and returns Unit.INSTANCE. A null widgetId binds NULL, and widgetId=NULL matches no row, so
 * nothing is deleted.
 */
package app.dao2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByWidgetCallable implements Callable {
    public final EvtaNexDao2 dao;
    public final String widgetId;

    public DeleteByWidgetCallable(EvtaNexDao2 dao, String widgetId) {
        this.dao = dao;
        this.widgetId = widgetId;
    }

    @Override
    public final Object call() throws Exception {
        // The statement is released in finally, after the transaction ends, so it returns to the
        // DAO even when the delete throws.
        SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
        if (widgetId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, widgetId);
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteStatement.release(_stmt);
        }
    }
}
