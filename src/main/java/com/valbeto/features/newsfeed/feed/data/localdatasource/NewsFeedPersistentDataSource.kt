/*
 * Stores and reads one category's news feed locally. Feed items are always written together with
 * their sub-category metadata, and a per-feed cursor is kept alongside them. Both incremental
 * updates and full refreshes go through insertAllNewsFeedItemEntities. A refresh clears the
 * category, inserts the new items, then stores the cursor, all inside one iDatabase.fetch block.
 * Reads return a paged DataSource that filters by category, edition, supported item types and card
 * ids from preferences. Each row is parsed by blocking the current thread, so the paged list must
 * be consumed off the main thread.
 */
package com.valbeto.features.newsfeed.feed.data.localdatasource

import activities.ActivitiesCountsDao
import android.os.Looper
import androidx.annotation.Size
import androidx.paging.DataSource
import appinfo.IApp
import app.city.CityDataDao
import com.valbeto.features.newsfeed.feed.repository.toNewsFeedParsedDataModel
import com.valbeto.features.newsfeed.feed.repository.toSubCategoryMeta
import com.valbeto.features.newsfeed.feed.ui.models.SubCategoryMeta
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo
import com.valbeto.libraries.appcoredatabase.subcategory.SubCategoryMetaEntity
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.FeedItem
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.UnknownFeedItem
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import app.zalrotia.CursorInfoDao
import app.database.migration.RemoteFetcher
import app.date.DisplayDateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import app.core.logging.ExceptionLogger
import app.storage.newsfeed.NewsFeedDao
import app.storage.newsfeed.NewsFeedReadStoryDao
import preferences.AppPreferences
import app.subcategory.SubCategoryMetaDao

class NewsFeedPersistentDataSource(
    private val newsFeedScreenInfoDao: NewsFeedDao,
    private val iDatabase: RemoteFetcher,
    private val cursorInfoDao: CursorInfoDao,
    private val displayDateFormatter: DisplayDateFormatter,
    private val supportedFeedItemTypes: Array<FeedItemTypes>,
    private val cityDataDao: CityDataDao,
    private val activitiesCountsDao: ActivitiesCountsDao,
    private val appInfo: IApp<String, Int, Boolean, Float>,
    private val appDefaultSharedPreferences: AppPreferences,
    private val newsFeedReadStoryDao: NewsFeedReadStoryDao,
    private val subCategoryMetaDao: SubCategoryMetaDao
) {

    suspend fun getNewsFeedCursor(feedId: Long): CursorInfoEntity? =
        cursorInfoDao.getCursor(feedId)

    /**
     * The metadata row is inserted before the feed items are replaced. The value of run is the
     * replaceFeedItems result, and callers count an entry as inserted when it is zero or more.
     */
    suspend fun insertAllNewsFeedItemEntities(
        newsFeedScreenEntities: List<NewsFeedWithScreenInfo>,
        categoryId: Long,
        subCategoryMeta: String?
    ) = run {
        subCategoryMetaDao.insert(
            SubCategoryMetaEntity(
                categoryId,
                subCategoryMeta
            )
        )
        newsFeedScreenInfoDao.insertOrUpdateFeedItems(newsFeedScreenEntities)
    }

    suspend fun getTopNStoriesOfCategory(
        catId: Long, numberOfStories: Int
    ): List<NewsFeedWithScreenInfo> {
        return newsFeedScreenInfoDao.getFeedItemsByType(catId, numberOfStories, "story")
    }

    suspend fun getTopSelectedOrderedCitiesId(): List<Long> {
        return cityDataDao.getSelectedLocationIds(50L)
    }

    /**
     * Returns true when any entry of the insert result is zero or more, so [-1, 7] gives true and
     * [-1, -1] gives false. An empty list also gives false.
     */
    suspend fun updateNewsFeedItemEntities(
        @Size(min = 1)
        newsFeedScreenEntities: List<NewsFeedWithScreenInfo>,
        categoryId: Long,
        subCategoryMeta: String?
    ): Boolean {
        return insertAllNewsFeedItemEntities(
            newsFeedScreenEntities,
            categoryId,
            subCategoryMeta
        ).any { i -> i >= 0 }
    }

    suspend fun refreshNewsFeedItemEntities(
        @Size(min = 1)
        newsFeedScreenEntities: List<NewsFeedWithScreenInfo>,
        cursorInfoEntity: CursorInfoEntity,
        categoryInfoParcel: CategoryInfoParcel,
        subCategoryMeta: String?
    ): Boolean {
        // The block's Boolean becomes the return value, so the caller learns only whether any row
        // went in, not how many.
        val result = iDatabase.fetch {
            // Deleting first drops the category's old items and metadata. Running the delete after
            // the insert would erase the fresh rows.
            deleteAllData(catId = categoryInfoParcel.catId)

            val result =
                insertAllNewsFeedItemEntities(
                    newsFeedScreenEntities,
                    categoryInfoParcel.catId,
                    subCategoryMeta
                )
            // Negative entries are not counted, so [3, -1, 4] yields 2.
            val rowsInserted = result.count { it >= 0 }

            // The cursor is written only after the items it describes, inside the same block.
            updateNewsFeedCursor(cursorInfoEntity)

            rowsInserted > 0
        }

        return result
    }

    private suspend fun deleteAllData(catId: Long) {
        newsFeedScreenInfoDao.deleteByScreenCatId(catId)
        subCategoryMetaDao.deleteByCategoryId(catId)
    }

    /**
     * Forwards the feed id, the possibly null next cursor and the flag unchanged to updateCursor.
     */
    suspend fun updateNextCursor(feedId: Long, nextCursor: String?, isUpdatingNextCursor: Boolean) {
        cursorInfoDao.updateCursor(feedId, nextCursor, isUpdatingNextCursor)
    }

    suspend fun updateNewsFeedCursor(cursorInfoEntity: CursorInfoEntity) {
        cursorInfoDao.insertCursor(cursorInfoEntity)
    }

    /**
     * Preference values are converted to Long before being passed as the last filter argument of
     * getActiveFeedItems.
     */
    private fun getFeedCardToFilterOut() =
        appDefaultSharedPreferences.genericCardsItemsForOneTimeOnly.map { it.toLong() }

    fun getNewsFeed(categoryInfoParcel: CategoryInfoParcel): DataSource.Factory<Int, FeedItem> {
        return newsFeedScreenInfoDao.getActiveFeedItems(
            categoryInfoParcel.catId,
            appInfo.versionCode().toLong(),
            ArrayList(supportedFeedItemTypes.map { it.key }),
            getFeedCardToFilterOut()
        ).map {
            // Parsing blocks the calling thread, so it must never run on the main thread
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw Exception("Should not be on main thread")
            }
            // runBlocking waits for the suspend parser on the paging thread. This is why the check
            // above fails fast on the main thread instead of freezing the UI.
            runBlocking {
                try {
                    it.toNewsFeedParsedDataModel(displayDateFormatter)
                } catch (e: Exception) {
                    // A row that fails to parse is logged and replaced by an UnknownFeedItem, so
                    // one bad row does not break the whole page.
                    ExceptionLogger.logNormal(
                        module = "news_feed_exception",
                        errorMessage = "feed item $it parsing failed with exception ${e.message}",
                        throwable = e
                    )
                    UnknownFeedItem()
                }
            }
        }
    }

    /**
     * Re-ranks the news feed using the ids of the read stories
     * */
    suspend fun shuffleNewsFeed() {
        // Only the story ids of all read stories are passed to updateRanks, so an empty read
        // history passes an empty list.
        val readStories = newsFeedReadStoryDao.getAllReadStories()
        newsFeedScreenInfoDao.updateRanks(readStories.map { it.storyId })
    }

    /**
     * The count comes straight from countFeedItemsByIds for the given ids within screenCatId, with
     * no further filtering here.
     */
    suspend fun validateNewsFeedEntriesByItemId(
        itemsIds: List<Long>,
        screenCatId: Long
    ): Int =
        newsFeedScreenInfoDao.countFeedItemsByIds(itemsIds, screenCatId)

    /**
     * Each emission of the stored metadata is converted as it arrives. A missing row comes through
     * as null and stays null.
     */
    fun getSubCategoryMetadata(categoryId: Long): Flow<SubCategoryMeta?> {
        return subCategoryMetaDao.findByCategoryId(categoryId).map { it?.toSubCategoryMeta() }
    }
}
