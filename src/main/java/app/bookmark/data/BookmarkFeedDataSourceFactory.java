/*
 * Gives Paging a new BookmarkFeedDataSource on each create call; all of them reuse the one bound
 * query that getFeedByCategory built and observe only bookmark_feed for invalidation.
 */
package app.bookmark.data;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class BookmarkFeedDataSourceFactory extends DataSource.Factory<Integer, SocialBookmarkFeed> {
   public final BookmarkFeedDaoImpl dao;
   public final RoomSQLiteQuery query;

   public BookmarkFeedDataSourceFactory(BookmarkFeedDaoImpl dao, RoomSQLiteQuery query) {
      super();
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final DataSource create() {
      RoomDatabase database = this.dao.database;
      RoomSQLiteQuery feedQuery = this.query;
      return new BookmarkFeedDataSource(database, feedQuery, new String[]{"bookmark_feed"});
   }
}
