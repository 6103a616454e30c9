/*
 * Network-only resource that fetches the first page of a category's feed for the user's top
 * selected cities and classifies it for the refresh flow. With auto-refresh on, the response is
 * written straight to the database and reported as loaded (state 0). Otherwise its items are
 * checked against stored entries: if the response holds more items than the count returned by
 * validateNewsFeedEntriesByItemId, it is parked in the transient source as pending (state 2);
 * otherwise the saved feed is replaced and reported as state 1, which the collector turns into
 * NoUpdate.
 */
package com.valbeto.features.newsfeed.feed.repository

import android.util.Log
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import network.datasources.NetworkOnlyResource

internal class PreFetchNetworkResource(
    private val shouldAutoRefreshScreen: Boolean,
    private val repository: NewsFeedRepository,
    private val categoryInfoParcel: CategoryInfoParcel
) : NetworkOnlyResource<ApiNewsFeedDTO, PrefetchResponseData>() {

    override suspend fun fetchFromNetwork(): ApiNewsFeedDTO {
        val userCityIList = repository.newsFeedPersistentDataSource.getTopSelectedOrderedCitiesId()
        return repository.fetchFirstPageNewsFeedData(categoryInfoParcel, userCityIList)
    }

    override suspend fun processResponse(response: ApiNewsFeedDTO): PrefetchResponseData {
        return if (shouldAutoRefreshScreen) {
            // update in DB
            if (timber.log.Timber.treeCount > 0) {
                timber.log.Timber.log(Log.DEBUG, null as Throwable?, "updatePreFetchedRefreshData : autoRefresh in DB saveApiNewsFeedResponse")
            }
            repository.saveResponseToDB(response, categoryInfoParcel)
            // loaded
            PrefetchResponseData(
                state = 0, resultCount = response.feed.size
            )
        } else {
            if (timber.log.Timber.treeCount > 0) {
                timber.log.Timber.log(Log.DEBUG, null as Throwable?, "updatePreFetchedRefreshData : autoRefresh in newsFeedTransientDataSource")
            }
            //in cache
            val feedIds = repository.modelMapperUtils.mapFeedResponseJsonToItemId(response.feed)
            val savedItemCount = repository.newsFeedPersistentDataSource.validateNewsFeedEntriesByItemId(
                feedIds, categoryInfoParcel.catId
            ).toInt()
            val totalItemDisplayableItemCount = response.feed.size
            // For example, 20 feed items with a returned count of 18 give state 2 with count 20,
            // while 20 items with a count of 20 give state 1.
            if (response.feed.size > savedItemCount) {
                // pending
                repository.newsFeedTransientDataSource.saveData(apiNewsFeedDTO = response)
                PrefetchResponseData(
                    state = 2, resultCount = totalItemDisplayableItemCount
                )
            } else {
                //replace saved feed, reported as no update
                repository.updateHomeNewsFeedDataToDB(
                    newsFeedApiResponse = response, categoryInfoParcel = categoryInfoParcel
                )
                PrefetchResponseData(state = 1, totalItemDisplayableItemCount)
            }
        }
    }
}
