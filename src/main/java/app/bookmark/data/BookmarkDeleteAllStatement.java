/*
 * Supplies the SQL for a reusable statement, with no arguments, that empties bookmark_feed;
 * BookmarkClearCallable acquires and releases it.
 */
package app.bookmark.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteAllStatement extends SharedSQLiteStatement {
   public BookmarkDeleteAllStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM bookmark_feed";
   }
}
