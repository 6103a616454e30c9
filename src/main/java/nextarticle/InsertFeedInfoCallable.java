/*
 * Inserts one feed-info entity in its own transaction and returns the row id that the adapter
 * reports, for use with CoroutinesRoom.execute.
 */
package nextarticle;

import androidx.annotation.NonNull;

import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity;

import java.util.concurrent.Callable;

public final class InsertFeedInfoCallable implements Callable<Long> {
  public final NextArticleFeedDaoImpl dao;

  public final NextArticleFeedInfoEntity feedInfo;

  public InsertFeedInfoCallable(final NextArticleFeedDaoImpl dao,
      final NextArticleFeedInfoEntity feedInfo) {
    this.dao = dao;
    this.feedInfo = feedInfo;
  }

  @Override
  @NonNull
  public Long call() throws Exception {
    dao.__db.beginTransaction();
    try {
      // setTransactionSuccessful runs only when the insert returns normally; if the insert throws,
      // the transaction ends in finally without being marked successful.
      final Long _result = dao.__insertionAdapterOfNextArticleFeedInfoEntity.insertAndReturnId(feedInfo);
      dao.__db.setTransactionSuccessful();
      return _result;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
