/*
 * Hands the paging library a new VideoFeedDataSource on each create call. Each one watches the
 * video_feed_3 table and reuses the same query and the VideoFeedDao3's database.
 */
package app.videofeed.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity;

public final class VideoFeedDataSourceFactory extends DataSource.Factory<Integer, VideoFeedItemEntity> {
   public final VideoFeedDao3 database;
   public final RoomSQLiteQuery query;

   public VideoFeedDataSourceFactory(VideoFeedDao3 database, RoomSQLiteQuery query) {
      this.database = database;
      this.query = query;
   }

   @Override
   public final DataSource<Integer, VideoFeedItemEntity> create() {
      return new VideoFeedDataSource(this, this.database.database, this.query, new String[]{"video_feed_3"});
   }
}
