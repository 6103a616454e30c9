/*
 * Empties widget_info with the dao's shared delete statement inside a transaction. The finally
 * block ends the transaction, rolling back on failure, and hands the statement back for reuse even
 * when the delete throws.
 */
package app.widget.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteAllCallable implements Callable<Unit> {
    public final WidgetInfoDao2 dao;

    public DeleteAllCallable(WidgetInfoDao2 dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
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
