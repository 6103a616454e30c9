/*
 * Reads and writes the explore_data Room table through adapters built once in the constructor.
 * insertAll and deleteAll hand InsertAllCallable or DeleteAllCallable to CoroutinesRoom.execute.
 * clearAndInsertExploreDataList runs InsertTransactionLambda inside withTransaction. observeAll
 * returns a flow that re-queries whenever explore_data changes, while searchExploreData reads the
 * full-text table synchronously on the caller's thread.
 */
package explore.data;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExploreDataDaoImpl implements ExploreDataDao {
    public final RoomDatabase database;
    public final ExploreDataInsertAdapter insertAdapter;
    public final ExploreDataDeleteAdapter deleteAdapter;

    public ExploreDataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ExploreDataInsertAdapter(roomDatabase);
        this.deleteAdapter = new ExploreDataDeleteAdapter(roomDatabase);
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        // The true flag makes Room run the callable on its transaction executor. The callable also
        // opens its own transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, list), continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<List<ExploreDataEntity>> observeAll() {
        // The query object is acquired once and reused by every re-run of the flow, so it is
        // released only in finalize and not after each call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM explore_data", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"explore_data"}, new Callable<List<ExploreDataEntity>>() {
            @Override
            public List<ExploreDataEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(ExploreDataDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name, so the column order of SELECT * does
                    // not matter. A missing column throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameEnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameEn");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int metaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
                    int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
                    ArrayList<ExploreDataEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ExploreDataEntity exploreDataEntity = new ExploreDataEntity(cursor.getLong(idIndex), cursor.getString(nameEnIndex), cursor.getString(displayNameIndex), cursor.getString(metaIndex));
                        // autoId is not a constructor parameter, so it is copied onto the entity
                        // after construction.
                        exploreDataEntity.rowId = cursor.getLong(autoIdIndex);
                        list.add(exploreDataEntity);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final ArrayList searchExploreData(String text) {
        // Joins each row to its full-text entry where autoId equals docid, and keeps the rows
        // whose text matches the bound term.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM explore_data JOIN explore_data_fts ON (explore_data.autoId = explore_data_fts.docid) WHERE explore_data_fts MATCH ?",
                1);
        // A null search text is bound as SQL NULL rather than rejected.
        if (text == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, text);
        }
        // Room checks that no suspending transaction is in progress for this call, because the
        // read below blocks the current thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameEnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameEn");
                int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                int metaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
                int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
                int ftsNameEnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameEn");
                int ftsDisplayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                ArrayList<ExploreDataEntity> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ExploreDataEntity exploreDataEntity = new ExploreDataEntity(cursor.getLong(idIndex), cursor.getString(nameEnIndex), cursor.getString(displayNameIndex), cursor.getString(metaIndex));
                    cursor.getString(ftsNameEnIndex);
                    cursor.getString(ftsDisplayNameIndex);
                    exploreDataEntity.rowId = cursor.getLong(autoIdIndex);
                    list.add(exploreDataEntity);
                }
                // Success is marked only after every row is read. An earlier exception skips this
                // step, so endTransaction rolls back.
                this.database.setTransactionSuccessful();
                return list;
            } finally {
                // The cursor is closed and the query released even on failure, before the
                // transaction ends.
                cursor.close();
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object clearAndInsertExploreDataList(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        // withTransaction suspends until the lambda finishes, so all database work in the lambda
        // commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(this.database, new InsertTransactionLambda(this, arrayList), continuation);
    }

    public final Object clearExploreData(Continuation continuation) {
        // This follows the same pattern as insertAll: the callable runs on Room's transaction
        // executor and returns once the table is empty.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
    }
}
