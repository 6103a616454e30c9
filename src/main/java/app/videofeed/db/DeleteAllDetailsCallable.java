/*
 * Callable behind deleteAllVideoDetails that clears video_detail_1 with the shared statement
 * inside one transaction and returns Unit.
 */
package app.videofeed.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllDetailsCallable implements Callable {
   public final VideoFeedDao dao;

   public DeleteAllDetailsCallable(VideoFeedDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      SupportSQLiteStatement statement = this.dao.deleteAllDetailsStatement.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // Released after endTransaction in finally, so a failed delete still hands the statement
         // back for reuse.
         this.dao.deleteAllDetailsStatement.release(statement);
      }
   }
}
