/*
 * Declares a suspending fetch of the articles that follow a story within a category, returned as
 * NextArticleDTO items.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

import retrofit2.http.GET
import retrofit2.http.Path

interface NextArticleApiService {
    @GET("/api/1.0/next-articles/{catId}/story/{storyId}")
    suspend fun fetchNextArticles(
        @Path("catId") catId: Long,
        @Path("storyId") storyId: Long
    ): NextArticleApiDTO<NextArticleDTO>

}
