/*
 * Implements the categories_preference DAO on a RoomDatabase. Writes are wrapped as Callables from
 * this package and handed to CoroutinesRoom.execute with inTransaction true. Those Callables read
 * the public database, insertAdapter and deleteAllStatement fields, which the constructor sets
 * before any call can run. Multi-step updates go through RoomDatabaseKt.withTransaction and
 * delegate to CategoryPreferenceDao.DefaultImpls, so their inner calls share one transaction.
 * Reads are either one-shot queries or flows that Room runs again whenever categories_preference
 * changes.
 */
package app.cysatra.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class CysaTraDaoImpl implements CategoryPreferenceDao {

    public final RoomDatabase database;

    /**
     * Shared by every InsertAllCallable, so inserts reuse one compiled INSERT OR REPLACE
     * statement.
     */
    public final InsertAdapter insertAdapter;

    /**
     * DeleteAllCallable acquires and releases this around each run.
     */
    public final DeleteAllStatement deleteAllStatement;

    public CysaTraDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new InsertAdapter(__db);
        this.deleteAllStatement = new DeleteAllStatement(__db);
    }

    /**
     * Passing true runs the callable on Room's transaction dispatcher. The callable begins and
     * ends the transaction itself, and the continuation is how the suspended caller gets resumed.
     */
    @Override
    public Object selectIn(List ids, Continuation userSelection) {
        return CoroutinesRoom.execute(database, true, new SelectCategoriesCallable(this,
                ids), userSelection);
    }

    @Override
    public Object deleteAll(Continuation worker) {
        // Goes through DeleteAllCallable so the shared DELETE statement is released even if
        // execution fails.
        return CoroutinesRoom.execute(database, true, new DeleteAllCallable(this), worker);
    }

    @Override
    public Object insertCategories(List worker, Continuation newsList) {
        // Each entity is written with INSERT OR REPLACE, so a conflicting existing row is replaced
        // instead of making the insert fail.
        return CoroutinesRoom.execute(database, true, new InsertAllCallable(this,
                worker), newsList);
    }

    @Override
    public Object getSelectedIds(Continuation<? super List<Long>> idxSeen) {
        // One-shot read: the query is acquired per call and released in the finally below after
        // its single run, unlike the flow queries, which keep theirs.
        final String _sql = "SELECT id FROM categories_preference WHERE selected=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(database, false,
                new java.util.concurrent.Callable<List<Long>>() {
                    public List<Long> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // getCount only sizes the list. A NULL id column comes back as a null
                            // element instead of being skipped.
                            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final Long _item;
                                if (_cursor.isNull(0)) {
                                    _item = null;
                                } else {
                                    _item = _cursor.getLong(0);
                                }
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, idxSeen);
    }

    @Override
    public Object deselectNotIn(List ids, Continuation userSelection) {
        return CoroutinesRoom.execute(database, true, new DeselectCategoriesCallable(this,
                ids), userSelection);
    }

    @Override
    public Object clearAndInsertCategories(List<CysaTraDataEntity> worker, Continuation<? super Unit> newsList) {
        // withTransaction runs the DefaultImpls body inside one transaction, so every DAO call it
        // makes commits or rolls back together. The lambda casts its argument to Continuation and forwards
        // it as the continuation.
        return RoomDatabaseKt.withTransaction(database, new Function1() {
            @Override
            public Object invoke(Object p1) {
                Continuation continuation = (Continuation) p1;
                return CategoryPreferenceDao.DefaultImpls.clearAndInsertCategories(CysaTraDaoImpl.this, worker, continuation);
            }
        }, newsList);
    }

    @Override
    public Object updateCategories(List items, Continuation converter) {
        // Uses the same pattern as clearAndInsertCategories, with ReplaceAllTransaction calling
        // DefaultImpls.updateCategories inside the transaction.
        return RoomDatabaseKt.withTransaction(database, new ReplaceAllTransaction(this,
                items), converter);
    }

    @Override
    public Flow<List<Long>> getSelectedIdsFlow() {
        // The flow watches categories_preference and runs the callable again after each committed
        // change to that table, emitting a fresh id list.
        final String _sql = "SELECT id FROM categories_preference WHERE selected=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false,
                new String[]{"categories_preference"} , new java.util.concurrent.Callable<List<Long>>() {
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused by every emission of the flow, so it is released only here.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<CysaTraDataEntity>> getAllOrdered() {
        // Selected rows come first, then each group is ordered by rowIndex. For example, rows
        // (selected 0, rowIndex 1), (1, 3) and (1, 2) are emitted as (1, 2), (1, 3), (0, 1).
        final String _sql = "SELECT * FROM categories_preference ORDER BY selected  DESC , rowIndex";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false,
                new String[]{"categories_preference"} , new java.util.concurrent.Callable<List<CysaTraDataEntity>>() {
            public List<CysaTraDataEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are resolved by name once per run, and a missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDispName = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "dispName");
                    final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "engName");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "imageUrl");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "selected");
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "rowIndex");
                    final List<CysaTraDataEntity> _result = new ArrayList<CysaTraDataEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CysaTraDataEntity _item;
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDispName);
                        final String _tmpEnglishName;
                        _tmpEnglishName = _cursor.getString(_cursorIndexOfEngName);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        // Any nonzero stored value counts as selected.
                        _tmpSelected = _tmp != 0;
                        _item = new CysaTraDataEntity(_tmpCategoryId, _tmpDisplayName,
                                _tmpEnglishName, _tmpImageUrl, _tmpSelected);
                        // rowId is not a constructor parameter, so it is set after the entity is
                        // built.
                        _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            protected void finalize() {
                _statement.release();
            }
        });
    }
}
