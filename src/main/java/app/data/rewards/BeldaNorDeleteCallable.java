/*
 * Callable behind BeldaNorDaoImpl.deleteAllQrInfos that clears every QR row in one transaction,
 * using the DAO's shared delete statement.
 */
package app.data.rewards;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class BeldaNorDeleteCallable implements Callable<Unit> {
  public final BeldaNorDaoImpl dao;

  public BeldaNorDeleteCallable(final BeldaNorDaoImpl dao) {
    this.dao = dao;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the delete throws.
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
