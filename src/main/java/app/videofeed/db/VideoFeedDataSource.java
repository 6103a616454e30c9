/*
 * Maps each page of a video_feed_3 query into VideoFeedItemEntity objects for paging.
 * LimitOffsetDataSource runs the query one LIMIT/OFFSET window at a time and calls convertRows on
 * each window's cursor. This class mirrors VideoDetailDataSource but has no baseStoryId column.
 * Dates come from the dateConverter, reached through factory.database, so the factory's
 * VideoFeedDao3 must exist before loading starts.
 */
package app.videofeed.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class VideoFeedDataSource extends LimitOffsetDataSource<VideoFeedItemEntity> {
   public final VideoFeedDataSourceFactory factory;

   public VideoFeedDataSource(VideoFeedDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, String... tables) {
      // There is no transaction per load. Writes to the given tables invalidate this source, and
      // the factory then builds a replacement.
      super(database, query, false, tables);
      this.factory = factory;
   }

   @Override
   public final List<VideoFeedItemEntity> convertRows(Cursor cursor) {
      // Indexes are resolved once per cursor. A column missing from the query result makes
      // getColumnIndexOrThrow throw before any row is read.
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
      int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      // The initial capacity equals the rows in this page, so the list does not regrow.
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
         // A NULL is checked before getLong, which would otherwise yield 0, so the converter
         // receives a null Long. The same applies to the next two timestamps.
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
         // rank is read with getInt without a NULL check, so a NULL rank becomes the cursor's int
         // default.
         int rank = cursor.getInt(rankIndex);
         VideoFeedItemEntity entity = new VideoFeedItemEntity(storyId, mediaId, templateType, category, author, location, videoSummary, shareUri, publishTime, modifiedTime, videoPublishedTime, header, rank);
         // The id column is copied into rowId after construction because the constructor has no
         // parameter for it.
         entity.setRowId(cursor.getLong(idIndex));
         items.add(entity);
      }

      return items;
   }
}
