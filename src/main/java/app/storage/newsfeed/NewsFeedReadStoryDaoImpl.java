/*
 * Implements the read story DAO over news_feed_read_story. It mixes blocking calls, the count and
 * the oldest-row trim, with suspending ones run through CoroutinesRoom. Every write is wrapped in
 * begin/setSuccessful/end so a failure rolls back. Shared statements are acquired per use and
 * released in finally, and queries are released after their cursor closes.
 */
package app.storage.newsfeed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NewsFeedReadStoryDaoImpl implements NewsFeedReadStoryDao {

    public final RoomDatabase database;
    public final ReadStoryInsertionAdapter insertionAdapter;
    public final ReadStoryDeleteAllStatement deleteAllStatement;
    public final ReadStoryDeleteOldestStatement deleteOldestStatement;

    public NewsFeedReadStoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new ReadStoryInsertionAdapter(roomDatabase);
        this.deleteAllStatement = new ReadStoryDeleteAllStatement(roomDatabase);
        this.deleteOldestStatement = new ReadStoryDeleteOldestStatement(roomDatabase);
    }

    /**
     * Blocking, so it must not be called while a suspending transaction is open, which the assert
     * enforces. An empty cursor yields 0, and the cursor and query are always freed.
     */
    @Override
    public final int countReadStories() {
        final String sql = "SELECT COUNT(*) FROM news_feed_read_story";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int i = 0;
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        }
        finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Blocking. n becomes the LIMIT of the subquery: n = 3 removes the rows holding the three
     * smallest createAt values, plus any other row that shares one of those createAt values,
     * because the match is on createAt. n = 0 deletes nothing, while a negative n means no limit
     * in SQLite and so deletes every row.
     */
    @Override
    public final void deleteOldestReadStories(int n) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.deleteOldestStatement.acquire();
        acquire.bindLong(1, n);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteOldestStatement.release(acquire);
        }
    }

    /**
     * Runs outside a transaction, which is what false selects. ReadStoryListCallable closes the
     * cursor and releases this query once it has run.
     */
    @Override
    public final Object getAllReadStories(Continuation continuationImpl) {
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM news_feed_read_story", 0);
        return CoroutinesRoom.execute(this.database, false, new ReadStoryListCallable(this, roomSQLiteQuery), continuationImpl);
    }

    /**
     * Conflicting rows are replaced, since the adapter's query uses INSERT OR REPLACE.
     */
    @Override
    public final Object insertReadStory(final NewsFeedReadStoryEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                NewsFeedReadStoryDaoImpl.this.database.beginTransaction();
                try {
                    NewsFeedReadStoryDaoImpl.this.insertionAdapter.insert(entity);
                    NewsFeedReadStoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NewsFeedReadStoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAllReadStories(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // The shared delete statement is acquired inside the callable, so it is taken on
                // Room's executor and released there in finally.
                final SupportSQLiteStatement acquire = NewsFeedReadStoryDaoImpl.this.deleteAllStatement.acquire();
                NewsFeedReadStoryDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NewsFeedReadStoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NewsFeedReadStoryDaoImpl.this.database.endTransaction();
                    NewsFeedReadStoryDaoImpl.this.deleteAllStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteReadStoriesByIds(final List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() throws Exception {
                // Builds one placeholder per id: [5, 9] yields "IN (?,?)", with 5 bound at index 1
                // and 9 at index 2. A null element binds NULL, which never equals any storyId, so
                // it removes nothing.
                final StringBuilder stringBuilder = StringUtil.newStringBuilder();
                stringBuilder.append("DELETE FROM news_feed_read_story WHERE storyId IN (");
                StringUtil.appendPlaceholders(stringBuilder, list.size());
                stringBuilder.append(")");
                final String string = stringBuilder.toString();
                final SupportSQLiteStatement compileStatement = NewsFeedReadStoryDaoImpl.this.database.compileStatement(string);
                int n = 1;
                for (final Long longValue : list) {
                    if (longValue == null) {
                        compileStatement.bindNull(n);
                    }
                    else {
                        compileStatement.bindLong(n, longValue);
                    }
                    ++n;
                }
                // Compiling and binding happen before the transaction begins; only the delete
                // itself runs inside it.
                NewsFeedReadStoryDaoImpl.this.database.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    NewsFeedReadStoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NewsFeedReadStoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
