/*
 * Turns a RewardsBannerInfoEntity into a rewards_banner_info row by binding its fields, in column
 * order, into the insert statement that EntityInsertionAdapter compiles from createQuery.
 */
package app.data.rewards;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity;

public final class RewardsBannerInsertAdapter extends EntityInsertionAdapter<RewardsBannerInfoEntity> {
  public RewardsBannerInsertAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    // OR REPLACE overwrites a row that clashes on a key instead of failing. nullif writes an
    // autoId of 0 as NULL and any other value unchanged; for example, 0 binds NULL and 7 binds 7.
    return "INSERT OR REPLACE INTO `rewards_banner_info` (`id`,`title`,`imgUrl`,`bgColor`,`deeplink`,`minAppVersion`,`autoId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final RewardsBannerInfoEntity entity) {
    // bindString does not take null, so each nullable text field is checked and bound with
    // bindNull instead. Indices 1 to 7 follow the column list in createQuery.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.id);
    }
    if (entity.title == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.title);
    }
    if (entity.imgUrl == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.imgUrl);
    }
    if (entity.bgColor == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.bgColor);
    }
    if (entity.deeplink == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.deeplink);
    }
    statement.bindLong(6, entity.minAppVersion);
    statement.bindLong(7, entity.autoId);
  }
}
