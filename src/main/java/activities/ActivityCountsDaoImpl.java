/*
 * Implements the activities_counts DAO on Room: writes go through small Callable classes that
 * CoroutinesRoom.execute runs as suspending work, and reads either run once or return a Flow that
 * reruns when the table changes. The prepared statements and insert adapter are made once in the
 * constructor and shared by every call through this object's fields.
 * getAndUpdateBookmarkTransaction wraps a read and update in one Room transaction through
 * TransactionLambda.
 */
package activities;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ActivityCountsDaoImpl implements ActivitiesCountsDao {
    public final RoomDatabase __db;
    public final BookmarkUpdateStatement __preparedStmtOfBookmarkUpdateStatement;
    public final DeleteAllStatement __preparedStmtOfDeleteAllStatement;
    public final InsertAdapter __insertionAdapterOfActivitiesCountsEntity;

    public ActivityCountsDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfActivitiesCountsEntity = new InsertAdapter(roomDatabase);
        this.__preparedStmtOfBookmarkUpdateStatement = new BookmarkUpdateStatement(roomDatabase);
        this.__preparedStmtOfDeleteAllStatement = new DeleteAllStatement(roomDatabase);
    }

    @Override
    public Object insert(final ActivitiesCountsEntity entity, final Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertOneCall(this, entity), continuation);
    }

    @Override
    public Object insertAll(final List<ActivitiesCountsEntity> entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertListCall(this, entities), continuation);
    }

    @Override
    public Object setBookmark(final long storyId, final long time, final boolean old, final Continuation continuation) {
        // BookmarkUpdateCall takes the time first and the story id second, so swapping these
        // arguments would bind them to the wrong placeholders.
        return CoroutinesRoom.execute(this.__db, true, new BookmarkUpdateCall(time,storyId,this,old), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteAllCall(this), continuation);
    }

    @Override
    public Flow<List<ActivitiesCountsEntity>> getActivitiesCountsByStoryIds(final List<Long> ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM activities_counts WHERE storyId IN (");
        // One placeholder is emitted per id, so three ids give IN (?,?,?) with three bindings; an
        // empty list gives IN () with none.
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(builder, _inputSize);
        builder.append(")");
        String query = builder.toString();
        int _argCount = _inputSize + 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, _argCount);
        // SQLite parameters are 1-based; a null id is bound as NULL rather than skipped, keeping
        // later indexes aligned.
        int _argIndex = 1;
        for (Long id : ids) {
            if (id == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, id.longValue());
            }
            _argIndex++;
        }

        Callable<List<ActivitiesCountsEntity>> _callable = new Callable<List<ActivitiesCountsEntity>>(){

            @Override
            public List<ActivitiesCountsEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(ActivityCountsDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
                    int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
                    int _cursorIndexOfBookmarkClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkClickTime");
                    // Each row becomes one entity; no rows give an empty list, never null.
                    ArrayList<ActivitiesCountsEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new ActivitiesCountsEntity(_cursor.getLong(_cursorIndexOfStoryId), _cursor.getInt(_cursorIndexOfBookmark) != 0, _cursor.getLong(_cursorIndexOfBookmarkClickTime)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }

            }

            // The flow reruns this callable with the same bound statement, so it is released only
            // when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // Naming activities_counts makes the flow re-query after writes to that table.
        String [] _tablesFetchedFromDatabase = {"activities_counts"};
         return CoroutinesRoom.createFlow(this.__db,false,_tablesFetchedFromDatabase,_callable);
    }

    @Override
    public Object getByStoryId(final long storyId, final Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM activities_counts WHERE storyId = ?", 1);
        _statement.bindLong(1, storyId);
        return CoroutinesRoom.execute(this.__db, false, new SingleActivityCountsCall(this, _statement), continuation);
    }

    @Override
    public Object getAndUpdateBookmark(final long storyId, boolean newValue, final long oldValue, Continuation continuation) {
        // withTransaction runs TransactionLambda's read and update as one transaction.
        return RoomDatabaseKt.withTransaction(__db,new TransactionLambda(storyId,oldValue,this,newValue),continuation);
    }

}
