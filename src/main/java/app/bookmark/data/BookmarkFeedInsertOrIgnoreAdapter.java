/*
 * Binds one BookmarkFeedWithScreenInfo to an INSERT OR IGNORE into bookmark_feed, the adapter the
 * DAO's insertAll uses for whole lists; an entity that clashes with a constraint is dropped and
 * the stored row left as it is. Columns are bound in the order the SQL lists them, and the four
 * object fields are bound as NULL when null.
 */
package app.bookmark.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo;

public final class BookmarkFeedInsertOrIgnoreAdapter extends EntityInsertionAdapter {
   public BookmarkFeedInsertOrIgnoreAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      BookmarkFeedWithScreenInfo bookmark = (BookmarkFeedWithScreenInfo) entity;
      // storyId is a boxed Long, so the null check keeps bindLong from unboxing null.
      if (bookmark.storyId == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, bookmark.storyId);
      }

      statement.bindLong(2, bookmark.id);
      statement.bindLong(3, bookmark.screenCatId);
      if (bookmark.type == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, bookmark.type);
      }

      if (bookmark.templateID == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, bookmark.templateID);
      }

      if (bookmark.data == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, bookmark.data);
      }

      // A rowId of 0 reaches the autoId column as NULL through nullif in the SQL; any other value,
      // e.g. 7, is inserted as given.
      statement.bindLong(7, bookmark.rowId);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `bookmark_feed` (`storyId`,`id`,`screenCatId`,`type`,`templateID`,`data`,`autoId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
   }
}
