/*
 * Keeps one timing row per category in category_last_visited_time, holding the last visit time and
 * the last successful fetch time. getByCatId and countByCategoryId read synchronously, while
 * writes run through CoroutinesRoom as transactional work. Each upsert opens a suspending
 * transaction and checks the category's row count with countByCategoryId. It then either inserts a
 * fresh row through InsertLastVisitedTimeCallable or updates a single column through the matching
 * shared statement. The insertion adapter and the three shared statements are created once here,
 * and the callables reach them through this object's fields.
 */
package app.dradelio.db;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CategoryLastVisitedTimeDaoImpl implements CategoryLastVisitedTimeDao {
    public final RoomDatabase database;
    public final LastVisitedTimeInsertionAdapter insertionAdapter;
    public final UpdateLastVisitTimeStatement visitTimeUpdateStatement;
    public final UpdateLastFetchSuccessTimeStatement fetchTimeUpdateStatement;
    /**
     * Used by ResetLastVisitedTimesCallable, which is what updateFetchTimes runs.
     */
    public final ResetLastVisitedTimeStatement resetStatement;

    public CategoryLastVisitedTimeDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new LastVisitedTimeInsertionAdapter(roomDatabase);
        this.visitTimeUpdateStatement = new UpdateLastVisitTimeStatement(roomDatabase);
        this.fetchTimeUpdateStatement = new UpdateLastFetchSuccessTimeStatement(roomDatabase);
        this.resetStatement = new ResetLastVisitedTimeStatement(roomDatabase);
    }

    @Override
    public final FeedCategoryLastVisitedTimeEntity getByCatId(long catId) {
        FeedCategoryLastVisitedTimeEntity feedCategoryLastVisitedTimeEntity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM category_last_visited_time WHERE catId=?", 1);
        acquire.bindLong(1, catId);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "catId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "lastVisitTime");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastFetchSuccessTime");
            // Only the first matching row is read; when catId has no row the method returns null
            // rather than throwing.
            if (query.moveToFirst()) {
                feedCategoryLastVisitedTimeEntity = new FeedCategoryLastVisitedTimeEntity(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3));
            } else {
                feedCategoryLastVisitedTimeEntity = null;
            }
            return feedCategoryLastVisitedTimeEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Object updateFetchTimes(Continuation continuation) {
        // Resets every row, setting both lastVisitTime and lastFetchSuccessTime to 1, through
        // ResetLastVisitedTimesCallable.
        return CoroutinesRoom.execute(this.database, true, new ResetLastVisitedTimesCallable(this), continuation);
    }

    @Override
    public final Object upsertLastFetchSuccessTime(final long catId, final long lastFetchSuccessTime, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The count and the insert or update that follows run in one suspending transaction, so
        // the check and the write commit together or not at all.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public final Object invoke(Object o) {
                kotlin.coroutines.Continuation transactionContinuation = (kotlin.coroutines.Continuation) o;
                CategoryLastVisitedTimeDaoImpl dao = CategoryLastVisitedTimeDaoImpl.this;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Object result;
                // Insert a new row when the category has none yet, otherwise update the existing one
                if (dao.countByCategoryId(catId) < 1) {
                    // A new row gets 0 for lastVisitTime. For example, with no row for catId 7,
                    // upsertLastFetchSuccessTime(7, 5000) inserts (7, 0, 5000). A later call with
                    // 6000 finds one row and changes only lastFetchSuccessTime, to 6000.
                    FeedCategoryLastVisitedTimeEntity entity = new FeedCategoryLastVisitedTimeEntity(catId, 0L, lastFetchSuccessTime);
                    // Passing the transaction's continuation keeps the insert inside the enclosing
                    // transaction.
                    result = CoroutinesRoom.execute(dao.database, true, new InsertLastVisitedTimeCallable(dao, entity), transactionContinuation);
                    // If the call suspended, the COROUTINE_SUSPENDED marker is passed back
                    // unchanged. Otherwise the insert's row id is dropped and Unit.INSTANCE is returned.
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                } else {
                    result = dao.updateLastFetchSuccessTime(catId, lastFetchSuccessTime, transactionContinuation);
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object upsertLastVisitTime(final long catId, final long lastVisitTime, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public final Object invoke(Object o) {
                kotlin.coroutines.Continuation transactionContinuation = (kotlin.coroutines.Continuation) o;
                CategoryLastVisitedTimeDaoImpl dao = CategoryLastVisitedTimeDaoImpl.this;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Object result;
                // Insert a new row when the category has none yet, otherwise update the existing one
                if (dao.countByCategoryId(catId) < 1) {
                    // Mirror of the fetch-time upsert: a new row gets 0 for lastFetchSuccessTime.
                    // For example, upsertLastVisitTime(7, 1200) on an empty table inserts (7,
                    // 1200, 0).
                    FeedCategoryLastVisitedTimeEntity entity = new FeedCategoryLastVisitedTimeEntity(catId, lastVisitTime, 0L);
                    result = CoroutinesRoom.execute(dao.database, true, new InsertLastVisitedTimeCallable(dao, entity), transactionContinuation);
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                } else {
                    result = dao.updateLastVisitTime(catId, lastVisitTime, transactionContinuation);
                    if (result != suspended) {
                        result = Unit.INSTANCE;
                    }
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Blocking count that both upserts use to choose between insert and update. It falls back to 0
     * if the cursor has no first row, though count(*) always returns one.
     */
    public final int countByCategoryId(long catId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM category_last_visited_time WHERE catId=?", 1);
        acquire.bindLong(1, catId);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false, null);
        try {
            int i = 0;
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Changes only lastFetchSuccessTime for catId. A catId with no row is left as it is and
     * nothing is inserted, which is why the upserts check the count first.
     */
    public final Object updateLastFetchSuccessTime(final long catId, final long lastFetchSuccessTime, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                UpdateLastFetchSuccessTimeStatement updateStatement = CategoryLastVisitedTimeDaoImpl.this.fetchTimeUpdateStatement;
                SupportSQLiteStatement statement = updateStatement.acquire();
                // Binding order follows the statement: index 1 is the new time and index 2 is the
                // catId in the WHERE clause.
                statement.bindLong(1, lastFetchSuccessTime);
                statement.bindLong(2, catId);
                RoomDatabase roomDatabase = CategoryLastVisitedTimeDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The shared statement is released only after the transaction ends, and in
                    // finally, so a failed update still returns it.
                    roomDatabase.endTransaction();
                    updateStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Same pattern as updateLastFetchSuccessTime, but it writes lastVisitTime through the
     * visit-time statement. A catId with no row is likewise left unchanged.
     */
    public final Object updateLastVisitTime(final long catId, final long lastVisitTime, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                UpdateLastVisitTimeStatement updateStatement = CategoryLastVisitedTimeDaoImpl.this.visitTimeUpdateStatement;
                SupportSQLiteStatement statement = updateStatement.acquire();
                statement.bindLong(1, lastVisitTime);
                statement.bindLong(2, catId);
                RoomDatabase roomDatabase = CategoryLastVisitedTimeDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    updateStatement.release(statement);
                }
            }
        }, continuation);
    }
}
