/*
 * Inserts a list of banners through the DAO's bannerInsertionAdapter inside one transaction and
 * returns the row ids.
 */
package app.banner.data;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertBannersTask implements Callable {
   public final BannerDao_Impl dao;
   public final List banners;

   public InsertBannersTask(BannerDao_Impl dao, List banners) {
      this.dao = dao;
      this.banners = banners;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.database.beginTransaction();
      List<Long> ids;
      try {
         // Each item gets one row id, in list order; if any insert throws, the transaction ends
         // without success and no banner is kept.
         ids = this.dao.bannerInsertionAdapter.insertAndReturnIdsList(this.banners);
         this.dao.database.setTransactionSuccessful();
      } finally {
         this.dao.database.endTransaction();
      }
      return ids;
   }
}
