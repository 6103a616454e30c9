/*
 * Empties the feed_categories table by running the DAO's shared delete statement inside a
 * transaction.
 */
package app.dradelio.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCategoriesCallable implements Callable {
    public final FeedCategoryDaoImpl dao;

    public DeleteAllCategoriesCallable(FeedCategoryDaoImpl feedCategoryDaoImpl) {
        this.dao = feedCategoryDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        FeedCategoryDeleteStatement deleteStatement = this.dao.deleteStatement;
        // Acquired before the transaction begins and released in finally after it ends, so the
        // shared statement is returned even when the delete throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            // The finally block still runs after this return, ending the transaction and releasing
            // the statement before Unit.INSTANCE reaches the caller.
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
