/*
 * Inserts the held list through detailInsertIgnoreAdapter inside one transaction and returns the
 * row ids the adapter reports.
 */
package app.videofeed.db;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertIdsCallable implements Callable<List<Long>> {
   public final VideoFeedDao database;
   public final List items;

   public InsertIdsCallable(VideoFeedDao database, List items) {
      this.database = database;
      this.items = items;
   }

   @Override
   public final List<Long> call() throws Exception {
      this.database.database.beginTransaction();

      List<Long> ids;
      try {
         ids = this.database.detailInsertIgnoreAdapter.insertAndReturnIdsList(this.items);
         this.database.database.setTransactionSuccessful();
      } finally {
         // If the insert throws, setTransactionSuccessful never runs. endTransaction then rolls
         // back and the exception propagates.
         this.database.database.endTransaction();
      }

      return ids;
   }
}
