/*
 * Inserts a list of feed entities through the DAO's insert-or-ignore adapter inside one
 * transaction and returns one row id per entity, in list order.
 */
package app.storage.newsfeed;

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAndReturnIdsCallable implements Callable<List<Long>> {
  public final NewsFeedDaoImpl dao;

  public final List<NewsFeedWithScreenInfo> feeds;

  public InsertAndReturnIdsCallable(final NewsFeedDaoImpl dao, final List<NewsFeedWithScreenInfo> feeds) {
    this.dao = dao;
    this.feeds = feeds;
  }

  @Override
  public List<Long> call() throws Exception {
    // A single transaction around the batch means either all rows are written or, if an insert
    // throws, none are kept.
    dao.db.beginTransaction();
    try {
      final List<Long> _result = dao.insertIgnoreAdapter.insertAndReturnIdsList(feeds);
      dao.db.setTransactionSuccessful();
      return _result;
    } finally {
      dao.db.endTransaction();
    }
  }
}
