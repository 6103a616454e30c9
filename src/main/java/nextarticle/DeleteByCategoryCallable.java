/*
 * Deletes every feed-info row of one screen category through the DAO's shared delete statement,
 * inside a transaction, and returns Unit to the coroutine that ran it.
 */
package nextarticle;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByCategoryCallable implements Callable<Unit> {
  public final NextArticleFeedDaoImpl dao;

  public final long screenCatId;

  public DeleteByCategoryCallable(final NextArticleFeedDaoImpl dao, final long screenCatId) {
    this.dao = dao;
    this.screenCatId = screenCatId;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    // The pooled statement is bound before the transaction opens; the finally block ends the
    // transaction and returns the statement to the DAO even when the delete throws.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteByCategory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, screenCatId);
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteByCategory.release(_stmt);
    }
  }
}
