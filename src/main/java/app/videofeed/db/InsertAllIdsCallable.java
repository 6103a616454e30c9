/*
 * Inserts a list of feed items with the DAO's insert-or-ignore adapter inside one transaction and
 * returns their row ids in list order. An item skipped for a constraint conflict gets -1, and any
 * exception rolls back the whole batch.
 */
package app.videofeed.db;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllIdsCallable implements Callable {
  public final VideoFeedDao3 dao;

  public final List videoItemList;

  public InsertAllIdsCallable(VideoFeedDao3 dao, List videoItemList) {
    this.dao = dao;
    this.videoItemList = videoItemList;
  }

  @Override
  public final Object call() throws Exception {
    List _result;
    this.dao.database.beginTransaction();
    try {
      _result = this.dao.insertOrIgnoreAdapter.insertAndReturnIdsList(this.videoItemList);
      this.dao.database.setTransactionSuccessful();
    } finally {
      this.dao.database.endTransaction();
    }
    return _result;
  }
}
