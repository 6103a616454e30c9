/*
 * Shared statement that deletes the detail rows of one base story; its single placeholder must be
 * bound with baseStoryId after each acquire.
 */
package app.videofeed.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDetailsByBaseStoryStatement extends SharedSQLiteStatement {
   public DeleteDetailsByBaseStoryStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM video_detail_1 WHERE baseStoryId = ?";
   }
}
