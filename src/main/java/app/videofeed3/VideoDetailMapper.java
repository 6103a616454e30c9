/*
 * Turns a stored video detail entity into a feed item: apply casts its input, refuses to run on
 * the main thread, runs a VideoDetailSuspendLambda through BuildersKt.runBlocking and rethrows any failure
 * unchecked.
 */
package app.videofeed3;

import android.os.Looper;

import androidx.arch.core.util.Function;

import app.videofeed2.VideoFeedItem;

import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * Map a [VideoDetailItemEntity] into [VideoFeedItem]
 */
public final class VideoDetailMapper implements Function {
   public final VideoDetailLocalDataSource dataSource;

   @Override
   public final Object apply(Object input) {
      try {
         VideoDetailLocalDataSource source = this.dataSource;
         VideoDetailItemEntity entity = (VideoDetailItemEntity) input;
         Intrinsics.checkNotNullParameter(source, "this$0");
         // The main looper and the calling thread's looper go to Intrinsics.areEqual; when that check holds, the
         // call stops with this exception, which the catch below rethrows.
         if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            throw new Exception("Should not be on main thread");
         }
         // A result that is not a VideoFeedItem fails here with ClassCastException.
         return (VideoFeedItem) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new VideoDetailSuspendLambda(entity, source, null));
      } catch (Throwable thrown) {
         // sneakyThrow never returns, so the original throwable leaves apply unwrapped; the throw
         // keyword only ends the method's flow.
         throw sneakyThrow(thrown);
      }
   }

   public VideoDetailMapper(VideoDetailLocalDataSource dataSource) {
      this.dataSource = dataSource;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
