/*
 * Builds the video feed's listing, which VideoFeedViewModel holds: the stored feed rows, without
 * the deep-linked story, paged as VideoFeedItems, with the boundary callback that fetches the first
 * and the next pages from the server when the list is empty or its end is shown. Refresh fetches
 * the feed again through RefreshResource; retry runs the failed page requests again.
 */
package domain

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

class VideoFeedUseCase(private val repository: VideoFeedRepository) {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(viewModelScope: CoroutineScope, storyId: Long, pageSize: Int): Listing<VideoFeedItem> {
        val source = repository.videoFeedPersistentDataSource
        val boundaryCallback = VideoFeedBoundaryCallback(
            repository.videoFeedRemoteDataSource,
            source,
            FeedBoundaryCallbackCoroutine(repository),
            viewModelScope,
            repository.ioCoroutineDispatcher,
        )
        // Rows are read and mapped on the IO dispatcher's executor, where the mapping may block.
        val items = source.videoFeedDao.getFeedItemsExcludingStory(storyId)
            .map { runBlocking { VideoFeedItemSaveContinuation(it, source) } }
        val pagedList = LivePagedListBuilder(items, PagedList.Config.Builder().setPageSize(pageSize).build())
            .setBoundaryCallback(boundaryCallback)
            .setFetchExecutor(repository.ioCoroutineDispatcher.asExecutor())
            .build()
        val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        return Listing(
            pagedList = pagedList.asFlow(),
            networkState = boundaryCallback.statusLiveData,
            refreshState = refreshRequests.flatMapLatest { LoadStateMapper(RefreshResource(repository).asFlow()) },
            refresh = { refreshRequests.tryEmit(Unit) },
            retry = RetryFailedAction(boundaryCallback),
        )
    }
}
