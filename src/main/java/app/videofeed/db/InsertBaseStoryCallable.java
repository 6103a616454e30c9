/*
 * Callable behind VideoFeedDao.insertBaseStory that inserts one base story in a transaction. It
 * returns the row id, which is -1 when OR IGNORE skips a baseStoryId that already exists.
 */
package app.videofeed.db;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity;

import java.util.concurrent.Callable;

public final class InsertBaseStoryCallable implements Callable {
   public final VideoBaseStoryFetchedEntity entity;
   public final VideoFeedDao dao;

   public InsertBaseStoryCallable(VideoFeedDao dao, VideoBaseStoryFetchedEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.database.beginTransaction();
      try {
         long rowId = this.dao.baseStoryInsertAdapter.insertAndReturnId(this.entity);
         // Skipped if the insert throws, leaving endTransaction to roll back.
         this.dao.database.setTransactionSuccessful();
         return rowId;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
