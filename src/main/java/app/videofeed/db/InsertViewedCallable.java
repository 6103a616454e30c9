/*
 * Writes one viewed record inside a transaction, using the DAO's insert-or-replace adapter, and
 * resolves to Unit. Calling setTransactionSuccessful before endTransaction is what commits the
 * write, and an exception skips that step and rolls it back.
 */
package app.videofeed.db;

import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertViewedCallable implements Callable {
  public final LanlaTroDao2 dao;

  public final LanlaTroEntity item;

  public InsertViewedCallable(LanlaTroDao2 dao, LanlaTroEntity item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  public final Object call() throws Exception {
    this.dao.database.beginTransaction();
    try {
      this.dao.insertAdapter.insert(this.item);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
