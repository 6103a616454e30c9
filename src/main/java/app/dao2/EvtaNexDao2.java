/*
 * Gives Room-backed access to the series_widget_entity table, keyed by widgetId.
 * observeSeriesWidgets returns a flow that reruns its query after each change to that table.
 * insertEntities and deleteByWidget each hand a callable to CoroutinesRoom.execute.
 * clearAndInsertEntities runs the interface's default logic inside one transaction. The insertion
 * adapter and the delete statement are built once per DAO and reached by the callables through its
 * fields.
 */
package app.dao2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.valbeto.libraries.appcoredatabase.series.EvtaNexEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class EvtaNexDao2 implements EvtaNexDao {
    /**
     * A reusable DELETE that DeleteByWidgetCallable acquires and releases around each delete.
     */
    public final EvtaNexDeleteStatement deleteStatement;
    public final EvtaNexInsertionAdapter insertionAdapter;
    public final RoomDatabase database;

    public EvtaNexDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EvtaNexInsertionAdapter(database);
        this.deleteStatement = new EvtaNexDeleteStatement(database);
    }

    @Override
    public final Flow<List<EvtaNexEntity>> observeSeriesWidgets(final String widgetId, List<String> types) {
        // The SQL is built per call because the IN list needs one placeholder per type; two types
        // give "SELECT * FROM series_widget_entity where widgetId=? AND type IN (?,?) ".
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("*");
        stringBuilder.append(" FROM series_widget_entity where widgetId=");
        stringBuilder.append("?");
        stringBuilder.append(" AND type IN (");
        int size = types.size();
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")");
        stringBuilder.append(" ");
        String sql = stringBuilder.toString();
        // Adds one slot for widgetId, so two types give a capacity of 3, bound at indexes 1, 2 and
        // 3.
        final int capacity = size + 1;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, capacity);
        query.bindString(1, widgetId);
        // Types bind from index 2 in list order. A null type is bound as SQL NULL, which matches
        // no row under IN.
        int bindIndex2 = 2;
        for (String inputObj : types) {
            if (inputObj == null) {
                query.bindNull(bindIndex2);
            } else {
                query.bindString(bindIndex2, inputObj);
            }
            bindIndex2++;
        }
        // Room watches this table and runs computeFunction again after each change to it, emitting
        // the new list.
        final String[] tableNames = {"series_widget_entity"};
        Callable computeFunction = new Callable<List<EvtaNexEntity>>() {
            // Releases the query once the flow's callable is no longer referenced.
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            public List<EvtaNexEntity> call() throws Exception {
                // Each run opens a new cursor on the same bound query, so the query must stay
                // unreleased between runs.
                Cursor cursor = DBUtil.query(EvtaNexDao2.this.database, query, false, null);
                try {
                    // Indexes are looked up by column name on each run, and a missing column
                    // throws before any row is read.
                    int cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                    int cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
                    int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
                    // No matching rows yields an empty list, never null.
                    List<EvtaNexEntity> entities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String tmpStoryId = cursor.getString(cursorIndexOfStoryId);
                        String tmpWidgetId = cursor.getString(cursorIndexOfWidgetId);
                        String tmpType = cursor.getString(cursorIndexOfType);
                        String tmpData = cursor.getString(cursorIndexOfData);
                        EvtaNexEntity _item = new EvtaNexEntity(tmpStoryId, tmpWidgetId, tmpType, tmpData);
                        // autoId is not a constructor argument, so it is copied into rowId after
                        // construction.
                        _item.rowId = cursor.getLong(cursorIndexOfAutoId);
                        entities.add(_item);
                    }
                    return entities;
                } finally {
                    cursor.close();
                }
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tableNames, computeFunction);
    }

    @Override
    public final Object clearAndInsertEntities(final String widgetId, final List<EvtaNexEntity> entities, Continuation<? super Unit> $completion) {
        // The default implementation runs inside one transaction, so the clear and the insert
        // commit or roll back together. The lambda passes its argument on as the last parameter.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public final Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                return EvtaNexDao.DefaultImpls.clearAndInsertEntities(EvtaNexDao2.this, widgetId, entities, transactionContinuation);
            }
        }, $completion);
    }

    @Override
    public final Object insertEntities(List entities, Continuation cont) {
        // The true flag makes Room run the callable on its transaction executor.
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, entities), cont);
    }

    public final Object deleteByWidget(String widgetId, Continuation cont) {
        return CoroutinesRoom.execute(this.database, true, new DeleteByWidgetCallable(this, widgetId), cont);
    }
}
