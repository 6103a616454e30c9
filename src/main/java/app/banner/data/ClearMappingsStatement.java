/*
 * Shared, reusable statement that deletes every bannerCategoryMapping row; DeleteAllMappingsTask
 * acquires and releases it on each run.
 */
package app.banner.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearMappingsStatement extends SharedSQLiteStatement {
   public ClearMappingsStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM bannerCategoryMapping";
   }
}
