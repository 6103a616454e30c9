/*
 * Holds the video detail repository, and builds the detail pager's listing, which
 * VideoDetailViewModel holds: the videos stored under the base story (a story's or a widget's id),
 * without the base story itself, paged as VideoFeedItems, with the boundary callback that fetches
 * them from the server when none are stored and the next page when the end is shown. The pager is
 * fetched again through VideoDetailRefreshUseCase; retry runs the failed page requests again.
 */
package video.detail.usecase

import androidx.lifecycle.asFlow
import androidx.paging.Listing
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.videofeed.detail.toVideoDetailItem
import app.videofeed2.VideoFeedItem
import features.videofeed.boundary.VideoDetailBoundaryCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import launchsource.LaunchSource
import videodetail.repository.VideoDetailRepository

class VideoDetailRepositoryHolder(val videoDetailRepository: VideoDetailRepository) {

    operator fun invoke(viewModelScope: CoroutineScope, sourceId: Long, launchSource: LaunchSource, pageSize: Int): Listing<VideoFeedItem> {
        val repository = videoDetailRepository
        val io = repository.ioCoroutineDispatcher
        val boundaryCallback = VideoDetailBoundaryCallback(
            sourceId, launchSource, repository.remoteDataSource, repository.localDataSource,
            { repository.insertResultIntoDb(it, sourceId).orEmpty() }, viewModelScope, io,
        )
        // Rows are read and mapped on the IO dispatcher's executor, where the mapping may block.
        val items = repository.localDataSource.videoDetailDao.getVideoDetailsPaged(0, sourceId)
            .map { runBlocking { it.toVideoDetailItem(io) } }
        val pagedList = LivePagedListBuilder(items, PagedList.Config.Builder().setPageSize(pageSize).build())
            .setBoundaryCallback(boundaryCallback)
            .setFetchExecutor(io.asExecutor())
            .build()
        return Listing(
            pagedList = pagedList.asFlow(),
            networkState = boundaryCallback.loadStatus,
            // The pager is fetched again by VideoDetailRefreshUseCase, whose stored rows the list shows
            refreshState = emptyFlow(),
            refresh = {},
            retry = { boundaryCallback.requestHelper.retryAllFailed() },
        )
    }
}
