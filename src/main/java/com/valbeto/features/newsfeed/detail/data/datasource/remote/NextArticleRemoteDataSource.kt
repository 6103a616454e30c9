/*
 * Fetches next-article lists by passing story and category ids straight to the API service.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

class NextArticleRemoteDataSource(
    private val nextArticleApiService: NextArticleApiService,
) {
    /**
     * Suspends until the service call returns; nothing here catches its errors, so they reach the
     * caller.
     */
    suspend fun fetchNextArticles(storyId: Long, categoryId: Long): NextArticleApiDTO<NextArticleDTO> =
        nextArticleApiService.fetchNextArticles(categoryId, storyId)
}
