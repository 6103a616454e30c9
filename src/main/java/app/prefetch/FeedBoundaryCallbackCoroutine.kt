/*
 * Suspending entry point that runs InsertResultCoroutine for a fetched feed page on the
 * repository's IO dispatcher. It returns whatever that insert returns.
 */
package app.prefetch

import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import kotlinx.coroutines.withContext

class FeedBoundaryCallbackCoroutine(val repository:VideoFeedRepository) : suspend (VideoFeedDTO<VideoFeedItemDTO>) -> List<Long>? {
        override suspend operator fun invoke(dto: VideoFeedDTO<VideoFeedItemDTO>): List<Long>? =
             withContext(repository.ioDispatcher) {
                InsertResultCoroutine(dto, repository).invoke() }
}
