/*
 * Callable run by DismissedBannerDao.insertDismissedBanner. It inserts one entity in its own
 * transaction and returns the new row id.
 */
package app.banner.data;

import com.valbeto.libraries.appcoredatabase.banner.DismissedBannerEntity;

import java.util.concurrent.Callable;

public final class InsertDismissedBannerCallable implements Callable<Long> {
   public final DismissedBannerEntity entity;
   public final DismissedBannerDao dao;

   public InsertDismissedBannerCallable(DismissedBannerDao dao, DismissedBannerEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Long call() throws Exception {
      this.dao.database.beginTransaction();
      try {
         long rowId = this.dao.insertAdapter.insertAndReturnId(this.entity);
         // Skipped if insertAndReturnId throws, so endTransaction in finally then rolls the insert
         // back.
         this.dao.database.setTransactionSuccessful();
         return rowId;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
