/*
 * Holds the single statement that empties rewards_qr_info. SharedSQLiteStatement lets callers
 * acquire and release one compiled copy instead of recompiling it on every delete.
 */
package app.data.rewards;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BeldaNorDeleteAllStatement extends SharedSQLiteStatement {
  public BeldaNorDeleteAllStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM rewards_qr_info";
    return _query;
  }
}
