/*
 * Loads video feed pages into local storage for a paged list, starting when the list comes up
 * empty and continuing when its last item is shown. Each boundary event goes to a request helper,
 * so only one request of each type runs at a time. The initial load reads city ids from the local
 * source, fetches the feed remotely, saves it on the IO dispatcher and then stores cursor info.
 * Cursor state lives in the local data source, both as a cursor entity and as preference fields.
 */
package features.videofeed.boundary

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.asFlow
import androidx.paging.PagedList
import androidx.paging.PagingRequestHelper
import androidx.paging.createStatusLiveData
import app.core.logging.ExceptionLogger as LoggingManager
import app.videofeed2.VideoFeedItem
import app.videofeed3.VideoDetailLocalDataSource
import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import timber.log.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launchsource.LaunchSource

class VideoDetailBoundaryCallback(
    val videoId: Long,
    val loadType: LaunchSource,
    val videoDetailRemoteDataSource: VideoDetailRemoteDataSource,
    val videoDetailLocalDataSource: VideoDetailLocalDataSource,
    val saveResponse: suspend (VideoFeedDTO<VideoFeedItemDTO>) -> List<Long>,
    val scope: CoroutineScope,
    val ioCoroutineDispatcher: CoroutineDispatcher,
) : PagedList.BoundaryCallback<VideoFeedItem>() {

    /**
     * The helper runs its requests on the IO dispatcher's executor and tracks whether each request
     * type is currently running.
     */
    val requestHelper = PagingRequestHelper(ioCoroutineDispatcher.asExecutor())

    /**
     * Request status from the helper, exposed as a Flow so collectors can observe load progress
     * and failures.
     */
    val loadStatus = requestHelper.createStatusLiveData().asFlow()

    override fun onItemAtEndLoaded(itemAtEnd: VideoFeedItem) {
        if (Timber.treeCount > 0) {
            Timber.tag("VideoDetailBoundaryCall").log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded")
        }
        // An AFTER request is dropped if one is already running, so repeated end-of-list events do
        // not stack up fetches.
        requestHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER, VideoDetailRequest(this, itemAtEnd))
    }

    override fun onItemAtFrontLoaded(itemAtFront: VideoFeedItem) = run {} //ignore front loading

    @MainThread
    override fun onZeroItemsLoaded() {
        if (Timber.treeCount > 0) {
            Timber.tag("VideoDetailBoundaryCall").log(Log.VERBOSE, null as Throwable?, "onZeroItemsLoaded")
        }

        // Every path must call recordSuccess or recordFailure exactly once; otherwise the helper
        // keeps INITIAL marked as running and later empty-list events are ignored.
        requestHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) { callback ->
            scope.launch {
                try {
                    // At most 50 city ids, shuffled, are sent with the feed request.
                    val cityIds = videoDetailLocalDataSource.cityDataDao.getSelectedLocationIds(50)
                    val items = videoDetailRemoteDataSource.fetchVideoFeed(
                        videoId = videoId,
                        loadType = loadType,
                        cityIds = cityIds
                    )
                    // Saving happens on the IO dispatcher and returns the ids written by the save.
                    val updatedIds: List<Long> = withContext(ioCoroutineDispatcher) {
                        saveResponse(items)
                    }
                    // Cursor info is written only when the save returned at least one id; an empty
                    // list leaves the stored cursor unchanged.
                    if (updatedIds.isNotEmpty()) {
                        refreshCursorEntity(items.cursor, items.cursor)
                    }
                    callback.recordSuccess()
                } catch (e: CancellationException) {
                    callback.recordFailure(e)
                    throw e
                } catch (e: Throwable) {
                    LoggingManager.logNormal("video_exception", "onZeroItemsLoaded nextCursor is ${e.message}", e)
                    callback.recordFailure(e)
                }
            }
        }
    }

    /**
     * The last two flags are true when nextCursor is null and when cursor is null, respectively.
     */
    private suspend fun refreshCursorEntity(cursor: String?, nextCursor: String?) = withContext(ioCoroutineDispatcher) {
        videoDetailLocalDataSource.saveCursorInfo(
            CursorInfoEntity(
                cursor,
                nextCursor,
                nextCursor == null,
                cursor == null,
            )
        )
    }

    suspend fun updateNextCursor(nextCursor: String?) = withContext(ioCoroutineDispatcher) {
        // A null next cursor marks the end as reached, and both preference fields are written
        // together.
        val isEndReached = nextCursor == null
        videoDetailLocalDataSource.videoDetailPrefs.nextCursor = nextCursor
        videoDetailLocalDataSource.videoDetailPrefs.isEndReached = isEndReached
    }

    // The names VideoDetailRequest and CursorInfoContinuation read this callback's parts by.
    val ioDispatcher get() = ioCoroutineDispatcher
    val localDataSource get() = videoDetailLocalDataSource
    val remoteDataSource get() = videoDetailRemoteDataSource
}
