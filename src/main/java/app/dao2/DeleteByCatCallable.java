/*
 * Deletes every row for one catId through the DAO's shared delete statement, inside its own
 * transaction, and returns Unit.INSTANCE. A null catId binds NULL, and catId=NULL matches no row, so
 * nothing is deleted.
 */
package app.dao2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByCatCallable implements Callable {
    public final SubCatStoryDao2 dao;
    public final String catId;

    public DeleteByCatCallable(SubCatStoryDao2 dao, String catId) {
        this.dao = dao;
        this.catId = catId;
    }

    @Override
    public final Object call() throws Exception {
        // The statement is released in finally, after the transaction ends, so it returns to the
        // DAO even when the delete throws.
        SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
        if (catId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, catId);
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
