/*
 * Shared, reusable statement that deletes every row of dismissedBanners; callers acquire it,
 * execute it and release it.
 */
package app.banner.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DismissedBannerDeleteAllStatement extends SharedSQLiteStatement {
   public DismissedBannerDeleteAllStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM dismissedBanners";
   }
}
