/*
 * Inserts a list of category mappings through the DAO's mappingInsertionAdapter inside one
 * transaction and returns their row ids.
 */
package app.banner.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertMappingsTask implements Callable {
   public final BannerDao_Impl dao;
   public final List mappings;

   public InsertMappingsTask(BannerDao_Impl dao, List mappings) {
      this.dao = dao;
      this.mappings = mappings;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.database.beginTransaction();
      List<Long> ids;
      try {
         // The row ids come back in the order of mappings; a failure part way leaves the
         // transaction unmarked, so the whole batch rolls back.
         ids = this.dao.mappingInsertionAdapter.insertAndReturnIdsList(this.mappings);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }
      return ids;
   }
}
