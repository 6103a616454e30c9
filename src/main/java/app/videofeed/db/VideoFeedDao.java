/*
 * Room data access for the video feed's two tables, video_base_story and video_detail_1. The
 * constructor prepares insertion adapters and shared delete statements and keeps them in public
 * fields that the separate callables read back. Each write goes through CoroutinesRoom.execute
 * with a callable that opens its own transaction, uses the prepared adapter or statement, and ends
 * the transaction in finally. Paged reads hand a fully bound query to a factory.
 * deleteAllVideoData groups the interface's default clean-up into one outer transaction through a
 * lambda.
 */
package app.videofeed.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.DateConverters;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity;
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VideoFeedDao implements VideoDetailDao {
   /**
    * Shared statements are acquired per call and released afterwards, so one compiled statement
    * serves repeated calls.
    */
   public final DeleteAllBaseStoriesStatement deleteAllBaseStoriesStatement;
   public final DeleteAllDetailsStatement deleteAllDetailsStatement;
   public final DeleteDetailsByBaseStoryStatement deleteDetailsByBaseStoryStatement;
   public final DateConverters dateConverter;
   /**
    * Inserts a detail row but leaves an existing conflicting row untouched.
    */
   public final EntityInsertionAdapter detailInsertIgnoreAdapter;
   /**
    * Inserts a detail row and replaces any row it conflicts with; insertVideoDetail uses this one.
    */
   public final EntityInsertionAdapter detailInsertReplaceAdapter;
   /**
    * Inserts base story ids with OR IGNORE; InsertBaseStoryCallable reads it from here.
    */
   public final BaseStoryInsertAdapter baseStoryInsertAdapter;
   public final RoomDatabase database;

   public VideoFeedDao(RoomDatabase database) {
      this.database = database;
      this.dateConverter = new DateConverters();
      // Both detail adapters bind the same 15 values in the order of the column list in
      // createQuery. Adding or moving a column means changing bind, the column list and the
      // placeholders together.
      this.detailInsertIgnoreAdapter = new EntityInsertionAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object item) {
            VideoDetailItemEntity entity = (VideoDetailItemEntity) item;
            // storyId, baseStoryId, rank and id are primitives, so they are bound directly with no
            // null check.
            statement.bindLong(1, entity.storyId);
            // Each nullable string is bound as SQL NULL when absent, since bindString rejects
            // null.
            if (entity.mediaId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.mediaId);
            }

            if (entity.templateType == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.templateType);
            }

            if (entity.category == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.category);
            }

            if (entity.author == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.author);
            }

            if (entity.location == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.location);
            }

            if (entity.videoSummary == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.videoSummary);
            }

            if (entity.shareUri == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.shareUri);
            }

            // Dates go through DateConverters.toTimestamp; a null result binds NULL, otherwise the
            // Long is bound with bindLong.
            Long timestamp = DateConverters.toTimestamp(entity.publishTime);
            if (timestamp == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, timestamp);
            }

            timestamp = DateConverters.toTimestamp(entity.modifiedTime);
            if (timestamp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, timestamp);
            }

            timestamp = DateConverters.toTimestamp(entity.videoPublishedTime);
            if (timestamp == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, timestamp);
            }

            if (entity.header == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.header);
            }

            statement.bindLong(13, entity.baseStoryId);
            statement.bindLong(14, entity.rank);
            // The id fills nullif(?, 0), so an id of 0 is stored as NULL. For an integer primary
            // key this lets SQLite assign a fresh rowid, so two new entities with id 0 get
            // distinct ids instead of colliding.
            statement.bindLong(15, entity.rowId);
         }

         @Override
         public final String createQuery() {
            // With OR IGNORE, a key conflict makes the statement do nothing, and insertAndReturnId
            // reports -1 instead of a row id.
            return "INSERT OR IGNORE INTO `video_detail_1` (`storyId`,`mediaId`,`templateType`,`category`,`author`,`location`,`videoSummary`,`shareUri`,`publishTime`,`modifiedTime`,`videoPublishedTime`,`header`,`baseStoryId`,`rank`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
         }
      };
      this.detailInsertReplaceAdapter = new EntityInsertionAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object item) {
            VideoDetailItemEntity entity = (VideoDetailItemEntity) item;
            // Binding is identical to the ignore adapter; only the conflict clause in createQuery
            // differs.
            statement.bindLong(1, entity.storyId);
            if (entity.mediaId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.mediaId);
            }

            if (entity.templateType == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.templateType);
            }

            if (entity.category == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.category);
            }

            if (entity.author == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.author);
            }

            if (entity.location == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.location);
            }

            if (entity.videoSummary == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.videoSummary);
            }

            if (entity.shareUri == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.shareUri);
            }

            Long timestamp = DateConverters.toTimestamp(entity.publishTime);
            if (timestamp == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, timestamp);
            }

            timestamp = DateConverters.toTimestamp(entity.modifiedTime);
            if (timestamp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, timestamp);
            }

            timestamp = DateConverters.toTimestamp(entity.videoPublishedTime);
            if (timestamp == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, timestamp);
            }

            if (entity.header == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.header);
            }

            statement.bindLong(13, entity.baseStoryId);
            statement.bindLong(14, entity.rank);
            statement.bindLong(15, entity.rowId);
         }

         @Override
         public final String createQuery() {
            // OR REPLACE deletes the conflicting row and inserts this one, so a re-fetched detail
            // with the same key overwrites the stored one.
            return "INSERT OR REPLACE INTO `video_detail_1` (`storyId`,`mediaId`,`templateType`,`category`,`author`,`location`,`videoSummary`,`shareUri`,`publishTime`,`modifiedTime`,`videoPublishedTime`,`header`,`baseStoryId`,`rank`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
         }
      };
      this.baseStoryInsertAdapter = new BaseStoryInsertAdapter(database);
      // The update adapter is built but never kept.
      new EntityDeletionOrUpdateAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object item) {
            VideoDetailItemEntity entity = (VideoDetailItemEntity) item;
            statement.bindLong(1, entity.storyId);
            if (entity.mediaId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.mediaId);
            }

            if (entity.templateType == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.templateType);
            }

            if (entity.category == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.category);
            }

            if (entity.author == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.author);
            }

            if (entity.location == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.location);
            }

            if (entity.videoSummary == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.videoSummary);
            }

            if (entity.shareUri == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.shareUri);
            }

            Long timestamp = DateConverters.toTimestamp(entity.publishTime);
            if (timestamp == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, timestamp);
            }

            timestamp = DateConverters.toTimestamp(entity.modifiedTime);
            if (timestamp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, timestamp);
            }

            timestamp = DateConverters.toTimestamp(entity.videoPublishedTime);
            if (timestamp == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, timestamp);
            }

            if (entity.header == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.header);
            }

            statement.bindLong(13, entity.baseStoryId);
            statement.bindLong(14, entity.rank);
            statement.bindLong(15, entity.rowId);
            statement.bindLong(16, entity.rowId);
         }

         @Override
         public final String createQuery() {
            return "UPDATE OR REPLACE `video_detail_1` SET `storyId` = ?,`mediaId` = ?,`templateType` = ?,`category` = ?,`author` = ?,`location` = ?,`videoSummary` = ?,`shareUri` = ?,`publishTime` = ?,`modifiedTime` = ?,`videoPublishedTime` = ?,`header` = ?,`baseStoryId` = ?,`rank` = ?,`id` = ? WHERE `id` = ?";
         }
      };
      // Each shared delete is acquired, executed inside a transaction and released by its
      // callable.
      this.deleteAllDetailsStatement = new DeleteAllDetailsStatement(database);
      this.deleteDetailsByBaseStoryStatement = new DeleteDetailsByBaseStoryStatement(database);
      this.deleteAllBaseStoriesStatement = new DeleteAllBaseStoriesStatement(database);
   }

   @Override
   public final Object getBaseStoryCount(long baseStoryId, Continuation<? super Integer> continuation) {
      // count(baseStoryId) with an equality filter yields 0 for an unknown base story, otherwise
      // the number of matching rows.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(baseStoryId) FROM video_base_story WHERE baseStoryId = ?", 1);
      query.bindLong(1, baseStoryId);
      // Passing false runs this as a plain read rather than through the transaction path.
      return CoroutinesRoom.execute(this.database, false, new FirstIntQueryCallable(this, query), continuation);
   }

   @Override
   public final Object deleteAllBaseStories(Continuation<? super Unit> continuation) {
      // Clears only video_base_story; detail rows stay.
      return CoroutinesRoom.execute(this.database, true, new DeleteAllBaseStoriesCallable(this), continuation);
   }

   @Override
   public final Object deleteAllVideoData(Continuation<? super Unit> continuation) {
      // Everything the interface's default deleteAllVideoData does runs in one suspending
      // transaction, so its steps commit or roll back together.
      return RoomDatabaseKt.withTransaction(this.database, new VideoFeedTransactionLambda(this), continuation);
   }

   @Override
   public final VideoDetailDataSourceFactory getVideoDetailsPaged(int offset, long storyId) {
      // LIMIT -1 means no limit in SQLite, so OFFSET alone drops leading rows: with offset 3, the
      // three lowest-ranked matches are skipped and all the rest are returned. Ties in rank fall
      // back to id order, so pages stay stable.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video_detail_1 WHERE storyId != ? AND baseStoryId = ? ORDER BY rank ASC, id ASC LIMIT -1 OFFSET ?", 3);
      // The same storyId fills both slots. Rows must belong to the base story with that id but not
      // have that storyId, so storyId 42 lists every other detail under base story 42.
      query.bindLong(1, storyId);
      query.bindLong(2, storyId);
      query.bindLong(3, offset);
      // The query is only bound here and carried by the factory; nothing runs yet.
      return new VideoDetailDataSourceFactory(this, query);
   }

   @Override
   public final Object insertBaseStory(VideoBaseStoryFetchedEntity entity, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(this.database, true, new InsertBaseStoryCallable(this, entity), continuation);
   }

   @Override
   public final Object insertVideoDetail(final VideoDetailItemEntity entity, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
         @Override
         public final Long call() throws Exception {
            VideoFeedDao.this.database.beginTransaction();
            try {
               // Uses the replace adapter, so the call resumes with the new row id even when an
               // older row with the same key existed.
               long rowId = VideoFeedDao.this.detailInsertReplaceAdapter.insertAndReturnId(entity);
               // Skipped if the insert throws, leaving endTransaction to roll back.
               VideoFeedDao.this.database.setTransactionSuccessful();
               return rowId;
            } finally {
               VideoFeedDao.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public final void updateDetailRanks(List<Long> storyIds) {
      // Blocking method; Room's check makes it fail fast if called while a suspending transaction
      // is active.
      this.database.assertNotSuspendingTransaction();
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("UPDATE video_detail_1 SET rank = ");
      builder.append("?");
      builder.append(" WHERE storyId IN (");
      // Adds one placeholder per list entry, so three ids give IN (?,?,?). Because the SQL varies
      // with list size, the statement is compiled on every call instead of being shared.
      StringUtil.appendPlaceholders(builder, storyIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
      // The rank is always set to 2; story ids are bound from index 2 on.
      statement.bindLong(1, 2L);
      int index = 2;

      for (Long storyId : storyIds) {
         // A null entry binds NULL, and since storyId IN (NULL) never matches, it updates nothing.
         if (storyId == null) {
            statement.bindNull(index);
         } else {
            statement.bindLong(index, storyId);
         }
         index++;
      }

      // The update commits as a unit; if executeUpdateDelete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      this.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final Object insertVideoDetails(List<VideoDetailItemEntity> entities, Continuation<? super List<Long>> continuation) {
      // Resumes with the List<Long> of row ids produced by InsertVideoDetailsCallable.
      return CoroutinesRoom.execute(this.database, true, new InsertIdsCallable(this, entities), continuation);
   }

   @Override
   public final Object deleteVideoDetailsByBaseStory(final long baseStoryId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public final Unit call() throws Exception {
            SupportSQLiteStatement statement = VideoFeedDao.this.deleteDetailsByBaseStoryStatement.acquire();
            // Bound after acquire because one compiled statement is shared across calls with
            // different base stories.
            statement.bindLong(1, baseStoryId);
            VideoFeedDao.this.database.beginTransaction();
            try {
               statement.executeUpdateDelete();
               VideoFeedDao.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               VideoFeedDao.this.database.endTransaction();
               // Released after endTransaction in finally, so the shared statement is freed even
               // if the delete throws.
               VideoFeedDao.this.deleteDetailsByBaseStoryStatement.release(statement);
            }
         }
      }, continuation);
   }

   /**
    * Clears every detail row; unlike deleteAllBaseStories, it leaves video_base_story alone.
    */
   public final Object deleteAllDetails(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new DeleteAllDetailsCallable(this), continuation);
   }
}
