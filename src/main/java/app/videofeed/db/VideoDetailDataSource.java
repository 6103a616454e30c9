/*
 * Turns pages of a video_detail_1 query into VideoDetailItemEntity objects for the paging library.
 * The base LimitOffsetDataSource adds a LIMIT and OFFSET to the query for each page and passes
 * each page's cursor to convertRows. This class only maps rows to entities. Timestamp columns
 * become Dates through the dateConverter, which it reaches via the factory's database field. That
 * means the factory and its VideoFeedDao must be in place before any page loads.
 */
package app.videofeed.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class VideoDetailDataSource extends LimitOffsetDataSource<VideoDetailItemEntity> {
   public final VideoDetailDataSourceFactory factory;

   public VideoDetailDataSource(VideoDetailDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, String... tables) {
      // Passing false means a page load is not wrapped in a transaction. The listed tables are
      // watched, so a write to them invalidates this source, and the paging library then asks the
      // factory for a new one.
      super(database, query, false, tables);
      this.factory = factory;
   }

   @Override
   public final List<VideoDetailItemEntity> convertRows(Cursor cursor) {
      // Indexes are looked up once per page cursor, not once per row. getColumnIndexOrThrow throws
      // if the result lacks any of these names, so renaming an entity column must be matched here.
      int storyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
      int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
      int templateTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateType");
      int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
      int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
      int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
      int videoSummaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoSummary");
      int shareUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareUri");
      int publishTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publishTime");
      int modifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
      int videoPublishedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPublishedTime");
      int headerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "header");
      int baseStoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "baseStoryId");
      int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      // The list is sized to the page's row count so adding rows never has to grow it.
      ArrayList items = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
         long storyId = cursor.getLong(storyIdIndex);
         String mediaId = cursor.getString(mediaIdIndex);
         String templateType = cursor.getString(templateTypeIndex);
         String category = cursor.getString(categoryIndex);
         String author = cursor.getString(authorIndex);
         String location = cursor.getString(locationIndex);
         String videoSummary = cursor.getString(videoSummaryIndex);
         String shareUri = cursor.getString(shareUriIndex);
         Long publishTimeValue;
         // getLong alone cannot tell a NULL column from 0, so NULL is checked first and passed to
         // the converter as a null Long. The same check repeats for modifiedTime and
         // videoPublishedTime.
         if (cursor.isNull(publishTimeIndex)) {
            publishTimeValue = null;
         } else {
            publishTimeValue = cursor.getLong(publishTimeIndex);
         }

         Date publishTime = this.factory.database.dateConverter.toDate(publishTimeValue);
         Long modifiedTimeValue;
         if (cursor.isNull(modifiedTimeIndex)) {
            modifiedTimeValue = null;
         } else {
            modifiedTimeValue = cursor.getLong(modifiedTimeIndex);
         }

         Date modifiedTime = this.factory.database.dateConverter.toDate(modifiedTimeValue);
         Long videoPublishedTimeValue;
         if (cursor.isNull(videoPublishedTimeIndex)) {
            videoPublishedTimeValue = null;
         } else {
            videoPublishedTimeValue = cursor.getLong(videoPublishedTimeIndex);
         }

         Date videoPublishedTime = this.factory.database.dateConverter.toDate(videoPublishedTimeValue);
         String header = cursor.getString(headerIndex);
         // baseStoryId is read with getLong and rank with getInt, with no NULL check, so a NULL in
         // either arrives as the cursor's default for that type.
         long baseStoryId = cursor.getLong(baseStoryIdIndex);
         int rank = cursor.getInt(rankIndex);
         VideoDetailItemEntity entity = new VideoDetailItemEntity(storyId, mediaId, templateType, category, author, location, videoSummary, shareUri, publishTime, modifiedTime, videoPublishedTime, header, baseStoryId, rank);
         // rowId is not a constructor argument, so it is set from the id column after the entity
         // is built.
         entity.rowId = cursor.getLong(idIndex);
         items.add(entity);
      }

      return items;
   }
}
