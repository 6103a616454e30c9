/*
 * Inserts or replaces one feed-item entity in its own transaction and returns the row id that the
 * adapter reports.
 */
package nextarticle;

import androidx.annotation.NonNull;

import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedItemEntity;

import java.util.concurrent.Callable;

public final class InsertFeedItemCallable implements Callable<Long> {
  public final NextArticleFeedDaoImpl dao;

  public final NextArticleFeedItemEntity feedItem;

  public InsertFeedItemCallable(final NextArticleFeedDaoImpl dao,
      final NextArticleFeedItemEntity feedItem) {
    this.dao = dao;
    this.feedItem = feedItem;
  }

  @Override
  @NonNull
  public Long call() throws Exception {
    dao.__db.beginTransaction();
    try {
      // An existing row with the same key is replaced; if the insert throws, the transaction ends
      // without being marked successful.
      final Long _result = dao.__insertionAdapterOfNextArticleFeedItemEntity.insertAndReturnId(feedItem);
      dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
