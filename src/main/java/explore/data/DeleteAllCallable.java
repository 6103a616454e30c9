/*
 * Empties explore_data for ExploreDataDaoImpl.deleteAll by running the shared delete statement
 * inside a transaction.
 */
package explore.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable<Unit> {

    public final ExploreDataDaoImpl dao;

    public DeleteAllCallable(ExploreDataDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after it ends.
        // This way it returns to the shared adapter even when the delete throws.
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(statement);
        }
    }
}
