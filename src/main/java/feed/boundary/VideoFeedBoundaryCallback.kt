/*
 * Fetches more video feed items from the network when the paged list reaches its last item or has
 * no items at all. Each boundary event goes through a PagingRequestHelper, so only one request of
 * each type runs at a time. The result of each request, success or failure, is published as a Flow
 * of NetworkState. Requests run in the injected scope, and database and preference writes switch
 * to the IO dispatcher. The empty-list load stores the fetched items and a cursor row, while the
 * end load passes the response to fetchAction and then saves the next cursor in shared
 * preferences.
 */
package feed.boundary

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.asFlow
import androidx.paging.PagedList
import androidx.paging.PagingRequestHelper
import androidx.paging.createStatusLiveData
import app.prefetch.FeedBoundaryCallbackCoroutine
import app.network.result.NetworkState
import app.di.factories.VideoFeedPersistentDataSource
import app.videofeed2.VideoFeedItem
import app.core.logging.ExceptionLogger
import timber.log.Timber
import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class VideoFeedBoundaryCallback(
    private val videoFeedRemoteDataSource: VideoFeedRemoteDataSource,
    private val videoFeedPersistentDataSource: VideoFeedPersistentDataSource,
    fetchAction: FeedBoundaryCallbackCoroutine,
    val scope: CoroutineScope,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) : PagedList.BoundaryCallback<VideoFeedItem>() {

    /**
     * Held as a suspend function type so the end load can call it directly with the response; the
     * ids it returns are not used here.
     */
    val fetchAction: suspend (VideoFeedDTO<VideoFeedItemDTO>) -> List<Long>? = fetchAction

    /**
     * The helper runs request blocks on the IO dispatcher's executor and ignores a new request
     * while one of the same type is still running.
     */
    val requestHelper = PagingRequestHelper(ioCoroutineDispatcher.asExecutor())
    val statusLiveData: Flow<NetworkState> = requestHelper.createStatusLiveData().asFlow()

    override fun onItemAtEndLoaded(itemAtEnd: VideoFeedItem) {
        if (Timber.treeCount > 0) {
            Timber.tag("VideoFeedBondryCall").log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded")
        }
        // While an AFTER request is in flight this call does nothing, so repeated end-of-list
        // events lead to a single fetch.
        requestHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER, BoundaryRequest(this, itemAtEnd))
    }

    override fun onItemAtFrontLoaded(itemAtFront: VideoFeedItem) {
    }

    @MainThread
    override fun onZeroItemsLoaded() {
        if (Timber.treeCount > 0) {
            Timber.tag("VideoFeedBondryCall").log(Log.VERBOSE, null as Throwable?, "onZeroItemsLoaded")
        }
        requestHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) { callback ->
            scope.launch {
                try {
                    // The selected cities' ids, for example [3, 7], are joined into the string "3,
                    // 7" for the cities header.
                    val clientRequestId = videoFeedPersistentDataSource.cityDataDao.getSelectedLocationIds(50L)
                    val clientRequestIdStr = clientRequestId?.joinToString(prefix = "", postfix = "", separator = ", ")
                    val videoFeedResponse = videoFeedRemoteDataSource.service.fetchHomeFeed(
                        cities = clientRequestIdStr
                    )
                    val results = withContext(ioCoroutineDispatcher) {
                        insertItems(videoFeedResponse)
                    }
                    // The cursor row is written only when insertItems returned at least one id, so
                    // an empty response or one whose items all map away leaves the stored cursor
                    // as it was.
                    if (results != null && results.isNotEmpty()) {
                        val nxtCursor = videoFeedResponse.cursor
                        withContext(ioCoroutineDispatcher) {
                            refreshCursorEntity(nxtCursor, nxtCursor)
                        }
                    }
                    callback.recordSuccess()
                } catch (exc: CancellationException) {
                    callback.recordFailure(exc)
                    throw exc
                } catch (exc: Throwable) {

                    ExceptionLogger.logNormal(
                        module = "video_exception",
                        errorMessage = "onZeroItemsLoaded nextCursor is ${exc.message}",
                        exc
                    )
                    callback.recordFailure(exc)
                }
            }
        }
    }

    /**
     * Returns null when the response has no items, an empty list when none survive mapping, and
     * otherwise the ids returned by fetchAction.
     */
    private suspend fun insertItems(
        response: VideoFeedDTO<VideoFeedItemDTO>
    ): List<Long>? {
        return if (response.feed.isNotEmpty()) {
            val transformed = fetchAction(response).orEmpty()

            if(transformed.isNotEmpty()){
                transformed
            }else{
                emptyList<Long>()
            }
        } else {
            null
        }
    }

    /**
     * The empty-list load passes the same cursor C as both arguments, so the entity stores C in
     * both cursor fields, and hasMore and isFirst are each set to C == null.
     */
    private suspend fun refreshCursorEntity(nextCursor: String?, prefetchedCursor: String?) {
        val cursorInfoEntity = CursorInfoEntity(
                previousCursor = prefetchedCursor,
                nextCursor = nextCursor,
                isEndReached = nextCursor == null,
                isStartReached = prefetchedCursor == null
            )
        videoFeedPersistentDataSource.saveCursorInfo(cursorInfoEntity)
    }

    /**
     * Writes the cursor and the end flag together on the IO dispatcher, so for example a null
     * cursor sets isEndReached to true.
     */
    suspend fun updateNextCursor( nextCursor: String?) {
        withContext(ioCoroutineDispatcher) {
            videoFeedPersistentDataSource.videoFeedSharedPref.nextCursor = nextCursor
            videoFeedPersistentDataSource.videoFeedSharedPref.isEndReached = nextCursor == null
        }
    }

    // The names BoundaryRequest reads this callback's parts by.
    val ioDispatcher get() = ioCoroutineDispatcher
    val persistentDataSource get() = videoFeedPersistentDataSource
    val remoteDataSource get() = videoFeedRemoteDataSource

    companion object {
        suspend fun updateNextCursor(callback: VideoFeedBoundaryCallback, nextCursor: String?) =
            callback.updateNextCursor(nextCursor)
    }
}
