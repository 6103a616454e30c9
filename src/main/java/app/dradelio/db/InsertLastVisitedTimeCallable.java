/*
 * Inserts one timing entity through the DAO's insertion adapter inside an explicit transaction and
 * returns the new row's id boxed as a Long.
 */
package app.dradelio.db;

import androidx.room.RoomDatabase;

import com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity;

import java.util.concurrent.Callable;

public final class InsertLastVisitedTimeCallable implements Callable {
    public final CategoryLastVisitedTimeDaoImpl dao;
    public final FeedCategoryLastVisitedTimeEntity entity;

    public InsertLastVisitedTimeCallable(CategoryLastVisitedTimeDaoImpl categoryLastVisitedTimeDaoImpl, FeedCategoryLastVisitedTimeEntity feedCategoryLastVisitedTimeEntity) {
        this.dao = categoryLastVisitedTimeDaoImpl;
        this.entity = feedCategoryLastVisitedTimeEntity;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // Both upserts discard this id. The transaction still matters: if the insert throws
            // before setTransactionSuccessful, endTransaction in finally rolls it back.
            long insertAndReturnId = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            database.endTransaction();
        }
    }
}
