/*
 * Reads every row from the query it is given and maps each row to a LanlaTroEntity, returning
 * them in cursor order. It closes the cursor and releases the query when it is done, so an
 * instance can run only once and a new query must be acquired for each call.
 */
package app.videofeed.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadViewedCallable implements Callable {
  public final LanlaTroDao2 dao;

  public final RoomSQLiteQuery query;

  public LoadViewedCallable(LanlaTroDao2 dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    ArrayList _result;
    Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws instead of
      // reading the wrong index.
      int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      int _cursorIndexOfHadViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "hadViewed");
      int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
      int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      // The list is sized from the row count up front, and an empty table returns an empty list,
      // never null.
      ArrayList _result2 = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        long _tmpStoryId;
        _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
        boolean _tmpHadViewed;
        _tmpHadViewed = _cursor.getInt(_cursorIndexOfHadViewed) != 0;
        Long _tmpLastModifiedTimestamp;
        // lastModifiedTimestamp is nullable, so a NULL stays null instead of being read as 0 by
        // getLong.
        if (_cursor.isNull(_cursorIndexOfLastModifiedTimestamp)) {
          _tmpLastModifiedTimestamp = null;
        } else {
          _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
        }
        long _tmpCreateAt;
        _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
        LanlaTroEntity _item = new LanlaTroEntity(_tmpStoryId, _tmpHadViewed, _tmpLastModifiedTimestamp, _tmpCreateAt);
        _result2.add(_item);
      }
      _result = _result2;
    } finally {
      _cursor.close();
      this.query.release();
    }
    return _result;
  }
}
