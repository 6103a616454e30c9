/*
 * Runs the DAO's shared ClearMappingsStatement inside a transaction to remove every category
 * mapping.
 */
package app.banner.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllMappingsTask implements Callable {
   public final BannerDao_Impl dao;

   public DeleteAllMappingsTask(BannerDao_Impl dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      // The statement is acquired before the transaction begins and is released on every path.
      SupportSQLiteStatement statement = this.dao.clearMappingsStatement.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // endTransaction comes first and commits only if success was marked; the statement is
         // then released so the shared statement can be reused.
         this.dao.database.endTransaction();
         this.dao.clearMappingsStatement.release(statement);
      }
   }
}
