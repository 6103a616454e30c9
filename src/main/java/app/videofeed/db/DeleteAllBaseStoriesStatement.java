/*
 * Shared statement that removes every row of video_base_story and leaves video_detail_1 untouched.
 */
package app.videofeed.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllBaseStoriesStatement extends SharedSQLiteStatement {
   public DeleteAllBaseStoriesStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM video_base_story";
   }
}
