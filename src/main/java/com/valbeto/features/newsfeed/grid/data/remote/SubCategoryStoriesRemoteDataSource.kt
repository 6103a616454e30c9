/*
 * Forwards the category id and header string unchanged to the Retrofit service and returns the
 * decoded feed, with no caching or error handling.
 */
package com.valbeto.features.newsfeed.grid.data.remote

import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO

class SubCategoryStoriesRemoteDataSource(
    private val subCategoryStoriesApiService: SubCategoryStoriesApiService,
) {
    suspend fun getAllFeedItems(
        categoryId: String,
        ids: String?,
    ): ApiNewsFeedDTO = subCategoryStoriesApiService.getSubCatsStoriesByCategoryId(
        categoryId,
        ids,
    )
}
