/*
 * Holds the single statement that empties rewards_banner_info. SharedSQLiteStatement lets callers
 * acquire and release one compiled copy instead of compiling the statement each time.
 */
package app.data.rewards;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RewardsBannerDeleteAllStatement extends SharedSQLiteStatement {
  public RewardsBannerDeleteAllStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM rewards_banner_info";
    return _query;
  }
}
