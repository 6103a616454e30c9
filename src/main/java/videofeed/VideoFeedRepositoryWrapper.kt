/*
 * Exposes a video feed repository through a single-property wrapper, and builds the video feed's
 * listing, which VideoFeedViewModel holds: the stored feed rows, without the deep-linked story,
 * paged as VideoFeedItems, with the boundary callback that fetches the first and the next pages
 * from the server when the list is empty or its end is shown. Refresh fetches the feed again
 * through RefreshResource; retry runs the failed page requests again.
 */
package videofeed

import androidx.lifecycle.asFlow
import androidx.paging.Listing
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.di.factories.VideoFeedItemSaveContinuation
import app.prefetch.FeedBoundaryCallbackCoroutine
import app.prefetch.LoadStateMapper
import app.prefetch.RefreshResource
import app.prefetch.RetryFailedAction
import app.prefetch.VideoFeedRepository
import app.videofeed2.VideoFeedItem
import feed.boundary.VideoFeedBoundaryCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.runBlocking

class VideoFeedRepositoryWrapper
    constructor(
        val videoFeedRepository: VideoFeedRepository,
    ) {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(viewModelScope: CoroutineScope, storyId: Long, pageSize: Int): Listing<VideoFeedItem> {
        val source = videoFeedRepository.videoFeedPersistentDataSource
        val boundaryCallback = VideoFeedBoundaryCallback(
            videoFeedRepository.videoFeedRemoteDataSource,
            source,
            FeedBoundaryCallbackCoroutine(videoFeedRepository),
            viewModelScope,
            videoFeedRepository.ioCoroutineDispatcher,
        )
        // Rows are read and mapped on the IO dispatcher's executor, where the mapping may block.
        val items = source.videoFeedDao.getFeedItemsExcludingStory(storyId)
            .map { runBlocking { VideoFeedItemSaveContinuation(it, source) } }
        val pagedList = LivePagedListBuilder(items, PagedList.Config.Builder().setPageSize(pageSize).build())
            .setBoundaryCallback(boundaryCallback)
            .setFetchExecutor(videoFeedRepository.ioCoroutineDispatcher.asExecutor())
            .build()
        val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        return Listing(
            pagedList = pagedList.asFlow(),
            networkState = boundaryCallback.statusLiveData,
            refreshState = refreshRequests.flatMapLatest { LoadStateMapper(RefreshResource(videoFeedRepository).asFlow()) },
            refresh = { refreshRequests.tryEmit(Unit) },
            retry = RetryFailedAction(boundaryCallback),
        )
    }
}
