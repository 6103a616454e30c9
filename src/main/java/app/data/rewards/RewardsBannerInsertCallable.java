/*
 * Callable that RewardsBannerDaoImpl.insertRewardBanners hands to CoroutinesRoom.execute. It
 * inserts the whole list through the DAO's insert adapter inside one transaction.
 */
package app.data.rewards;

import androidx.annotation.NonNull;

import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class RewardsBannerInsertCallable implements Callable<Unit> {
  public final List<RewardsBannerInfoEntity> entities;

  public final RewardsBannerDaoImpl dao;

  public RewardsBannerInsertCallable(final RewardsBannerDaoImpl dao,
                              @NonNull final List<RewardsBannerInfoEntity> entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    // If an exception skips setTransactionSuccessful, the endTransaction in finally rolls back, so
    // one failing row undoes the rows already inserted.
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
