/*
 * Reads and writes notification categories in a Room database: a blocking insert, a Flow that
 * re-reads the whole table, and suspend-style reads and deletes run through
 * CoroutinesRoom.execute. Writes go through NotificationCategoryInsertionAdapter. Reads map cursor
 * columns into NotificationCategory objects or into plain id or name lists. The disabled-id read
 * and the delete by ids are handed to DisabledIdsCallable and DeleteByIdsCallable, which reach
 * back into __db. Every acquired RoomSQLiteQuery is released after use: one-shot queries release
 * it in their finally block, and the Flow releases it when its callable is finalized.
 */
package app.notification.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotificationCategoryDaoImpl implements NotificationCategoryDao {
    /**
     * DisabledIdsCallable and DeleteByIdsCallable read this field directly, so it is set before
     * either can be built.
     */
    public final RoomDatabase __db;

    public final NotificationCategoryInsertionAdapter __insertionAdapterOfNotificationCategory;

    public NotificationCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationCategory = new NotificationCategoryInsertionAdapter(__db);
        // The delete-all statement is created but not kept.
        new DeleteAllCategoriesStatement(__db);
    }


    @Override
    public void insertCategory(NotificationCategory category) {
        // Room throws here if a suspending transaction is open on this thread, because this insert
        // blocks and runs on the caller's thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The statement is INSERT OR REPLACE, so a category whose id already exists overwrites
            // the stored row instead of failing.
            __insertionAdapterOfNotificationCategory.insert(category);
            __db.setTransactionSuccessful();
        } finally {
            // If insert throws, setTransactionSuccessful never runs and endTransaction rolls the
            // insert back, leaving the table unchanged.
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<NotificationCategory>> getAllCategories() {
        final String _sql = "SELECT * from notificationcategory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow re-runs call() each time the notificationcategory table is invalidated, for
        // example after insertCategory or deleteCategories, so collectors receive each new
        // snapshot. false means no wrapping transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"notificationcategory"}, new Callable<List<NotificationCategory>>() {
            @Override
            @NonNull
            public List<NotificationCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are looked up by column name, so the column order of SELECT * does
                    // not matter; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfToggleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "toggleStatus");
                    final int _cursorIndexOfModifiable = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiable");
                    // The list is sized to the row count, so an empty table yields an empty list,
                    // never null.
                    final List<NotificationCategory> _result = new ArrayList<NotificationCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationCategory _item;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpEngName;
                        _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final boolean _tmpToggleStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfToggleStatus);
                        // The adapter stores booleans as 1 or 0, and any non-zero value reads back
                        // as true.
                        _tmpToggleStatus = _tmp != 0;
                        final boolean _tmpModifiable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfModifiable);
                        _tmpModifiable = _tmp_1 != 0;
                        _item = new NotificationCategory(_tmpCategoryId,_tmpName,_tmpEngName,_tmpType,_tmpToggleStatus,_tmpModifiable);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same statement is reused for every re-query, so it is released only when the
                // callable itself is collected.
                _statement.release();
            }
        });
    }

    @Override
    public Object getDisabledCategoryIds(Continuation $completion) {
        // Disabled means toggleStatus is stored as 0.
        final String _sql = "SELECT id from notificationcategory where toggleStatus = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs without a transaction; DisabledIdsCallable releases the statement after
        // its single run.
        return CoroutinesRoom.execute(__db, false, new DisabledIdsCallable(this, _statement), $completion);
    }

    @Override
    public Object deleteCategories(ArrayList<Integer> ids, Continuation<? super Unit> $completion) {
        // true makes Room run the delete inside a transaction. The SQL is built inside the
        // callable because its placeholder count depends on ids.size().
        return CoroutinesRoom.execute(__db, true, new DeleteByIdsCallable(this, ids), $completion);
    }

    @Override
    public Object getDisabledCategoryNames(Continuation<? super List<String>> $completion) {
        final String _sql = "SELECT engName from notificationcategory where toggleStatus = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<String>>() {
            @Override
            @NonNull
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is engName, the only selected column.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here because this query runs once, unlike the one held by the Flow.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
