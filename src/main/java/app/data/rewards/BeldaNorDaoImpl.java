/*
 * Room data access for the rewards_qr_info table, built the same way as the banner DAO. Writes
 * pass helper callables and a transaction block that read this instance's public database,
 * insertAdapter and deleteAllStatement. The live read binds one app version to both range bounds
 * and returns a Flow of BeldaNorInfoEntity lists that re-queries whenever the table changes.
 */
package app.data.rewards;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class BeldaNorDaoImpl implements BeldaNorInfoDao {

   /**
    * All helper callables run against this database, which must be the one the adapters below were
    * built from.
    */
   public final RoomDatabase database;

   public final BeldaNorInsertAdapter insertAdapter;

   public final BeldaNorDeleteAllStatement deleteAllStatement;

   public BeldaNorDaoImpl(@NonNull final RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new BeldaNorInsertAdapter(database);
      this.deleteAllStatement = new BeldaNorDeleteAllStatement(database);
   }

   @NonNull
   @Override
   public Object clearAndInsertRewardQrInfoItems(@NonNull final List<BeldaNorInfoEntity> items, final boolean deleteAll,
       @NonNull final Continuation<? super Unit> $completion) {
      // withTransaction runs everything BeldaNorInsertTransaction invokes as one transaction, so
      // a failure rolls back all of its steps.
      return RoomDatabaseKt.withTransaction(database, new BeldaNorInsertTransaction(this, items, deleteAll), $completion);
   }

   @NonNull
   @Override
   public Object insertRewardQrInfoItems(@NonNull final List<BeldaNorInfoEntity> items,
       @NonNull final Continuation<? super Unit> $completion) {
      // true asks Room for a transaction. The callable also opens its own, so the list goes in all
      // or nothing.
      return CoroutinesRoom.execute(database, true, new BeldaNorInsertCallable(this, items), $completion);
   }

  public Object deleteAllQrInfos(@NonNull final Continuation $completion) {
      // The delete runs on Room's write path and finishes when the shared delete statement has
      // executed.
      return CoroutinesRoom.execute(database, true, new BeldaNorDeleteCallable(this), $completion);
  }

  @NonNull
  @Override
  public Flow<List<BeldaNorInfoEntity>> getRewardQrInfo(final long appVersion) {
      // The same version fills both placeholders, so a row matches when minAppVersion ≤ version ≤
      // maxAppVersion. For example, 42 matches a row with range 40–50 but not one with range
      // 43–50.
      final String _sql = "SELECT * FROM rewards_qr_info WHERE minAppVersion <= ? AND maxAppVersion >= ? ORDER BY autoId";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, appVersion);
      _argIndex = 2;
      _statement.bindLong(_argIndex, appVersion);
      // The Flow re-runs the callable on every change to rewards_qr_info and emits the new list.
      // false means the read runs without a transaction.
      return CoroutinesRoom.createFlow(database, false, new String[] {"rewards_qr_info"}, new Callable<List<BeldaNorInfoEntity>>() {
        @NonNull
        @Override
        public List<BeldaNorInfoEntity> call() throws Exception {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfMinAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minAppVersion");
            final int _cursorIndexOfMaxAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAppVersion");
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
            // The list is pre-sized to the row count. No matches gives an empty list.
            final List<BeldaNorInfoEntity> _result = new ArrayList<BeldaNorInfoEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BeldaNorInfoEntity _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpImgUrl;
              _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              final String _tmpSubTitle;
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
              final long _tmpMinAppVersion;
              // A NULL version column reads as 0 through getLong.
              _tmpMinAppVersion = _cursor.getLong(_cursorIndexOfMinAppVersion);
              final long _tmpMaxAppVersion;
              _tmpMaxAppVersion = _cursor.getLong(_cursorIndexOfMaxAppVersion);
              _item = new BeldaNorInfoEntity(_tmpId,_tmpTitle,_tmpImgUrl,_tmpSubTitle,_tmpMinAppVersion,_tmpMaxAppVersion);
              final long _tmpAutoId;
              _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
              // autoId is not a constructor argument, so it is assigned after construction.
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
          // The bound statement is reused on each re-query, so it is only released when this
          // callable object is finalized.
          _statement.release();
        }
      });
  }
}
