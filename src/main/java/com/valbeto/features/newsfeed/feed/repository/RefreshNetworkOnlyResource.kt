/*
 * Refreshes a category's first feed page from the network only. The fetch uses the user's top
 * selected cities in order. The response is then mapped to feed entities and saved with a new
 * cursor and subcategory data, and the saved list is returned.
 */
package com.valbeto.features.newsfeed.feed.repository

import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import network.datasources.NetworkOnlyResource

class RefreshNetworkOnlyResource(
    private val repository: NewsFeedRepository,
    private val categoryInfoParcel: CategoryInfoParcel,
) : NetworkOnlyResource<ApiNewsFeedDTO, List<NewsFeedWithScreenInfo>>() {
    override suspend fun fetchFromNetwork(): ApiNewsFeedDTO {
        val topCitiesId = repository.newsFeedPersistentDataSource.getTopSelectedOrderedCitiesId()
        return repository.fetchFirstPageNewsFeedData(categoryInfoParcel, topCitiesId)
    }

    override suspend fun processResponse(data: ApiNewsFeedDTO): List<NewsFeedWithScreenInfo> {
        val feedList = repository.mapNewsFeedApiResponseToNewsFeedItemEntity(
            data,
            categoryInfoParcel,
        )
        // The same response cursor fills both cursor arguments of the new cursor entity.
        val cursorData = repository.getNewCursorEntity(data.cursor, data.cursor, categoryInfoParcel.catId)
        // The subcategory is stored as its JSON text, or as null when the response has none.
        val subcategoryJsonString = data.subcategory?.toString()
        repository.saveApiNewsFeedResponse(feedList, cursorData, categoryInfoParcel, subcategoryJsonString)
        return feedList
    }
}
