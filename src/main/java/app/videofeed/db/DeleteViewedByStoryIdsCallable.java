/*
 * Deletes, in one transaction, the viewed rows whose storyId is in the given list. The SQL is
 * built and compiled on every call, because the number of placeholders follows the size of the
 * list.
 */
package app.videofeed.db;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteViewedByStoryIdsCallable implements Callable {
  public final LanlaTroDao2 dao;

  public final List storyIds;

  public DeleteViewedByStoryIdsCallable(LanlaTroDao2 dao, List storyIds) {
    this.dao = dao;
    this.storyIds = storyIds;
  }

  @Override
  public final Object call() throws Exception {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM video_viewed WHERE storyId IN (");
    // Three ids give DELETE FROM video_viewed WHERE storyId IN (?,?,?), bound at positions 1 to 3;
    // an empty list gives IN (), which deletes nothing.
    StringUtil.appendPlaceholders(_stringBuilder, this.storyIds.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = this.dao.database.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : (List<Long>) this.storyIds) {
      // A null id binds as NULL, which matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex++;
    }
    this.dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
