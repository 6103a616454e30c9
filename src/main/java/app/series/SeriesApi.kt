/*
 * Retrofit interface that fetches a widget's category feed, with the city sent in the cities
 * header.
 */
package app.series

import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SeriesApi {
    /**
     * widgetId fills the path placeholder, so a value of 5 requests
     * /api/1.0/feed/widget/categories/5.
     */
    @GET("/api/1.0/feed/widget/categories/{widgetId}")
    suspend fun fetchCategoryFeed(
        @Path("widgetId") widgetId: String,
        @Header("cities") city: String?
    ): ApiNewsFeedDTO

    companion object
}
