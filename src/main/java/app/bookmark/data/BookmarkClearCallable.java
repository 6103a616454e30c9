/*
 * Empties the bookmark_feed table when run, using the DAO's shared delete-all statement inside one
 * transaction, and yields Unit; the DAO's deleteAll hands it to CoroutinesRoom as a suspending
 * call.
 */
package app.bookmark.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookmarkClearCallable implements Callable {
    public final BookmarkFeedDaoImpl dao;

   public BookmarkClearCallable(BookmarkFeedDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws and
        // nothing is committed.
        SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(statement);
        }
    }

}
