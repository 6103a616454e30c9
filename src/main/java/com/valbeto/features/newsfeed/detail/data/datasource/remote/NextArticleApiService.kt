/*
 * Declares a suspending fetch of the articles that follow a story within a category, returned as
 * NextArticleDTO items.
 */
package com.valbeto.features.newsfeed.detail.data.datasource.remote

import ay.f_2
import ay.s_2

interface NextArticleApiService {
    @f_2("/api/1.0/next-articles/{catId}/story/{storyId}")
    suspend fun fetchNextArticles(
        @s_2("catId") catId: Long,
        @s_2("storyId") storyId: Long
    ): NextArticleApiDTO<NextArticleDTO>

}
