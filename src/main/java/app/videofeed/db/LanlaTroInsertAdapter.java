/*
 * Binds one LanlaTroEntity into an insert-or-replace on video_viewed, so a row that conflicts
 * with an existing one overwrites it. Parameters 1 to 4 follow the order storyId, hadViewed,
 * lastModifiedTimestamp, createAt.
 */
package app.videofeed.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity;

public final class LanlaTroInsertAdapter extends EntityInsertionAdapter<LanlaTroEntity> {
  public LanlaTroInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT OR REPLACE INTO `video_viewed` (`storyId`,`hadViewed`,`lastModifiedTimestamp`,`createAt`) VALUES (?,?,?,?)");
    return sb.toString();
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, LanlaTroEntity entity) {
    statement.bindLong(1, entity.getStoryId());
    // true is stored as 1 and false as 0; LoadViewedCallable reads any non-zero value back as
    // true.
    statement.bindLong(2, ((Number) (entity.getHadViewed() ? Integer.valueOf(1) : Integer.valueOf(0))).intValue());
    Long _tmp = entity.getLastModifiedTimestamp();
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp.longValue());
    }
    statement.bindLong(4, entity.getCreateAt());
  }
}
