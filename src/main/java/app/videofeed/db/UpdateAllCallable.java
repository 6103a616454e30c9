/*
 * Updates each given feed item by its id with the DAO's update adapter inside one transaction and
 * returns the total number of rows changed as an Integer. Items whose id matches no row add 0, and
 * an exception rolls back all updates.
 */
package app.videofeed.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UpdateAllCallable implements Callable {
  public final VideoFeedDao3 dao;

  public final List videoItems;

  public UpdateAllCallable(VideoFeedDao3 dao, List videoItems) {
    this.dao = dao;
    this.videoItems = videoItems;
  }

  @Override
  public final Object call() throws Exception {
    int _result = 0;
    this.dao.database.beginTransaction();
    try {
      _result += this.dao.updateAdapter.handleMultiple(this.videoItems);
      this.dao.database.setTransactionSuccessful();
    } finally {
      this.dao.database.endTransaction();
    }
    return Integer.valueOf(_result);
  }
}
