/*
 * Shared statement that empties video_detail_1; callers acquire it, run it in a transaction and
 * release it.
 */
package app.videofeed.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllDetailsStatement extends SharedSQLiteStatement {
   public DeleteAllDetailsStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM video_detail_1";
   }
}
