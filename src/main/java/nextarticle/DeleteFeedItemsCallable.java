/*
 * Deletes feed-item rows whose storyId appears in a given list, building a statement with one
 * placeholder per element and running it in a transaction.
 */
package nextarticle;

import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteFeedItemsCallable implements Callable<Unit> {
  public final NextArticleFeedDaoImpl dao;

  public final List feedItems;

  public DeleteFeedItemsCallable(final NextArticleFeedDaoImpl dao,
      final List feedItems) {
    this.dao = dao;
    this.feedItems = feedItems;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM next_article_feed_item WHERE storyId IN (");
    final int _inputSize = feedItems.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count follows the list size.
    final SupportSQLiteStatement _stmt = dao.__db.compileStatement(_sql);
    int _argIndex = 1;
    // The raw list is read as Longs, so an element of another type fails here with a
    // ClassCastException; a null element binds NULL, which matches no row.
    for (Long _item : (List<Long>) feedItems) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
