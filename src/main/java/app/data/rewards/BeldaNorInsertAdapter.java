/*
 * Turns a BeldaNorInfoEntity into a rewards_qr_info row by binding its fields, in column order,
 * into the insert statement that EntityInsertionAdapter compiles from createQuery.
 */
package app.data.rewards;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity;

public final class BeldaNorInsertAdapter extends EntityInsertionAdapter<BeldaNorInfoEntity> {
  public BeldaNorInsertAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    // OR REPLACE overwrites a clashing row instead of failing. nullif stores an autoId of 0 as
    // NULL and other values unchanged; for example, 0 binds NULL and 9 binds 9.
    return "INSERT OR REPLACE INTO `rewards_qr_info` (`id`,`title`,`imgUrl`,`subTitle`,`minAppVersion`,`maxAppVersion`,`autoId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final BeldaNorInfoEntity entity) {
    // bindString does not take null, so each nullable text field goes through bindNull instead.
    // Indices 1 to 7 match the column list above.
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
    if (entity.subTitle == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.subTitle);
    }
    statement.bindLong(5, entity.minAppVersion);
    statement.bindLong(6, entity.maxAppVersion);
    statement.bindLong(7, entity.autoId);
  }
}
