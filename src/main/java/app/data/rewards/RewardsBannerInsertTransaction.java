/*
 * Block that RoomDatabaseKt.withTransaction runs for
 * RewardsBannerDaoImpl.clearAndInsertRewardBanners. It forwards the DAO, the list and a
 * transaction flag to the interface's default clearAndInsertRewardBanners implementation, so that
 * body runs inside the outer transaction.
 */
package app.data.rewards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RewardsBannerInsertTransaction implements Function1 {
  public final List<RewardsBannerInfoEntity> entities;

  public final RewardsBannerDaoImpl dao;

  public final boolean useTransaction;

  public RewardsBannerInsertTransaction(final RewardsBannerDaoImpl dao,
      final List<RewardsBannerInfoEntity> entities, final boolean deleteAll) {
    this.dao = dao;
    this.entities = entities;
    // The deleteAll flag is passed straight through to the default implementation.
    this.useTransaction = deleteAll;
  }

  @Nullable
  @Override
  public final Object invoke(@NonNull final Object p1) {
    // p1 is the continuation that withTransaction supplies. The cast restores the type that the
    // raw Function1 erases.
    return RewardsBannerDao.DefaultImpls.clearAndInsertRewardBanners(this.dao, this.entities, this.useTransaction, (Continuation<? super Unit>) p1);
  }
}
