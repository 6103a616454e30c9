/*
 * Provides one category's news feed to the UI and keeps the local database in step with the remote
 * API. getNewsFeedItems pages rows out of the persistent data source. When paging hits an edge,
 * the boundary callback fetches from the network and writes the result back through
 * insertResultIntoDb. A refresh or auto-refresh trigger LiveData is switch-mapped into the flows
 * built by flowRefresh or flowMapPreFetch. A prefetched response parked in the transient data
 * source is later moved into the database by updatePreFetchedRefreshData. Every write path maps
 * API items through rankNewsFeed, which must run off the main thread and may purge read-tracking
 * records.
 */
package com.valbeto.features.newsfeed.feed.repository

import android.os.Looper
import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.paging.AutoRefreshRepoEventHandler
import androidx.paging.Listing
import androidx.paging.PagedList
import androidx.paging.RefreshEventData
import androidx.paging.UpdateFetchedDataResponse
import androidx.paging.toLiveData
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import timber.log.Timber
import app.qualelia.SocialCountsUseCases
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedTransientDataSource
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedBoundaryCallback
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource
import com.valbeto.features.newsfeed.feed.ui.models.SubCategoryMeta
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own. The internal members are reached by helpers outside the
 * class, such as the boundary callback and the flow builders, that receive this repository.
 */
class NewsFeedRepository(
    internal val newsFeedPersistentDataSource: NewsFeedPersistentDataSource,
    private val newsFeedRemoteDataSource: NewsFeedRemoteDataSource,
    internal val newsFeedTransientDataSource: NewsFeedTransientDataSource,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    internal val activitiesCountDelegate: SocialCountsUseCases,
    internal val feedCategoryLocalDataSource: FeedCategoryLocalDataSource,
    private val genericFeedCardItemDataSource: NewsFeedVelsaVexItemDataSource,
    private val newsReadLocalDataSource: NewsReadLocalDataSource,
    internal val modelMapperUtils: ModelMapperUtils,
) {
    /**
     * Builds the paging cursor row for a category, and a null cursor on either side marks that
     * side as exhausted. For example, previous "a" and next null gives isAfterBoundaryReached true
     * and isBeforeBoundaryReached false.
     */
    internal fun getNewCursorEntity(
        previousPageCursor: String?,
        nextPageCursor: String?,
        categoryId: Long,
    ): CursorInfoEntity =
        CursorInfoEntity(
            categoryId,
            previousPageCursor,
            nextPageCursor,
            isEndReached = nextPageCursor == null,
            isStartReached = previousPageCursor == null,
        )

    /**
     * Must run on the main thread because the returned refresh action assigns LiveData.value,
     * which is main-thread only. Each call creates its own boundary callback, refresh trigger and
     * paged list, so separate callers share only the database.
     */
    @MainThread
    fun getNewsFeedItems(
        pageSize: Int,
        categoryInfoParcel: CategoryInfoParcel,
        coroutineScope: CoroutineScope,
    ): Listing<FeedItem> {
        // The insert lambda captures this categoryInfoParcel, so pages fetched at the boundary are
        // ranked and stored under the same category that the paged list reads.
        val newsFeedDBBoundaryCallback =
            NewsFeedBoundaryCallback(
                this,
                newsFeedPersistentDataSource,
                { apiNewsFeedData: ApiNewsFeedDTO ->
                    insertResultIntoDb(apiNewsFeedData, categoryInfoParcel)
                },
                coroutineScope,
                ioCoroutineDispatcher,
                categoryInfoParcel,
            )

        // Nothing is emitted until the refresh action sets a value. Each new Unit makes switchMap
        // drop the previous refresh LiveData and start a fresh refresh flow.
        val refreshTrigger = MutableLiveData<Unit>()

        val refreshState =
            refreshTrigger.switchMap {
                // refresh builds a new flow on every trigger, so each refresh runs its own request
                // rather than replaying an earlier result.
                refresh(categoryInfoParcel).asLiveData()
            }

        /* converting dataSource.Factory into LiveData<PagedList> using toLiveData() extension method to it.
        which starts an endless data observation until it expressly unsub*/
        val livePagedList =
            newsFeedPersistentDataSource
                .getNewsFeed(categoryInfoParcel)
                .toLiveData(
                    PagedList.Config.Builder().setPageSize(pageSize).setEnablePlaceholders(true).build(),
                    // Provide custom boundary callback to
                    // allow for network request requesting only
                    // latest feed items
                    boundaryCallback = newsFeedDBBoundaryCallback,
                )

        // The Listing bundles the paged data, the boundary network state, the refresh state, a
        // refresh action and a retry action. Retry only re-runs requests that the boundary
        // callback's helper recorded as failed.
        return Listing(
            livePagedList.asFlow(),
            newsFeedDBBoundaryCallback.networkState,
            refreshState.asFlow(),
            { refreshTrigger.value = Unit },
            { newsFeedDBBoundaryCallback.helper.retryAllFailed() },
        )
    }

    /**
     * Any exception from the remote fetch propagates to the caller. In that case the social counts
     * step never runs.
     */
    suspend fun fetchFirstPageNewsFeedData(
        categoryInfoParcel: CategoryInfoParcel,
        pageSize: List<Long>,
    ): ApiNewsFeedDTO {
        val apiNewsFeedDTO =
            newsFeedRemoteDataSource.fetchData(
                categoryInfoParcel,
                pageSize,
            )
        // Counts are refreshed before the DTO is returned, so the caller resumes only after that
        // step and everything it launched has finished.
        refreshActivitiesCounts(apiNewsFeedDTO)
        return apiNewsFeedDTO
    }

    // For next page, we just hit api and return as a result
    suspend fun fetchNextPageNewsFeedData(
        categoryInfoParcel: CategoryInfoParcel,
        lastCursorId: String,
        pageSize: List<Long>,
    ): ApiNewsFeedDTO = newsFeedRemoteDataSource.getAfterNewsFeed(categoryInfoParcel, lastCursorId, pageSize).also { apiNewsFeedDTO ->
        refreshActivitiesCounts(apiNewsFeedDTO)
    }

    /**
     * Returns an AutoRefreshRepoEventHandler that owns its own trigger. The emitter action always
     * posts true, and assigning LiveData.value requires the main thread. The data update action
     * later applies whatever prefetch has been stored.
     */
    fun initiatePrefetchNewsFeed(categoryParcel: CategoryInfoParcel): AutoRefreshRepoEventHandler {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "initiatePrefetchNewsFeed : autoRefresh")
        }

        // Stays empty until the emitter action runs, so no prefetch happens just from creating the
        // handler.
        val autoRefreshTrigger = MutableLiveData<Boolean>()

        val refreshTriggerFlow =
            autoRefreshTrigger
                .switchMap { autoRefreshTrigger ->
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "initiatePrefetchNewsFeed : autoRefresh autoRefreshTrigger $autoRefreshTrigger")
                    }
                    // The Boolean from the trigger is passed on as the autoRefresh flag. switchMap
                    // cancels the observation of the previous prefetch flow when a new trigger
                    // arrives.
                    initiatePreFetch(autoRefreshTrigger, categoryParcel).asLiveData()
                }.asFlow()

        return AutoRefreshRepoEventHandler(
            autoRefreshState = refreshTriggerFlow,
            initiatePreFetch = { autoRefreshTrigger.value = true },
            updateFetchedAutoRefreshData = {
                updatePreFetchedRefreshData(categoryParcel)
            },
        )
    }

    /**
     * Delegates to flowMapPreFetch with this repository, so that flow can reach the internal data
     * sources.
     */
    private fun initiatePreFetch(
        autoRefresh: Boolean,
        categoryParcel: CategoryInfoParcel,
    ): Flow<RefreshEventData> = flowMapPreFetch(
        autoRefresh = autoRefresh,
        modelParcel = categoryParcel,
        newsFeedRepository = this,
    )

    /*This function updates copy of last pre fetched feeds into current feed and updates last
    item preFetchedFeed cursor in before preFetchedFeed cursor */
    private suspend fun updatePreFetchedRefreshData(categoryInfoParcel: CategoryInfoParcel): UpdateFetchedDataResponse {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "updatePreFetchedRefreshData : autoRefresh")
        }
        // If no prefetched response is waiting, it returns an unsuccessful result and leaves the
        // database untouched.
        val apiNewsFeedDto =
            newsFeedTransientDataSource.apiNewsFeedData
                ?: return UpdateFetchedDataResponse(false)

        // Both cursors take the same value from the response. If that cursor is null, both
        // boundary flags become true.
        val prefetchedFeedCursor =
            getNewCursorEntity(
                previousPageCursor = apiNewsFeedDto.cursor,
                nextPageCursor = apiNewsFeedDto.cursor,
                categoryId = categoryInfoParcel.catId,
            )

        val newFeedItemEntities =
            mapNewsFeedApiResponseToNewsFeedItemEntity(
                apiNewsFeedDto,
                categoryInfoParcel,
            )
        // With an empty ranked list nothing is written, yet the result is still true. That means
        // the transient data below is cleared in that case too.
        val prefetchResponseResult =
            saveApiNewsFeedResponse(
                newFeedItemEntities,
                prefetchedFeedCursor,
                categoryInfoParcel,
                apiNewsFeedDto.subcategory?.toString(),
            )

        // If prefetch response added to db successfully, we clear the transient data.
        if (prefetchResponseResult) newsFeedTransientDataSource.clear()

        // The reported count is the size of the raw API feed, not the number of rows written.
        return UpdateFetchedDataResponse(
            isRefreshSuccessfully = prefetchResponseResult,
            numberOfItems = apiNewsFeedDto.feed.size,
        )
    }

    /**
     * Produces a new refresh flow bound to this repository and category every time it is called.
     */
    private fun refresh(categoryInfoParcel: CategoryInfoParcel) =
        flowRefresh(
            repository = this,
            modelParcel = categoryInfoParcel,
        )

    /**
     * coroutineScope does not return until every child coroutine started inside it has completed.
     * Any failure among them is rethrown to the fetch caller.
     */
    private suspend fun refreshActivitiesCounts(apiNewsFeedDTO: ApiNewsFeedDTO) {
        coroutineScope {
            flowRefreshActivitiesCounts(this@NewsFeedRepository, apiNewsFeedDTO)
        }
    }

    /**
     * Every API-to-entity mapping in this class goes through rankNewsFeed. As a result, each save
     * also applies ranking and purges read records.
     */
    internal suspend fun mapNewsFeedApiResponseToNewsFeedItemEntity(
        newsFeedApiResponse: ApiNewsFeedDTO,
        categoryInfoParcel: CategoryInfoParcel,
    ): List<NewsFeedWithScreenInfo> {
        return rankNewsFeed(newsFeedApiResponse, categoryInfoParcel)
    }

    /**
     * Uses the persistent source's update path with the category id and subcategory. The cursor
     * rows are left unchanged here.
     */
    internal suspend fun updateHomeNewsFeedDataToDB(
        newsFeedApiResponse: ApiNewsFeedDTO,
        categoryInfoParcel: CategoryInfoParcel,
    ) {
        val newsFeedItemEntityList =
            mapNewsFeedApiResponseToNewsFeedItemEntity(newsFeedApiResponse, categoryInfoParcel)
        // The subcategory is passed as its string form, or null when the response has none.
        newsFeedPersistentDataSource.updateNewsFeedItemEntities(
            newsFeedItemEntityList,
            categoryInfoParcel.catId,
            newsFeedApiResponse.subcategory?.toString(),
        )
    }

    @Suppress("detekt.RethrowCaughtException", "ThrowingExceptionsWithoutMessageOrCause")
    private suspend fun rankNewsFeed(
        newsFeedApiResponse: ApiNewsFeedDTO,
        categoryInfoParcel: CategoryInfoParcel,
    ): List<NewsFeedWithScreenInfo> {
        // Fails fast when called on the main looper, because the read-map query and the record
        // deletion below are database work. Callers must already be on a background dispatcher.
        if (Looper.getMainLooper() == Looper.myLooper()) throw Exception("Should not be on main thread")
            // The map is read once per response and keyed by feed id. Its values are compared
            // against each item's modified timestamp.
            val newsReadMap = newsReadLocalDataSource.getNewsReadStoryMap()
        // Collects the feed ids whose read records are deleted once the whole list has been
        // mapped.
        val toPurgeIds = mutableListOf<Long>()
        // Worked example with the flag on: an item modified at 200 whose stored value is 100
        // counts as updated and read. It is queued for purge and skips the rank-2 branch. A null
        // timestamp or a missing map entry counts as not updated.
        return newsFeedApiResponse.feed.map { feedItem ->
            val newsFeedWithScreenInfo =
                modelMapperUtils.getNewsFeedWithScreenInfo(feedItem, categoryInfoParcel)
            // Only do this ranking if feature enabled
            if (FeatureRegistry.resolve(RemoteConfigFlag.DeprioritizeContentEnableFlag)) {
                // check if an article has been updated, and has been read by user.
                val updatedArticleIfAnyAndRead =
                    newsFeedWithScreenInfo.modifiedTimestamp?.let { modifiedTimestamp ->
                        newsReadMap[newsFeedWithScreenInfo.id]?.let { modifiedTimestampInMap ->
                            modifiedTimestamp > modifiedTimestampInMap
                        } ?: false
                    } ?: false

                // Track article if article has been updated.
                if (updatedArticleIfAnyAndRead) toPurgeIds.add(newsFeedWithScreenInfo.id)
                // Branches are checked in order, so a shuffle-marked story that has been read is
                // given rank 2 before the metadata check can apply.
                when {
                    // for story feed item type,
                    // if it has id that is present in newsReadMap and the item is marked for shuffle,
                    // and if previous condition is not true,
                    // deprioritize the article.
                    newsFeedWithScreenInfo.type == FeedItemTypes.STORY.key &&
                        newsReadMap.containsKey(newsFeedWithScreenInfo.storyId) &&
                        newsFeedWithScreenInfo.shuffle &&
                        !updatedArticleIfAnyAndRead ->
                        newsFeedWithScreenInfo.withRank(2)
                    // for other story feed items,
                    // prioritize based on feed item metadata.
                    newsFeedWithScreenInfo.type == FeedItemTypes.STORY.key ->
                        if (newsFeedWithScreenInfo.metadata?.sectionId == "100000") {
                            // Only a story whose metadata sectionId equals that exact string gets
                            // rank 3. A null metadata falls through to rank 1.
                            newsFeedWithScreenInfo.withRank(3)
                        } else newsFeedWithScreenInfo.withRank(1)
                    else -> newsFeedWithScreenInfo.withRank(1)
                }
            } else {
                // With the flag off, items keep whatever rank the mapper assigned. toPurgeIds then
                // stays empty, so the deletion below receives an empty list.
                newsFeedWithScreenInfo
            }
        }.also { newsReadLocalDataSource.deleteRecords(toPurgeIds) } // delete newsRead records for articles that has been updated.
    }

    /**
     * Ranks the response and replaces the category's stored feed, using one cursor value for both
     * directions. An empty ranked list writes nothing.
     */
    internal suspend fun saveResponseToDB(
        newsFeedApiResponse: ApiNewsFeedDTO,
        categoryInfoParcel: CategoryInfoParcel,
    ) {
        val newsFeedCursorInfoEntity =
            getNewCursorEntity(
                previousPageCursor = newsFeedApiResponse.cursor,
                nextPageCursor = newsFeedApiResponse.cursor,
                categoryId = categoryInfoParcel.catId,
            )

        val newsFeedItemEntityList =
            mapNewsFeedApiResponseToNewsFeedItemEntity(newsFeedApiResponse, categoryInfoParcel)

        saveApiNewsFeedResponse(
            newsFeedItemEntityList,
            newsFeedCursorInfoEntity,
            categoryInfoParcel,
            newsFeedApiResponse.subcategory?.toString(),
        )
    }

    /**
     * Moves the boundary-callback insert onto the IO dispatcher, which satisfies the main-thread
     * check in rankNewsFeed. It returns whatever id list insertResultIntoDbBlock produces.
     */
    private suspend fun insertResultIntoDb(
        newsFeedApiResponse: ApiNewsFeedDTO,
        categoryInfoParcel: CategoryInfoParcel,
    ): List<Long> =
        withContext(ioCoroutineDispatcher) {
            insertResultIntoDbBlock(
                newsFeedApiResponse,
                categoryInfoParcel = categoryInfoParcel,
                newsFeedRepository = this@NewsFeedRepository,
            )
        }

    /**
     * Writes only when there is something to store. An empty list is treated as success so that
     * existing rows and cursors are kept rather than wiped.
     */
    internal suspend fun saveApiNewsFeedResponse(
        newsFeedItemEntityList: List<NewsFeedWithScreenInfo>,
        newsFeedCursorInfoEntity: CursorInfoEntity,
        categoryInfoParcel: CategoryInfoParcel,
        subcategory: String?,
    ): Boolean =
        if (newsFeedItemEntityList.isNotEmpty()) {
            newsFeedPersistentDataSource.refreshNewsFeedItemEntities(
                newsFeedItemEntityList,
                newsFeedCursorInfoEntity,
                categoryInfoParcel,
                subcategory,
            )
        } else {
            true
        }

    /**
     * Shuffling is done entirely by the persistent source on the stored rows.
     */
    suspend fun shuffleNewsFeed() {
        newsFeedPersistentDataSource.shuffleNewsFeed()
    }

    /**
     * The read comes straight from the local database, with no network call or ranking step.
     */
    suspend fun getTopNStoriesOfCategory(
        categoryId: Long,
        limit: Int,
    ): List<NewsFeedWithScreenInfo> = newsFeedPersistentDataSource.getTopNStoriesOfCategory(categoryId, limit)

    /**
     * The flow follows database changes to the subcategory metadata, and it can emit null.
     */
    fun getSubCategoryMetadata(categoryId: Long): Flow<SubCategoryMeta?> =
        newsFeedPersistentDataSource.getSubCategoryMetadata(categoryId)

    // The home category is identified by the id -1
    suspend fun isHomeCategory(categoryId: Long?): Boolean = categoryId != null && categoryId == -1L

    /**
     * Checks only the local category table.
     */
    suspend fun isCategoryExist(categoryId: Long) = feedCategoryLocalDataSource.isCategoryExist(categoryId)

    /**
     * Dismissing a card inserts or updates its stored row. That stored row, not an in-memory flag,
     * records the dismissal.
     */
    suspend fun onDismissVelsaVexFeedItem(velsaVexFeedItem: VelsaVexFeedItem) {
        genericFeedCardItemDataSource.insertOrUpdateVelsaVexInDb(velsaVexFeedItem)
    }

    /**
     * The stored timestamp is what rankNewsFeed later compares against, to detect an article that
     * changed after it was read.
     */
    suspend fun markNewsStoryRead(feedId: Long, readStatus: Boolean, modifiedTimestamp: Long?) {
        newsReadLocalDataSource.markNewsStoryRead(feedId, readStatus, modifiedTimestamp)
    }
}
