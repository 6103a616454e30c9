/*
 * Room implementation of KeyValueDao over the StringKeyValuePair table, in the shape Room
 * generates: an insertion adapter that replaces the pair with the same key, a one-shot lookup of a
 * key and a live query of a key.
 */
package app.keyvalue;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Stores string key-value pairs and reads them back by key. insert and getByKey are suspending
 * calls run through CoroutinesRoom.execute; the Continuation argument is the Java form of a
 * suspend function. observeByKey returns a Flow that Room runs again whenever the
 * StringKeyValuePair table changes. Both reads share PairQuery, which turns the first matching row
 * into a pair; the two reads differ only in when the query is released.
 */
public final class SubscriptionDaoImpl implements KeyValueDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<StringKeyValuePair> insertionAdapter;

    public SubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter is built once per DAO and reused by every insert. REPLACE makes a second
        // insert with an existing key overwrite its value instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<StringKeyValuePair>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `StringKeyValuePair` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StringKeyValuePair entity) {
                // Placeholders are 1-based and follow the column order in createQuery.
                statement.bindString(1, entity.key);
                statement.bindString(2, entity.value);
            }
        };
    }

    @Override
    public Object insert(final StringKeyValuePair keyValuePair, Continuation<? super Unit> continuation) {
        // The true flag marks a transactional write. If insert throws, setTransactionSuccessful is
        // skipped, so endTransaction rolls the write back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(keyValuePair);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByKey(String key, Continuation<? super StringKeyValuePair> continuation) {
        // With LIMIT 1 and moveToFirst, at most one row is read. A missing key resumes the caller
        // with null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StringKeyValuePair WHERE `key` = ? LIMIT 1", 1);
        query.bindString(1, key);
        return CoroutinesRoom.execute(this.database, false, new PairQuery(query, true), continuation);
    }

    @Override
    public Flow<StringKeyValuePair> observeByKey(String key) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StringKeyValuePair WHERE `key` = ?", 1);
        query.bindString(1, key);
        // The table array sets which changes rerun the query. Any write to the table, for any key,
        // makes the flow read this key again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"StringKeyValuePair"}, new PairQuery(query, false));
    }

    /**
     * Reads the first row of the query as a pair, or null when there is none. A one-shot query is
     * released after its run; a live one when the flow drops it.
     */
    final class PairQuery implements Callable<StringKeyValuePair> {
        final RoomSQLiteQuery query;
        final boolean releaseAfterRun;

        PairQuery(RoomSQLiteQuery query, boolean releaseAfterRun) {
            this.query = query;
            this.releaseAfterRun = releaseAfterRun;
        }

        @Override
        public StringKeyValuePair call() throws Exception {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return new StringKeyValuePair(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "key")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "value")));
            } finally {
                cursor.close();
                // The flow calls this method again after each table change, so releasing here
                // would return a query that later runs still bind.
                if (releaseAfterRun) {
                    query.release();
                }
            }
        }

        @Override
        protected void finalize() {
            if (!releaseAfterRun) {
                query.release();
            }
        }
    }
}
