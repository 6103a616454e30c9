/*
 * Loads the next page of the video detail feed when paging reaches the end of the stored list. It
 * reads the saved next cursor, fetches the page below it and stores the items. It then saves the
 * new cursor and reports exactly one success or failure to the PagingRequestHelper callback on
 * every path. Preference and database work mostly runs on the callback's IO dispatcher.
 */
package features.videofeed.boundary

import android.util.Log
import androidx.paging.PagingRequestHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.logging.ExceptionLogger
import timber.log.Timber
import app.videofeed.detail.VideoDetailEntityMapper
import app.videofeed2.VideoFeedItem
import java.util.concurrent.CancellationException

class VideoDetailRequest(
    private val boundaryCallback: VideoDetailBoundaryCallback,
    private val localStore: VideoFeedItem,
) : PagingRequestHelper.Request {
    override fun run(callback: PagingRequestHelper.Request.Callback) {
        // run returns at once; the helper treats the request as running until recordSuccess or
        // recordFailure is called inside this coroutine.
        boundaryCallback.scope.launch {
            try {
                val cursorInfo = withContext(boundaryCallback.ioDispatcher) {
                    CursorInfoContinuation(boundaryCallback).getCursorInfo()
                }

                val nextCursor = cursorInfo?.nextCursor
                // A null or blank cursor means no later page is known, so the request succeeds
                // without a network call.
                if (nextCursor.isNullOrBlank()) {
                    if (Timber.treeCount > 0) {
                        Timber.tag("VideoDetailBoundaryCall")
                            .log(Log.VERBOSE, t = null, message = "onItemAtEndLoaded nextCursor is null")
                    }
                    callback.recordSuccess()
                    return@launch
                }

                val videoId = boundaryCallback.videoId
                val localDataSource = boundaryCallback.localDataSource
                // The DAO result is sent joined with ", ", so a list [a, b] becomes "a, b"; a null
                // list sends no cities header.
                val cities = localDataSource.cityDataDao.getSelectedLocationIds(50)
                val dto = boundaryCallback.remoteDataSource.service
                    .fetchHomeFeedPage(
                        videoId,
                        nextCursor,
                        "down",
                        cities?.joinToString(", ")
                    )

                // the same cursor came back, so there is nothing new to load
                if (nextCursor == dto.cursor) {
                    if (Timber.treeCount > 0) {
                        Timber.tag("VideoDetailBoundaryCall")
                            .log(Log.VERBOSE, t = null, message = "onItemAtEndLoaded nextCursor == videoFeedDTO.cursor")
                    }
                    callback.recordSuccess()
                    return@launch
                }

                val insertedItemIds = withContext(boundaryCallback.ioDispatcher) {
                    InsertItemsContinuation(boundaryCallback, dto).insertItemsIntoDb()
                }

                // update cursorInfo
                withContext(boundaryCallback.ioDispatcher) {
                    // The new cursor is saved even if nothing was inserted, so the next
                    // end-of-list load starts after this page.
                    boundaryCallback.updateNextCursor(dto.cursor)
                }

                // A null or empty id list skips this branch; only a page whose ids are all -1
                // triggers the re-insert.
                if (!insertedItemIds.isNullOrEmpty() && insertedItemIds.all { it == -1L }) {
                    if (Timber.treeCount > 0) {
                        Timber.tag("VideoDetailBoundaryCall")
                            .log(Log.VERBOSE, t = null, message = "onItemAtEndLoaded isNullOrEmpty")
                    }

                    // every item was already stored: insert the current video item again
                    val videoDetailItemEntity = withContext(boundaryCallback.ioDispatcher) {
                        VideoDetailEntityMapper(localStore, videoId)()
                    }
                    // Unlike the steps above, this insert runs on the scope's own dispatcher
                    // rather than ioDispatcher.
                    val reInsertedItemId =
                        localDataSource.videoDetailDao.insertVideoDetail(videoDetailItemEntity)
                    if (Timber.treeCount > 0) {
                        Timber.tag("VideoDetailBoundaryCall")
                            .log(Log.VERBOSE, t = null, message = "onItemAtEndLoaded reInsertedItemId $reInsertedItemId")
                    }
                }

                callback.recordSuccess()
            } catch (e: CancellationException) {
                callback.recordFailure(e)
                throw e;
            } catch (e: Throwable) {
                // Any other error, network or database, is logged and recorded as a failed request
                // in the helper.
                ExceptionLogger.logNormal(
                    "video_exception", "onItemAtEndLoaded error is ${e.message}", e
                )
                callback.recordFailure(e)
            }
        }
    }
}
