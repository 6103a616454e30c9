/*
 * Gives the paging library a new VideoDetailDataSource each time the previous one is invalidated.
 * Every source shares this one query and the Room database held by the VideoFeedDao.
 */
package app.videofeed.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity;

public final class VideoDetailDataSourceFactory extends DataSource.Factory<Integer, VideoDetailItemEntity> {
   public final VideoFeedDao database;
   public final RoomSQLiteQuery query;

   public VideoDetailDataSourceFactory(VideoFeedDao database, RoomSQLiteQuery query) {
      this.database = database;
      this.query = query;
   }

   @Override
   public final DataSource<Integer, VideoDetailItemEntity> create() {
      return new VideoDetailDataSource(this, this.database.database, this.query, new String[]{"video_detail_1"});
   }
}
