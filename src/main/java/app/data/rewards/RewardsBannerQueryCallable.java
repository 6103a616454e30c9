/*
 * One-shot query body for RewardsBannerDaoImpl.getRewardBannerById. CoroutinesRoom.execute calls
 * it with an already-bound query, and it maps every returned row, in autoId order, to a
 * RewardsBannerInfoEntity list. It owns that query and releases it when done, so each instance
 * serves one call only.
 */
package app.data.rewards;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RewardsBannerQueryCallable implements Callable<List<RewardsBannerInfoEntity>> {
  public final RewardsBannerDaoImpl dao;

  public final RoomSQLiteQuery query;

  public RewardsBannerQueryCallable(final RewardsBannerDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @NonNull
  @Override
  public final List<RewardsBannerInfoEntity> call() throws Exception {
    // false skips copying the cursor into memory first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than letting a wrong value be read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
      final int _cursorIndexOfMinAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minAppVersion");
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      // An empty result gives an empty list, not null.
      final List<RewardsBannerInfoEntity> _result = new ArrayList<RewardsBannerInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RewardsBannerInfoEntity _item;
        final String _tmpId;
        // getString returns null for a NULL text column, while getLong returns 0, so a NULL
        // minAppVersion or autoId reads as 0.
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
        // autoId is not a constructor argument, so it is set on the entity afterwards.
        _item.autoId = _tmpAutoId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run even if mapping throws. After release the query cannot be reused, so
      // this callable must not be called twice.
      _cursor.close();
      query.release();
    }
  }
}
