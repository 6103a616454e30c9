/*
 * Function that withTransaction invokes for VideoFeedDao.deleteAllVideoData. It casts its argument
 * to the continuation and runs the interface's default deleteAllVideoData body with this dao,
 * inside that transaction.
 */
package app.videofeed.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class VideoFeedTransactionLambda implements Function1 {
   public final VideoFeedDao dao;

   public VideoFeedTransactionLambda(VideoFeedDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object invoke(Object argument) {
      Continuation continuation = (Continuation) argument;
      return VideoDetailDao.DefaultImpls.deleteAllVideoData(this.dao, continuation);
   }
}
