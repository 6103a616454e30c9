/*
 * Callable behind deleteAllDismissedBanners that runs the shared delete-all statement inside a
 * transaction and returns Unit.
 */
package app.banner.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllBannersCallable implements Callable {
   public final DismissedBannerDao dao;

   public DeleteAllBannersCallable(DismissedBannerDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // Release follows endTransaction in finally, so the compiled statement is handed back
         // even when the delete throws.
         this.dao.deleteAllStatement.release(statement);
      }
   }
}
