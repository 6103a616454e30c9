/*
 * The coroutine body that VideoDetailMapper runs with runBlocking: it maps one stored video detail
 * row into a feed item on the data source's default dispatcher.
 */
package app.videofeed3;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity;

import app.videofeed.detail.ModelMappersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class VideoDetailSuspendLambda implements Function2 {
   public final VideoDetailItemEntity entity;
   public final VideoDetailLocalDataSource source;

   public VideoDetailSuspendLambda(VideoDetailItemEntity entity, VideoDetailLocalDataSource source, Continuation<?> completion) {
      this.entity = entity;
      this.source = source;
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ModelMappersKt.toVideoDetailItem(this.entity, this.source.getDefaultDispatcher(), (Continuation) continuation);
   }
}
