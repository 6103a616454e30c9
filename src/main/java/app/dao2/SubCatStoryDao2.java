/*
 * Gives Room-backed access to the sub_cat_story_entity table, keyed by catId. observeSubCatStories
 * returns a flow that reruns its query after each change to that table. insertEntities and
 * deleteByCat each hand a callable to CoroutinesRoom.execute. clearAndInsertEntities runs the
 * interface's default logic inside one transaction. The insertion adapter and the delete statement
 * are built once per DAO and reached by the callables through its fields.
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

import com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SubCatStoryDao2 implements SubCatStoryDao {
    /**
     * A reusable DELETE that DeleteByCatCallable acquires and releases around each delete.
     */
    public final SubCatStoryDeleteStatement deleteStatement;
    public final SubCatStoryInsertionAdapter insertionAdapter;
    public final RoomDatabase database;

    public SubCatStoryDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SubCatStoryInsertionAdapter(database);
        this.deleteStatement = new SubCatStoryDeleteStatement(database);
    }

    @Override
    public final Flow<List<SubCatStoryEntity>> observeSubCatStories(final String catId, List<String> types) {
        // The SQL is built per call because the IN list needs one placeholder per type; three
        // types give "SELECT * FROM sub_cat_story_entity where catId=? AND type IN (?,?,?)".
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("*");
        stringBuilder.append(" FROM sub_cat_story_entity where catId=");
        stringBuilder.append("?");
        stringBuilder.append(" AND type IN (");
        int typesSize = types.size();

        StringUtil.appendPlaceholders(stringBuilder, typesSize);
        stringBuilder.append(")");

        String sql = stringBuilder.toString();
        // Adds one slot for catId, so three types give a capacity of 4, bound at indexes 1 to 4.
        final int capacity = typesSize + 1;

        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, capacity);

        // A null catId is bound as SQL NULL, and catId=NULL matches no row, so the flow emits only
        // empty lists.
        if (catId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, catId);
        }

        // Types bind from index 2 in list order. A null type matches no row under IN.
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
        final String[] tableNames = {"sub_cat_story_entity"};
        Callable computeFunction = new Callable<List<SubCatStoryEntity>>() {
            // Releases the query once the flow's callable is no longer referenced.
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            public List<SubCatStoryEntity> call() throws Exception {
                // Each run opens a new cursor on the same bound query, so the query must stay
                // unreleased between runs.
                Cursor cursor = DBUtil.query(SubCatStoryDao2.this.database, query, false, null);
                try {
                    // Indexes are looked up by column name on each run, and a missing column
                    // throws before any row is read.
                    int cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
                    int cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
                    // No matching rows yields an empty list, never null.
                    List<SubCatStoryEntity> entities = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        String tmpStoryId = cursor.getString(cursorIndexOfStoryId);
                        String tmpCatId = cursor.getString(cursorIndexOfCatId);
                        String tmpType = cursor.getString(cursorIndexOfType);
                        String tmpData = cursor.getString(cursorIndexOfData);
                        SubCatStoryEntity _item = new SubCatStoryEntity(tmpStoryId, tmpCatId, tmpType, tmpData);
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
    public final Object clearAndInsertEntities(final String catId, final List<SubCatStoryEntity> entities, Continuation<? super Unit> $completion) {
        // The default implementation runs inside one transaction, so the clear and the insert
        // commit or roll back together. The lambda passes its argument on as the last parameter.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public final Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                return SubCatStoryDao.DefaultImpls.clearAndInsertEntities(SubCatStoryDao2.this, catId, entities, transactionContinuation);
            }
        }, $completion);
    }

    @Override
    public final Object insertEntities(List entities, Continuation cont) {
        // The true flag makes Room run the callable on its transaction executor.
        return CoroutinesRoom.execute(this.database, true, new SubCatInsertAllCallable(this, entities), cont);
    }

    public final Object deleteByCat(String catId, Continuation cont) {
        return CoroutinesRoom.execute(this.database, true, new DeleteByCatCallable(this, catId), cont);
    }
}
