/*
 * Inserts a list of category entities through the DAO's insertion adapter in one explicit
 * transaction and returns the row ids it reports.
 */
package app.dradelio.db;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertCategoriesCallable implements Callable {
    public final FeedCategoryDaoImpl dao;
    public final List entities;

    public InsertCategoriesCallable(FeedCategoryDaoImpl feedCategoryDaoImpl, List list) {
        this.dao = feedCategoryDaoImpl;
        this.entities = list;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        List<Long> insertAndReturnIdsList;
        try {
            insertAndReturnIdsList = this.dao.insertionAdapter.insertAndReturnIdsList(this.entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnIdsList;
    }
}
