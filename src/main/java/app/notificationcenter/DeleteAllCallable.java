/*
 * Empties notification_center_news with the DAO's shared delete statement, running it in its own
 * transaction and always handing the statement back to the pool.
 */
package app.notificationcenter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
   public final NotificationCenterDao dao;

   public DeleteAllCallable(NotificationCenterDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      // The statement is acquired before the transaction begins, and the finally block releases it
      // even when the delete throws.
      SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
      this.dao.database.beginTransaction();

      Object result;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         // Ending the transaction before releasing the statement means a failed delete is rolled
         // back before the shared statement can be reused.
         this.dao.database.endTransaction();
         this.dao.deleteAllStatement.release(statement);
      }

      return result;
   }
}
