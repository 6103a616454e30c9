/*
 * Empties categories_preference inside a transaction using the DAO's shared delete statement, and
 * returns Unit.INSTANCE once committed.
 */
package app.cysatra.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable<Unit> {

    public final CysaTraDaoImpl dao;

    public DeleteAllCallable(CysaTraDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // The statement is released after endTransaction on both success and failure, so later
            // deletes can reuse it.
            dao.deleteAllStatement.release(_stmt);
        }
    }
}
