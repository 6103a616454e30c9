/*
 * Empties country_code inside a transaction using the DAO's shared delete statement.
 */
package app.countrycode.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
   public final CountryCodeDao2 dao;

   public DeleteAllCallable(CountryCodeDao2 dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteAll.acquire();
      this.dao.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.dao.__db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.__db.endTransaction();
         // The statement is released in finally after the transaction ends, so it goes back to the
         // shared slot even when the delete throws.
         this.dao.__preparedStmtOfDeleteAll.release(statement);
      }
   }
}
