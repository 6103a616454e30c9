/*
 * Callable behind VideoFeedDao.deleteAllBaseStories that acquires the shared delete statement,
 * runs it in a transaction and returns Unit.
 */
package app.videofeed.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllBaseStoriesCallable implements Callable {
   public final VideoFeedDao dao;

   public DeleteAllBaseStoriesCallable(VideoFeedDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      SupportSQLiteStatement statement = this.dao.deleteAllBaseStoriesStatement.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // Release comes after endTransaction in finally, so the statement is handed back even
         // when the delete throws.
         this.dao.deleteAllBaseStoriesStatement.release(statement);
      }
   }
}
