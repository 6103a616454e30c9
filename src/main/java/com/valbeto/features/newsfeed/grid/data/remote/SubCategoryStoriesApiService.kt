/*
 * Retrofit definition of the sub-category feed request. The category id fills the URL path, and
 * the ids string is sent in the "cities" header.
 */
package com.valbeto.features.newsfeed.grid.data.remote

import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SubCategoryStoriesApiService {
    @GET("/api/2.0/feed/category/subcats/{categoryId}")
    suspend fun getSubCatsStoriesByCategoryId(
        @Path("categoryId") id: String,
        @Header(HEADER_CITIES) ids: String?,
    ): ApiNewsFeedDTO

    companion object {
        const val HEADER_CITIES = "cities"
    }
}
