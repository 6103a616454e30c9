/*
 * Runs a prepared single-column query and returns its values as a list of Long, keeping NULL
 * values as null entries, then releases the query.
 */
package nextarticle;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NextArticleIdsCallable implements Callable<List<Long>> {
  public final NextArticleFeedDaoImpl dao;

  public final RoomSQLiteQuery query;

  public NextArticleIdsCallable(final NextArticleFeedDaoImpl dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<Long> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Sized from the row count so the list does not grow while rows are read.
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
      // The query is returned to the pool after one run, so the same instance must not be called
      // twice.
      query.release();
    }
  }
}
