/*
 * Fills the local feed database from the network when a paged list of feed items for one category
 * runs out. The paging library calls the boundary hooks on the main thread. Each hook hands its
 * work to PagingRequestHelper, which runs at most one request per type. That request launches a
 * coroutine that fetches a page, passes the DTO to the supplied handleResponse to store the items,
 * and saves the returned cursor for the category. The stored next cursor links the calls: the
 * first-page load writes it, and each end-of-list load reads it, fetches with it and replaces it.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.asFlow
import androidx.paging.PagedList
import androidx.paging.PagingRequestHelper
import androidx.paging.createStatusLiveData
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.network.result.DataNotFoundException
import app.core.logging.ExceptionLogger
import kotlinx.coroutines.asExecutor

class NewsFeedBoundaryCallback(
    private val newsFeedRepository: NewsFeedRepository,
    private val newsFeedPersistentDataSource: NewsFeedPersistentDataSource,
    private val handleResponse: suspend (feed: ApiNewsFeedDTO) -> List<Long>,
    private val coroutineScope: CoroutineScope,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val categoryInfoParcel: CategoryInfoParcel
): PagedList.BoundaryCallback<FeedItem>() {

    /**
     * A request type that is already running is not started again until its callback records
     * success or failure, so every path in the launched coroutines records exactly one outcome.
     */
    val helper = PagingRequestHelper(ioCoroutineDispatcher.asExecutor())

    /**
     * Emits the running, success and failure status of the INITIAL and AFTER requests recorded
     * through the helper's callbacks.
     */
    val networkState = helper.createStatusLiveData().asFlow()

    /**
     * Reads the stored cursor row for this category on the IO dispatcher and yields null when none
     * is stored.
     */
    private suspend fun getCursorInfo(): CursorInfoEntity? = withContext(ioCoroutineDispatcher) {
        newsFeedPersistentDataSource.getNewsFeedCursor(categoryInfoParcel.catId)
    }

    /**
     * Runs handleResponse on the IO dispatcher; onZeroItemsLoaded uses the returned ids to tell
     * whether anything was stored.
     */
    private suspend fun insertItemsIntoDb(feedDTO: ApiNewsFeedDTO) = withContext(ioCoroutineDispatcher) {
        handleResponse(feedDTO)
    }

    /**
     * Writes a whole cursor row for the category, unlike updateNextCursor, which changes only the
     * next-cursor fields.
     */
    private suspend fun refreshCursorEntity( previousCursor : String?=null, nextCursor: String?=null) = withContext(ioCoroutineDispatcher) {
        val cursorEntity = CursorInfoEntity(
            feedId = categoryInfoParcel.catId,
            previousCursor = previousCursor,
            nextCursor = nextCursor,
            isEndReached = nextCursor == null,
            isStartReached = previousCursor == null
        )
        newsFeedPersistentDataSource.updateNewsFeedCursor(cursorEntity)
    }

    /**
     * The third argument is nextCursor == null; for example, a response cursor "abc" is stored
     * with false.
     */
    private suspend fun updateNextCursor( nextCursor: String?) = withContext(ioCoroutineDispatcher) {
        newsFeedPersistentDataSource.updateNextCursor(
            categoryInfoParcel.catId,
            nextCursor,
            nextCursor == null
        )
    }

    @MainThread
    override fun onZeroItemsLoaded() {
        if (Timber.treeCount > 0) Timber.tag("NewsFeedBondryCall").log(Log.VERBOSE, null as Throwable?, "onZeroItemsLoaded")
        // If an INITIAL request is already running, this call does nothing.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) { callback ->
            coroutineScope.launch {
                try {
                    val apiNewsFeedResponse = newsFeedRepository.fetchFirstPageNewsFeedData(categoryInfoParcel,
                        newsFeedPersistentDataSource.getTopSelectedOrderedCitiesId())
                    if (Timber.treeCount > 0) Timber.tag("loadTimeTacking").log(Log.DEBUG, null as Throwable?, "onZeroItemsLoaded apiNewsFeedResponse done")
                    val ids = insertItemsIntoDb(apiNewsFeedResponse)
                    if (Timber.treeCount > 0) Timber.tag("loadTimeTacking").log(Log.VERBOSE, null as Throwable?, "onZeroItemsLoaded insertItemsIntoDb done")
                    // An empty id list is turned into DataNotFoundException, so it lands in the
                    // general catch below and is recorded as a failure, and no cursor row is
                    // written.
                    if (ids.isEmpty()){
                        throw DataNotFoundException()
                    }else{
                        // The response's single cursor is stored as both previous and next, so the
                        // next onItemAtEndLoaded fetches starting from it.
                        refreshCursorEntity(apiNewsFeedResponse.cursor, apiNewsFeedResponse.cursor)
                        callback.recordSuccess()
                    }
                } catch (ce: CancellationException) {
                    callback.recordFailure(ce)
                    throw ce
                } catch (ex: Throwable) {
                    val msg = "onZeroItemsLoaded nextCursor is ${ex}.message"
                    ExceptionLogger.logNormal("news_feed_exception", msg, ex)
                    callback.recordFailure(ex)
                }
            }
        }
    }

    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: FeedItem) {
        if(Timber.treeCount > 0) Timber.tag("NewsFeedBondryCall").log(Log.DEBUG, null as Throwable?, "onItemAtEndLoaded")
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback ->
            coroutineScope.launch {
                try {
                    // The cursor comes from the database row, not from itemAtEnd.
                    val nextCursor = getCursorInfo()?.nextCursor

                    // With no stored cursor there is no further page, so success is recorded and
                    // the list stops growing.
                    if (nextCursor.isNullOrBlank()) {
                        if(Timber.treeCount > 0) Timber.tag("NewsFeedBondryCall").log(Log.DEBUG, null as Throwable?, "onItemAtEndLoaded nextCursor is null")
                        callback.recordSuccess()
                        return@launch
                    }
                    val apiNewsFeedResponse =
                        newsFeedRepository.fetchNextPageNewsFeedData(categoryInfoParcel,nextCursor,newsFeedPersistentDataSource.getTopSelectedOrderedCitiesId())
                    if (Timber.treeCount > 0) Timber.tag("loadTimeTacking").log(Log.VERBOSE, null as Throwable?, "onItemAtEndLoaded apiNewsFeedResponse done")
                    // A response that returns the same cursor that was sent is treated as the end:
                    // nothing is inserted and the stored cursor is left as it is.
                    if (nextCursor == apiNewsFeedResponse.cursor){
                        if(Timber.treeCount > 0) Timber.tag("NewsFeedBondryCall").log(Log.DEBUG, null as Throwable?, "onItemAtEndLoaded nextCursor == apiNewsFeedResponse.cursor")
                        callback.recordSuccess()
                        return@launch
                    }else{
                        // Items are stored before the cursor moves, so if insertion throws, the
                        // old cursor stays and the same page is requested next time.
                        insertItemsIntoDb(apiNewsFeedResponse)
                        updateNextCursor(apiNewsFeedResponse.cursor)
                        callback.recordSuccess()
                    }
                } catch (ce: CancellationException) {
                    callback.recordFailure(ce)
                    throw ce
                } catch (ex: Throwable) {
                    val msg = "onItemAtEndLoaded nextCursor is ${ex}.message"
                    ExceptionLogger.logNormal("news_feed_exception", msg, ex)
                    callback.recordFailure(ex)
                }
            }
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: FeedItem) {
        // No-op: only initial and appended pages are fetched.
    }

}
