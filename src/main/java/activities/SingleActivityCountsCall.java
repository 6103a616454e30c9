/*
 * Runs a prepared single-row query on activities_counts and maps the first row, if any, to an
 * ActivitiesCountsEntity; getByStoryId builds the bound statement and hands this callable to
 * CoroutinesRoom.
 */
package activities;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity;

import java.util.concurrent.Callable;

public final class SingleActivityCountsCall implements Callable {
    public final ActivityCountsDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SingleActivityCountsCall(ActivityCountsDaoImpl activityCountsDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = activityCountsDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public ActivitiesCountsEntity call() throws Exception {
        ActivitiesCountsEntity _result = null;
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Column indexes are resolved by name, so a missing column throws before any row is
            // read.
            int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
            int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
            int _cursorIndexOfBookmarkClickTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkClickTime");
            // Only the first row is used and with no rows the result stays null; the bookmark
            // column is read as an integer, so any nonzero value becomes true.
            if (_cursor.moveToFirst()) {
                _result = new ActivitiesCountsEntity(_cursor.getLong(_cursorIndexOfStoryId), _cursor.getInt(_cursorIndexOfBookmark) != 0, _cursor.getLong(_cursorIndexOfBookmarkClickTime));
            }
            return _result;
        } finally {
            // The statement is released after this one run, so the callable is meant to be
            // executed once.
            _cursor.close();
            this.statement.release();
        }
    }
}
