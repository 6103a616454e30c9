/*
 * Implements the cursor_info Room DAO by hand: one call inserts or replaces a row, one updates its
 * next cursor and end flag, and one reads a row by feedId. Every operation is wrapped in
 * CoroutinesRoom.execute, so callers suspend through the given Continuation. Writes open their own
 * database transaction. The shared update statement and the read query are always released in
 * finally blocks so they can be reused.
 */
package app.zalrotia;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The statement and the adapter are built once per DAO and shared by every call.
 */
public final class CursorInfoDao2 implements CursorInfoDao {
    public final RoomDatabase database;
    public final CursorInfoInsertionAdapter insertionAdapter;
    public final UpdateNextCursorStatement updateNextCursorStatement;

    public CursorInfoDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new CursorInfoInsertionAdapter(roomDatabase);
        new UpdatePreviousCursorStatement(roomDatabase);
        this.updateNextCursorStatement = new UpdateNextCursorStatement(roomDatabase);
    }

    @Override
    public Object updateCursor(final long feedId, final String nextCursor, final boolean isEndReached, Continuation<? super Unit> continuation) {
        // The true flag runs the callable inside a transaction.
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Bind positions follow the SQL: 1 is nextCursor, 2 is isEndReached and 3
                        // is feedId.
                        SupportSQLiteStatement acquire = updateNextCursorStatement.acquire();
                        if (nextCursor == null) {
                            // A null cursor is stored as SQL NULL rather than as a string.
                            acquire.bindNull(1);
                        } else {
                            acquire.bindString(1, nextCursor);
                        }
                        // SQLite has no boolean type, so the flag is stored as 1 or 0.
                        acquire.bindLong(2, isEndReached ? 1 : 0);
                        acquire.bindLong(3, feedId);
                        database.beginTransaction();
                        try {
                            // If no row exists for feedId, this changes zero rows and inserts
                            // nothing.
                            acquire.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // The statement is released in finally, after the transaction ends,
                            // even when the update throws.
                            updateNextCursorStatement.release(acquire);
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object insertCursor(final CursorInfoEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            // The adapter's INSERT OR REPLACE means a second insert for the same
                            // feedId overwrites the first.
                            CursorInfoDao2.this.insertionAdapter.insert(entity);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object getCursor(long feedId, Continuation<? super CursorInfoEntity> continuation) {
        // The query is acquired and bound on the calling thread, before the callable runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cursor_info where feedId = ?", 1);
        query.bindLong(1, feedId);
        // Reads pass false, so they run without a transaction.
        return CoroutinesRoom.execute(
                this.database,
                false,
                new Callable<CursorInfoEntity>() {
                    @Override
                    public CursorInfoEntity call() throws Exception {
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            // Columns are found by name, and a missing column throws instead of
                            // reading a wrong index.
                            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "feedId");
                            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "previousCursor");
                            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "nextCursor");
                            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "isEndReached");
                            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "isStartReached");
                            CursorInfoEntity entity = null;
                            // Only the first matching row is read; the method returns null when
                            // the feed has no row.
                            if (cursor.moveToFirst()) {
                                entity = new CursorInfoEntity(
                                        cursor.getLong(columnIndexOrThrow),
                                        cursor.getString(columnIndexOrThrow2),
                                        cursor.getString(columnIndexOrThrow3),
                                        cursor.getInt(columnIndexOrThrow4) != 0,
                                        cursor.getInt(columnIndexOrThrow5) != 0
                                );
                            }
                            return entity;
                        } finally {
                            cursor.close();
                            // The pooled query is released only after the cursor is closed,
                            // whether or not reading fails.
                            query.release();
                        }
                    }
                },
                continuation
        );
    }
}
