/*
 * Loads the next page of the video feed once paging reaches the end of the list, and runs as a
 * PagingRequestHelper request. It reads the stored cursors, fetches the page after nextCursor in
 * the "down" direction, passes the response to fetchAction, and then saves the new cursor. Every
 * path ends in a single recordSuccess or recordFailure call.
 */
package feed.boundary

import android.util.Log
import androidx.paging.PagingRequestHelper
import app.core.logging.ExceptionLogger
import app.videofeed2.VideoFeedItem
import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import timber.log.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import videofeed.mappers.toVideoFeedItemEntity

internal class BoundaryRequest(
    val boundaryCallback: VideoFeedBoundaryCallback,
    val item: VideoFeedItem
) : PagingRequestHelper.Request {
    /**
     * Returns at once. The result is reported later, from the coroutine launched in the callback's
     * scope.
     */
    override fun run(callback: PagingRequestHelper.Request.Callback) {
        boundaryCallback.scope.launch {
            try {
                val cursorInfoEntity = withContext(boundaryCallback.ioDispatcher) {
                    with(boundaryCallback.persistentDataSource.videoFeedSharedPref) {
                        CursorInfoEntity(
                            previousCursor = this.prevCursor,
                            nextCursor = this.nextCursor,
                            isEndReached = this.isEndReached,
                            isStartReached = this.isStartReached
                        )
                    }
                }
                // A null or blank nextCursor means there is nothing more to fetch, so the request
                // succeeds without a network call.
                val nextCursor = cursorInfoEntity?.nextCursor
                if (nextCursor.isNullOrBlank()) {
                    if (Timber.treeCount > 0) {
                        Timber.tag("VideoFeedBondryCall").log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded nextCursor is null")
                    }
                    callback.recordSuccess()
                    return@launch
                }
                // Takes up to 50 city ids joined by a comma and a space, so [3, 7] becomes "3, 7".
                // A null list is sent as null.
                val cities = boundaryCallback.persistentDataSource.cityDataDao.getSelectedLocationIds(limit = 50)
                    ?.let { list ->
                        list.joinToString(separator = ", ")
                    }
                val videoFeedDTO = boundaryCallback.remoteDataSource.service.fetchHomeFeedPage(
                    cursor = nextCursor,
                    direction = "down",
                    cities = cities
                )
                // If the server returns the same cursor, there is no new page. Nothing is stored,
                // and the saved cursor stays as it was.
                if (nextCursor == videoFeedDTO.cursor) {
                    if (Timber.treeCount > 0) {
                        Timber.tag("VideoFeedBondryCall")
                            .log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded nextCursor == videoFeedDTO.cursor")
                    }
                    callback.recordSuccess()
                    return@launch
                }

                val ids = withContext(boundaryCallback.ioDispatcher) {
                    boundaryCallback.fetchAction(videoFeedDTO)
                }
                // The new cursor is saved only after fetchAction has stored the page. If storing
                // fails, the old cursor is kept for a retry.
                withContext(boundaryCallback.ioDispatcher) {
                    VideoFeedBoundaryCallback.updateNextCursor(
                        boundaryCallback,
                        videoFeedDTO.cursor
                    )
                }
                // The item is put back only when ids is non-empty and every entry is -1, as in
                // [-1, -1]. Both [] and [5, -1] skip this step.
                if (!ids.isNullOrEmpty() && ids.all { it == -1L }) {
                    if (Timber.treeCount > 0) {
                        Timber.tag("VideoFeedBondryCall").log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded isNullOrEmpty")
                    }
                    val itemEntity = withContext(boundaryCallback.ioDispatcher) {
                        item.toVideoFeedItemEntity(boundaryCallback.ioDispatcher)
                    }

                    val reInsertedItemId = with(boundaryCallback.persistentDataSource) {
                        videoFeedDao.insertFeedItem(
                            item = itemEntity
                        )
                    }
                    if (Timber.treeCount > 0) {
                        Timber.tag("VideoFeedBondryCall")
                            .log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded reInsertedItemId $reInsertedItemId")
                    }
                }
                callback.recordSuccess()
            } catch (e: CancellationException) {
                callback.recordFailure(e)
                throw e
            } catch (e: Throwable) {
                ExceptionLogger.logNormal(
                    "video_exception",
                    "onItemAtEndLoaded nextCursor is ${e.message}",
                    e
                )
                callback.recordFailure(e)
            }
        }
    }
}
