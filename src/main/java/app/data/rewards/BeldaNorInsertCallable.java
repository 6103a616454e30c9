/*
 * Callable that BeldaNorDaoImpl.insertRewardQrInfoItems hands to CoroutinesRoom.execute. It
 * inserts the whole list through the DAO's insert adapter inside one transaction.
 */
package app.data.rewards;

import androidx.annotation.NonNull;

import com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class BeldaNorInsertCallable implements Callable<Unit> {
  public final List<BeldaNorInfoEntity> entities;

  public final BeldaNorDaoImpl dao;

  public BeldaNorInsertCallable(final BeldaNorDaoImpl dao,
                          @NonNull final List<BeldaNorInfoEntity> entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // rows already written.
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(this.entities);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
