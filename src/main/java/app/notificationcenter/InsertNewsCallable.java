/*
 * Inserts a list of news entities in a single explicit transaction, so either every entity is
 * written or, on an exception, none are.
 */
package app.notificationcenter;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertNewsCallable implements Callable {
   public final List entities;
   public final NotificationCenterDao dao;

   public InsertNewsCallable(NotificationCenterDao dao, List entities) {
      this.dao = dao;
      this.entities = entities;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.database.beginTransaction();

      Object result;
      try {
         // The batch insert reuses one compiled upsert for all entities; setTransactionSuccessful
         // is reached only if every row succeeds, otherwise endTransaction rolls back.
         this.dao.newsFeedInsertionAdapter.insert(this.entities);
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
