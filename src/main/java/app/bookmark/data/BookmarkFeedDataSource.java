/*
 * Turns rows of a Room paged query on bookmark_feed into SocialBookmarkFeed items.
 * LimitOffsetDataSource runs the bound query in count and limit/offset windows and calls
 * convertRows for each window. The factory makes one of these per create call and passes the table
 * names Room observes, so a write to bookmark_feed invalidates the source and Paging asks for a
 * new one.
 */
package app.bookmark.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkFeedDataSource extends LimitOffsetDataSource<SocialBookmarkFeed> {
   public BookmarkFeedDataSource(RoomDatabase database, RoomSQLiteQuery query, String... tables) {
      // The true flag makes the base class read the count and the page inside one transaction, so
      // both see the same table state.
      super(database, query, true, tables);
   }

   @Override
   public final List<SocialBookmarkFeed> convertRows(Cursor cursor) {
      // Columns are found by name, so the SELECT must return all seven (F.* does); a missing
      // column throws instead of yielding nulls.
      int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int screenCatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenCatId");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int templateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateID");
      int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
      int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
      // The capacity is the row count of the current window only, not of the whole table.
      ArrayList<SocialBookmarkFeed> feeds = new ArrayList<>(cursor.getCount());

      while(cursor.moveToNext()) {
         boolean allNull;
         BookmarkFeedWithScreenInfo feedWithScreenInfo = null;
         allNull = cursor.isNull(storyIdIndex);
         // The row counts as empty only when all seven columns are null; one non-null column, say
         // only autoId, is enough to build the info object.
         if (allNull && cursor.isNull(idIndex) && cursor.isNull(screenCatIdIndex) && cursor.isNull(typeIndex) && cursor.isNull(templateIdIndex) && cursor.isNull(dataIndex) && cursor.isNull(autoIdIndex)) {
            allNull = true;
         } else {
            allNull = false;
         }

         // a row with every column null maps to a feed without info
         if (!allNull) {
            Long storyId;
            // storyId is the only column read with a null check; id, screenCatId and autoId are
            // read with getLong directly.
            if (cursor.isNull(storyIdIndex)) {
               storyId = null;
            } else {
               storyId = cursor.getLong(storyIdIndex);
            }

            long id = cursor.getLong(idIndex);
            long screenCatId = cursor.getLong(screenCatIdIndex);
            String type = cursor.getString(typeIndex);
            String templateId = cursor.getString(templateIdIndex);
            String data = cursor.getString(dataIndex);
            BookmarkFeedWithScreenInfo info = new BookmarkFeedWithScreenInfo(storyId, id, screenCatId, type, templateId, data);
            feedWithScreenInfo = info;
            // rowId is set after construction because the constructor takes no autoId; the insert
            // adapters write it back through nullif(?, 0).
            feedWithScreenInfo.rowId = cursor.getLong(autoIdIndex);
         }

         // Every cursor row adds exactly one entry, so the list size matches the window's row
         // count even for empty rows.
         feeds.add(new SocialBookmarkFeed(feedWithScreenInfo));
      }

      return feeds;
   }
}
