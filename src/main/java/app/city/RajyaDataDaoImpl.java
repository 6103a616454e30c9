/*
 * Provides the rajya_data table's data access on Room. Each read or write is wrapped in a Callable
 * or a transaction block and passed to CoroutinesRoom or withTransaction, which suspend the caller
 * until the work finishes. The constructor builds one insertion adapter and four shared
 * UPDATE/DELETE statements over a single RoomDatabase. The helper callables reach those statements
 * and the database through this class's public fields: they acquire a statement, bind it, run it
 * inside a transaction and release it. observeRajyaDataList instead returns a Flow that re-reads
 * the whole table whenever rajya_data changes.
 */
package app.city;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public final class RajyaDataDaoImpl implements RajyaDataDao {
    /**
     * Shared by every callable created here; they read it through this field to open transactions
     * and run queries.
     */
    public final RoomDatabase database;
    public final RajyaDataInsertAdapter insertAdapter;
    /**
     * Each shared statement is built once per DAO and handed out by acquire, and callers must
     * release it so a later acquire can reuse it instead of compiling a new one.
     */
    public final RajyaClearSelectionStatement clearSelectionStatement;
    public final RajyaDeleteAllStatement deleteAllStatement;
    public final UpdateLocalSelectStatement updateLocalSelectStatement;
    public final UpdateSelectionStatement updateSelectionStatement;

    public RajyaDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new RajyaDataInsertAdapter(database);
        this.clearSelectionStatement = new RajyaClearSelectionStatement(database);
        this.deleteAllStatement = new RajyaDeleteAllStatement(database);
        this.updateLocalSelectStatement = new UpdateLocalSelectStatement(database);
        this.updateSelectionStatement = new UpdateSelectionStatement(database);
    }

    @Override
    public final Object clearSelection(Continuation<? super Unit> continuation) {
        // Passing true sends this write to Room's transaction dispatcher, and the suspended caller
        // resumes with Unit once the callable returns.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // This statement has no WHERE clause, so both flags are reset on every row.
                SupportSQLiteStatement acquire = clearSelectionStatement.acquire();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran, so an exception
                    // from the update rolls it back; releasing in the same finally means a failure
                    // never leaves the statement held.
                    database.endTransaction();
                    clearSelectionStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateLocalSelection(long j, boolean selected, Continuation continuationImpl) {
        // The argument order flips here: the callable takes the flag first and the id second,
        // which matches the statement's placeholders (localSelect=?, then id=?).
        return CoroutinesRoom.execute(this.database, true, new UpdateLocalSelectBatchCallable(this, selected, j), continuationImpl);
    }

    @Override
    public final Object clearAndInsertRajyaDataList(List list, Continuation rajyaDataListTransactionContinuation) {
        // withTransaction runs the whole block in one transaction, so if the block throws, none of
        // its writes are kept.
        return RoomDatabaseKt.withTransaction(this.database, new RajyaDataListTransactionBlock(this, list), rajyaDataListTransactionContinuation);
    }

    @Override
    public final Object updateLocalAndSelected(long j, boolean selected, Continuation setRajyaSelectionContinuation) {
        // One flag is passed, and the callable binds it to both localSelect and selected; for
        // example selected=true with j=42 sets both columns to 1 on row 42.
        return CoroutinesRoom.execute(this.database, true, new UpdateSelectionCallable(this, selected, j), setRajyaSelectionContinuation);
    }

    @Override
    public final Object insertRajyaDataList(List list, Continuation continuationImpl) {
        return CoroutinesRoom.execute(this.database, true, new RajyaDataListInsert(this, list), continuationImpl);
    }

    @Override
    public final Object selectByIds(List<Long> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The SQL is built per call because the IN list needs one placeholder per id: a
                // list [5, 9] gives "IN (?,?)", with 5 bound at position 1 and 9 at position 2.
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("UPDATE rajya_data SET selected=1, localSelect=1 WHERE id IN (");
                // An empty list yields IN (), which SQLite accepts and evaluates as false, so no
                // row is updated.
                StringUtil.appendPlaceholders(newStringBuilder, list.size());
                newStringBuilder.append(")");
                String sb = newStringBuilder.toString();
                SupportSQLiteStatement compileStatement = database.compileStatement(sb);
                int i = 1;
                for (Long l : list) {
                    // A null id is bound as NULL, which equals no id in SQL, so it matches no row.
                    if (l == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction opens; only the
                // update itself runs inside it.
                database.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getSelectedIds(Continuation selectedCityRajyaIdsContinuation) {
        // WHERE selected matches any non-zero selected value, and distinct collapses repeated ids;
        // the query has no arguments, hence the 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT distinct(id) FROM rajya_data WHERE selected", 0);
        return CoroutinesRoom.execute(this.database, false, new NullableLongListQuery(this, acquire), selectedCityRajyaIdsContinuation);
    }

    @Override
    public final Flow<List<RajyaDataEntity>> observeRajyaDataList() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM rajya_data", 0);
        // createFlow re-runs the callable each time Room reports a change to rajya_data and emits
        // the fresh list; false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"rajya_data"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                ArrayList arrayList;
                // The same query is reused for every emission, so it is not released after each
                // read; only the cursor is closed here.
                Cursor query = DBUtil.query(database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "dispName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "engName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "iconUrl");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "section");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "selected");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "localSelect");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "cityCount");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "autoId");
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Flag columns are stored as integers, so any non-zero value reads as
                        // true; getString yields null for NULL text cells.
                        RajyaDataEntity entity = new RajyaDataEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6) != 0, query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8));
                        // autoId is not among the constructor's eight arguments, so it is assigned
                        // after construction.
                        entity.rowId = query.getLong(columnIndexOrThrow9);
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public final void finalize() {
                // The acquired query goes back to Room only when this callable is finalized,
                // because the flow may still need it for later re-runs.
                acquire.release();
            }
        });
    }

    @Override
    public final Object setRajyaSelection(RajyaDataEntity rajyaDataEntity, Continuation continuationImpl) {
        return RoomDatabaseKt.withTransaction(this.database, new RajyaEntityTransaction(this, rajyaDataEntity), continuationImpl);
    }

    @Override
    public final Object getSelectedRajyaDataList(Continuation rajyaDataSelectionQuery) {
        // A row matches when either flag is 1, so a row that is only locally selected is still
        // included.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM rajya_data WHERE localSelect = 1 OR selected = 1", 0);
        return CoroutinesRoom.execute(this.database, false, new RajyaDataListQuery(this, acquire), rajyaDataSelectionQuery);
    }

    @Override
    public final Object countSelected(Continuation continuationImpl) {
        // count(*) always yields exactly one row, so the result is the number of rows with a
        // non-zero selected, or 0 when there are none.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM rajya_data WHERE selected", 0);
        return CoroutinesRoom.execute(this.database, false, new SelectedCountCallable(this, acquire), continuationImpl);
    }

    @Override
    public final Object insertRajyaData(RajyaDataEntity rajyaDataEntity, Continuation setRajyaSelectionContinuation) {
        return CoroutinesRoom.execute(this.database, true, new RajyaDataInsert(this, rajyaDataEntity), setRajyaSelectionContinuation);
    }

    @Override
    public final Object updateOrInsertRajyaDataListSequentially(List list, Continuation rajyaDataUpdateBlock) {
        return RoomDatabaseKt.withTransaction(this.database, new CityDataInsertBlock(this, list), rajyaDataUpdateBlock);
    }

    @Override
    public final Object getLocallySelectedRajyaData(Continuation continuationImpl) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM rajya_data WHERE localSelect = 1", 0);
        return CoroutinesRoom.execute(this.database, false, new RajyaDataListQuery(this, acquire), continuationImpl);
    }

    public final Object deleteAll(Continuation clearAndInsertRajyaDataListContinuation) {
        // Clears the table through the shared DELETE statement, in its own transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable2(this), clearAndInsertRajyaDataListContinuation);
    }

    @Override
    public final Object findId(long j, Continuation setRajyaSelectionContinuation) {
        // One placeholder is declared and bound to j before the read, and LIMIT 1 stops at the
        // first matching row.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM rajya_data WHERE id = ? LIMIT 1", 1);
        acquire.bindLong(1, j);
        return CoroutinesRoom.execute(this.database, false, new FirstLongQueryAlt(this, acquire), setRajyaSelectionContinuation);
    }
}
