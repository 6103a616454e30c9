/*
 * Suspend block that maps a fetched feed response into entities for the given category and inserts
 * them through the persistent data source, returning the List<Long> that the insert yields. It
 * ignores the coroutine scope it is given. A null response skips the insert and yields null, and
 * the response's subcategory, when present, is passed on as a string.
 */
package com.valbeto.features.newsfeed.feed.repository

import android.util.Log
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import kotlinx.coroutines.CoroutineScope

/**
 * Helper class for inserting the fetched data into the database
 */
internal class InsertResultIntoDbBlock(
    private val apiNewsFeedDTO: ApiNewsFeedDTO?,
    private val repository: NewsFeedRepository,
    private val categoryInfoParcel: CategoryInfoParcel,
) :
    suspend (CoroutineScope) -> List<Long>? {
    override suspend fun invoke(scope: CoroutineScope): List<Long>? {
        if (timber.log.Timber.treeCount > 0) {
            timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "Inserts the response into the database while also assigning position indices to items.")
        }
        val response = apiNewsFeedDTO ?: return null
        return repository.newsFeedPersistentDataSource.insertAllNewsFeedItemEntities(
            repository.mapNewsFeedApiResponseToNewsFeedItemEntity(response, categoryInfoParcel),
            categoryInfoParcel.catId,
            response.subcategory?.toString()
        )
    }

}
