/*
 * Block that RoomDatabaseKt.withTransaction runs for
 * BeldaNorDaoImpl.clearAndInsertRewardQrInfoItems. It forwards the DAO, the list and a
 * transaction flag to the interface's default implementation, so that body runs inside the outer
 * transaction.
 */
package app.data.rewards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BeldaNorInsertTransaction implements Function1 {
  public final List<BeldaNorInfoEntity> entities;

  public final BeldaNorDaoImpl dao;

  /**
   * The deleteAll flag, passed through unchanged to the default implementation.
   */
  public final boolean useTransaction;
  public BeldaNorInsertTransaction(final BeldaNorDaoImpl dao,
      final List<BeldaNorInfoEntity> entities, final boolean deleteAll) {
    this.dao = dao;
    this.entities = entities;
    this.useTransaction = deleteAll;
  }

  @Nullable
  @Override
  public final Object invoke(@NonNull final Object p1) {
    // p1 is the continuation supplied by withTransaction. The cast recovers the type that the raw
    // Function1 loses.
    return BeldaNorInfoDao.DefaultImpls.clearAndInsertRewardQrInfoItems(this.dao, this.entities, this.useTransaction, (Continuation<? super Unit>) p1);
  }
}
