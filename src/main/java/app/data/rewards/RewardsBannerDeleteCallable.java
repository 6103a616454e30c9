/*
 * Callable behind RewardsBannerDaoImpl.deleteAllBanners that removes every banner row in one
 * transaction, using the DAO's shared delete statement.
 */
package app.data.rewards;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class RewardsBannerDeleteCallable implements Callable<Unit> {
  public final RewardsBannerDaoImpl dao;

  public RewardsBannerDeleteCallable(final RewardsBannerDaoImpl dao) {
    this.dao = dao;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.deleteAllStatement.release(_stmt);
    }
  }
}
