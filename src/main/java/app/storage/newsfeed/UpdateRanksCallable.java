/*
 * Sets one fixed rank on every listed story whose shuffle flag is 1, in a single UPDATE run inside
 * a transaction. The SQL is rebuilt on each call, because its IN list has one placeholder per
 * story id.
 */
package app.storage.newsfeed;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateRanksCallable implements Callable<Unit> {
  public final NewsFeedDaoImpl dao;

  public final List storyIds;

  /**
   * Bound as the first placeholder and applied to every matching row.
   */
  public final int rank;

  public UpdateRanksCallable(final NewsFeedDaoImpl dao, final List storyIds) {
    this.dao = dao;
    this.storyIds = storyIds;
    // Rank given to the listed shuffled stories.
    this.rank = 2;
  }

  @Override
  public Unit call() throws Exception {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE news_feed SET rank = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE storyId IN (");
    final int _inputSize = storyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows with shuffle other than 1 keep their rank even when their storyId is listed; an empty
    // list matches no rows.
    _stringBuilder.append(") AND shuffle = 1");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = dao.db.compileStatement(_sql);
    int _argIndex = 1;
    // Example: with 2 story ids, rank binds at 1 and the ids at 2 and 3, giving storyIds.size() +
    // 1 arguments in all.
    _stmt.bindLong(_argIndex, rank);
    _argIndex = 2;
    for (Long _item : (List<Long>) storyIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Without the setTransactionSuccessful call the update would be rolled back; it is reached
    // only if executeUpdateDelete did not throw.
    dao.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.db.endTransaction();
    }
  }
}
