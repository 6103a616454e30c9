/*
 * Holds the one SQL statement that empties notification_center_news, compiled once and shared by
 * acquire and release across calls.
 */
package app.notificationcenter;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
   public DeleteAllStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM notification_center_news";
   }
}
