/*
 * Room data access for the rewards_banner_info table. Writes pass small helper objects to
 * CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, and those helpers reach back into this
 * instance's public database, insertAdapter and deleteAllStatement fields. Reads acquire a
 * RoomSQLiteQuery, bind the app code and map each cursor row into a RewardsBannerInfoEntity in
 * autoId order. The live read returns a Flow that keeps its statement for as long as the Flow
 * exists. The one-shot read hands its statement to RewardsBannerQueryCallable, which releases it
 * after a single run.
 */
package app.data.rewards;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RewardsBannerDaoImpl implements RewardsBannerDao {

   /**
    * Every helper callable runs its statements and transactions against this database, so it must
    * be the same instance the adapters below were built from.
    */
   public final RoomDatabase database;

   public final RewardsBannerInsertAdapter insertAdapter;

   public final RewardsBannerDeleteAllStatement deleteAllStatement;

   /**
    * Both statement helpers are built from the same database, so inserts, deletes and queries
    * through this DAO all act on one store.
    */
   public RewardsBannerDaoImpl(@NonNull final RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new RewardsBannerInsertAdapter(database);
      this.deleteAllStatement = new RewardsBannerDeleteAllStatement(database);
   }

   @NonNull
   @Override
   public Object clearAndInsertRewardBanners(@NonNull final List<RewardsBannerInfoEntity> entities, final boolean deleteAll,
       @NonNull final Continuation<? super Unit> $completion) {
      // withTransaction runs the whole body of RewardsBannerInsertTransaction as one Room
      // transaction, so a failure in any of its steps rolls back every step.
      return RoomDatabaseKt.withTransaction(database, new RewardsBannerInsertTransaction(this, entities, deleteAll), $completion);
   }

   @NonNull
   @Override
   public Object insertRewardBanners(@NonNull final List<RewardsBannerInfoEntity> entities,
       @NonNull final Continuation<? super Unit> $completion) {
      // true asks Room to wrap the callable in a transaction. The callable also opens its own, so
      // the list is inserted all or nothing.
      return CoroutinesRoom.execute(database, true, new RewardsBannerInsertCallable(this, entities), $completion);
   }

   @NonNull
   public Object deleteAllBanners(@NonNull final Continuation $completion) {
      return CoroutinesRoom.execute(database, true, new RewardsBannerDeleteCallable(this), $completion);
   }

   @NonNull
   @Override
   public Flow<List<RewardsBannerInfoEntity>> getRewardBanners(final long appCode) {
      // Only banners whose minAppVersion is at most the given code come back, ordered by autoId.
      // For example, appCode 120 keeps a row with minAppVersion 100 and drops one with 130.
      final String _sql = "SELECT * FROM rewards_banner_info WHERE minAppVersion <= ? ORDER BY autoId";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, appCode);
      // The Flow re-runs the callable whenever rewards_banner_info changes and emits the fresh
      // list. false means the read is not wrapped in a transaction.
      return CoroutinesRoom.createFlow(database, false, new String[] {"rewards_banner_info"}, new Callable<List<RewardsBannerInfoEntity>>() {
        @NonNull
        @Override
        public List<RewardsBannerInfoEntity> call() throws Exception {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
            final int _cursorIndexOfMinAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minAppVersion");
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
            // The list is pre-sized to the row count. An empty table yields an empty list, never
            // null.
            final List<RewardsBannerInfoEntity> _result = new ArrayList<RewardsBannerInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RewardsBannerInfoEntity _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpImgUrl;
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              final String _tmpBgColor;
              _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
              final String _tmpDeeplink;
              _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
              final long _tmpMinAppVersion;
              _tmpMinAppVersion = _cursor.getLong(_cursorIndexOfMinAppVersion);
              _item = new RewardsBannerInfoEntity(_tmpId,_tmpTitle,_tmpImgUrl,_tmpBgColor,_tmpDeeplink,_tmpMinAppVersion);
              final long _tmpAutoId;
              _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
              // autoId is not a constructor argument, so it is copied into the field after the
              // entity is built.
              _item.autoId = _tmpAutoId;
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }

        @Override
        public void finalize() {
          // The same bound statement is reused on every re-query of the Flow. It is therefore
          // returned to Room only when this callable object is finalized, not after each call.
          _statement.release();
        }
      });
  }

  @Nullable
  @Override
  public Object getRewardBannerById(final long appCode, @NonNull final Continuation $completion) {
      final String _sql = "SELECT * FROM rewards_banner_info WHERE minAppVersion <= ? AND id = ? ORDER BY autoId";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      // appCode fills the minAppVersion placeholder. The statement is then owned by the callable,
      // which releases it after its single run.
      _statement.bindLong(_argIndex, appCode);
      _argIndex = 2;
      _statement.bindString(_argIndex, "1003");
      return CoroutinesRoom.execute(database, false, new RewardsBannerQueryCallable(this, _statement), $completion);
  }
}
