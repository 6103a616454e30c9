/*
 * Room-backed data access for the feed_categories table, serving one-shot suspending reads, an
 * observable per-parent query and bulk writes. Work goes through CoroutinesRoom so it runs off the
 * caller's thread, and writes pass true so they run inside a transaction. The insertion adapter
 * and the delete statement are built once against the same database. The insert and delete
 * callables reuse them through this object's fields. Clear-and-insert wraps the interface's
 * default body in a single suspending transaction.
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

import com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

public final class FeedCategoryDaoImpl implements DradeLioDao {
    public final RoomDatabase database;
    /**
     * Read by InsertCategoriesCallable; built once so its compiled insert statement is reused
     * across calls.
     */
    public final FeedCategoryInsertionAdapter insertionAdapter;
    public final FeedCategoryDeleteStatement deleteStatement;

    public FeedCategoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new FeedCategoryInsertionAdapter(roomDatabase);
        this.deleteStatement = new FeedCategoryDeleteStatement(roomDatabase);
    }

    @Override
    public final Object countDradeLioById(long id, kotlin.coroutines.Continuation<? super Integer> continuation) {
        // COUNT(*) always yields one row, so an unknown id gives 0, not null. The null branch only
        // covers a missing or NULL first column.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM feed_categories WHERE id=?", 1);
        acquire.bindLong(1, id);
        // false means this plain read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(FeedCategoryDaoImpl.this.database, acquire, false, null);
                try {
                    Integer valueOf = null;
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        valueOf = Integer.valueOf(cursor.getInt(0));
                    }
                    return valueOf;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object clearAndInsertDradeLio(final List<DradeLioEntity> list, final boolean flag, kotlin.coroutines.Continuation<? super List<Long>> continuation) {
        // withTransaction hands the block a continuation bound to the transaction. The default
        // body is resumed with that continuation so all of its DAO calls run in the same
        // transaction, and a failure rolls back every step.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public final Object invoke(Object o) {
                kotlin.coroutines.Continuation transactionContinuation = (kotlin.coroutines.Continuation) o;
                return DradeLioDao.DefaultImpls.clearAndInsertDradeLio(FeedCategoryDaoImpl.this, list, flag, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<List<DradeLioEntity>> getDradeLioByParent(String parent) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM feed_categories WHERE parent=? ORDER BY rowIndex", 1);
        // A null parent binds SQL NULL. Because parent = NULL is never true in SQL, that flow
        // always emits an empty list.
        if (parent == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, parent);
        }
        // The flow re-runs call() whenever feed_categories changes. The bound query therefore
        // lives as long as the flow and is released only in finalize, not after each run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"feed_categories"}, new Callable() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(FeedCategoryDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name once per run, so the mapping holds whatever
                    // order SELECT * returns; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "nameEn");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "rowIndex");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        String string2 = cursor.getString(columnIndexOrThrow3);
                        String string3 = cursor.getString(columnIndexOrThrow4);
                        String string4 = cursor.getString(columnIndexOrThrow5);
                        String string5 = cursor.getString(columnIndexOrThrow6);
                        long group = cursor.getLong(columnIndexOrThrow7);
                        DradeLioEntity dradeLioEntity = new DradeLioEntity(id, string, string2, string3, string4, string5, group);
                        // rowIndex is not a constructor argument, so it is assigned to rowId after
                        // construction. Rows arrive in ascending rowIndex order because of the
                        // ORDER BY.
                        dradeLioEntity.rowId = cursor.getLong(columnIndexOrThrow8);
                        arrayList.add(dradeLioEntity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public final Object insertDradeLio(List list, Continuation clearAndInsertContinuation) {
        // true runs the insert inside a transaction; the result is the list of row ids produced by
        // InsertCategoriesCallable.
        return CoroutinesRoom.execute(this.database, true, new InsertCategoriesCallable(this, list), clearAndInsertContinuation);
    }

    public final Object deleteAllCategories(Continuation clearAndInsertContinuation) {
        // Removes every row with no filter; the completion value comes from
        // DeleteAllCategoriesCallable.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCategoriesCallable(this), clearAndInsertContinuation);
    }
}
