/*
 * Room-backed access to widget_info rows. Writes run through InsertAllCallable, DeleteAllCallable
 * or ReplaceAllTransactionBlock, handed to Room's coroutine helpers, while reads come back as a
 * Flow that re-queries on table changes. The insert adapter and delete statement are built once in
 * the constructor and reached by the callables through this dao's fields, so they must exist
 * before any write starts. clearAndInsertWidgets runs its whole block inside a single Room
 * transaction.
 */
package app.widget.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetInfoDao2 implements WidgetInfoDao {
    public final RoomDatabase database;
    public final WidgetInfoInsertAdapter insertAdapter;
    public final WidgetInfoDeleteStatement deleteStatement;

    public WidgetInfoDao2(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new WidgetInfoInsertAdapter(__db);
        this.deleteStatement = new WidgetInfoDeleteStatement(__db);
    }

    @Override
    public final Object insertWidgets(List widgets,
            Continuation continuation) {
        // The true flag tells Room the callable is transactional; InsertAllCallable also opens its
        // own transaction around the insert.
        return CoroutinesRoom.execute(database, true, new InsertAllCallable(this, widgets), continuation);
    }

    @Override
    public final Object clearAndInsertWidgets(
        List entities, boolean clearFirst, Continuation continuation) {
        // withTransaction suspends until ReplaceAllTransactionBlock finishes, committing its clear
        // and insert work together.
        return RoomDatabaseKt.withTransaction(
            database, new ReplaceAllTransactionBlock(this, entities, clearFirst),
            continuation);
    }

    @Override
    public final Flow<List<WidgetInfoEntity>> getWidgetsForAppVersion(long appVersion) {
        // Keeps rows whose minAppVersion is at most the given version, in autoId order; e.g. for
        // 120, rows needing 100 or 120 are returned and a row needing 130 is not.
        String _sql = "SELECT * FROM widget_info WHERE minAppVersion <= ? ORDER BY autoId";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite arguments are 1-based, so the single placeholder is index 1.
        _statement.bindLong(_argIndex, appVersion);
        // Non-transactional read that Room re-runs whenever widget_info is invalidated, emitting a
        // fresh list each time.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"widget_info"},
            new Callable<List<WidgetInfoEntity>>() {
                @Override
                public List<WidgetInfoEntity> call() throws Exception {
                    Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        // Column positions are resolved by name once per query; a missing column
                        // throws instead of reading the wrong field.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfMinAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minAppVersion");
                        int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                        int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
                        int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
                        ArrayList<WidgetInfoEntity> _result = new ArrayList(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            long _tmpMinAppVersion;
                            _tmpMinAppVersion = _cursor.getLong(_cursorIndexOfMinAppVersion);
                            String _tmpData;
                            _tmpData = _cursor.getString(_cursorIndexOfData);
                            String _tmpMeta;
                            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                            WidgetInfoEntity _item = new WidgetInfoEntity(_tmpId, _tmpType, _tmpMinAppVersion, _tmpData, _tmpMeta);
                            long _tmpAutoId;
                            _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
                            // autoId is not a constructor argument, so it is assigned after the
                            // entity is built.
                            _item.autoId=_tmpAutoId;
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // The cursor is closed even if mapping a row throws.
                        _cursor.close();
                    }
                }

                @Override
                protected void finalize() {
                    // The shared query is released only when this callable is finalized, because
                    // the flow may run call many times.
                    _statement.release();
                }
            });
    }

    // Deletes every row through DeleteAllCallable, again flagged as transactional.
    public final Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteAllCallable(this), continuation);
    }
}
