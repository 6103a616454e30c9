/*
 * Clears video_viewed inside a transaction using the DAO's shared clear statement. The statement
 * is released in finally after the transaction ends, so a failed delete still frees it for the
 * next call.
 */
package app.videofeed.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearViewedCallable implements Callable {
  public final LanlaTroDao2 dao;

  public ClearViewedCallable(LanlaTroDao2 dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    SupportSQLiteStatement _stmt = this.dao.clearStatement.acquire();
    this.dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
      this.dao.clearStatement.release(_stmt);
    }
  }
}
