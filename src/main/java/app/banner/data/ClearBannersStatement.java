/*
 * Shared, reusable statement that deletes every banners row; DeleteAllBannersTask acquires and
 * releases it on each run.
 */
package app.banner.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearBannersStatement extends SharedSQLiteStatement {
   public ClearBannersStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM banners";
   }
}
