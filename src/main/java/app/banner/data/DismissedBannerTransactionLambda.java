/*
 * Function handed to withTransaction by clearAndInsertBannerStatus. When invoked with the
 * continuation, it forwards the dao, the id and a fixed false flag to the interface's default
 * clearAndInsertBannerStatus body.
 */
package app.banner.data;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DismissedBannerTransactionLambda implements Function1 {
   public final DismissedBannerDao dao;
   public final String item;
   public final boolean liftOnSchedulerHint;

   public DismissedBannerTransactionLambda(DismissedBannerDao dao, String item, boolean clear) {
      this.dao = dao;
      this.item = item;
      // The clear flag, passed through unchanged as the third argument.
      this.liftOnSchedulerHint = clear;
   }

   @Override
   public final Object invoke(Object argument) {
      Continuation continuation = (Continuation) argument;
      return BannerStatusDao.DefaultImpls.clearAndInsertBannerStatus(this.dao, this.item, this.liftOnSchedulerHint, continuation);
   }
}
