/*
 * Runs the DAO's shared ClearBannersStatement inside a transaction to remove every banner.
 */
package app.banner.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllBannersTask implements Callable {
   public final BannerDao_Impl dao;

   public DeleteAllBannersTask(BannerDao_Impl dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      // The statement is acquired before the transaction begins and is handed back in the finally
      // block.
      SupportSQLiteStatement statement = this.dao.clearBannersStatement.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // The transaction is ended first, rolling back if success was not marked, and the shared
         // statement is then released even when the delete throws.
         this.dao.database.endTransaction();
         this.dao.clearBannersStatement.release(statement);
      }
   }
}
