/*
 * Declares Retrofit endpoints for the first page and later cursor-based pages of the home feed and
 * of a category feed. Every call carries an optional cities header. Retrofit leaves out any header
 * or query whose value is null, so callers pass null to omit one.
 */
package com.valbeto.features.newsfeed.feed.data.remotedatasource

import androidx.annotation.WorkerThread
import com.valbeto.libraries.newscommonmodels.feed.dto.ApiNewsFeedDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsFeedAPIService {

  /**
   * The home first page also sends divOnwSupprt, which is 1 unless the caller passes another value
   * or null.
   */
  @WorkerThread
  @GET(HOME_NEWS_FEED_URL)
  suspend fun getHomeInitialNewsFeed(
    @Header(HEADER_CITIES) cities: String?,
    @Header(NEW_COMPONENTS_BACKWARD_COMPATIBILITY_IOS) dividerOnwards: Int? = DIVIDER_ONWARDS
  ): ApiNewsFeedDTO

  @WorkerThread
  @GET("/api/2.0/feed/category/{catId}")
  suspend fun getCategoryInitialNewsFeed(
    @Path(PATH_CATEGORY_ID) catId: Long,
    @Header(HEADER_CITIES) cities: String?
  ): ApiNewsFeedDTO

  @WorkerThread
  @GET(HOME_NEWS_FEED_URL)
  suspend fun getHomeNewsFeedWithCursor(
    @Query(QUERY_NEWS_FEED_CURSOR) cursor: String?,
    @Query(QUERY_NEWS_FEED_DIRECTION) direction: String?,
    @Header(HEADER_CITIES) cities: String?
  ): ApiNewsFeedDTO

  @WorkerThread
  @GET(CATEGORY_NEWS_FEED_URL)
  suspend fun getCategoryNewsFeedWithCursor(
    @Path(PATH_CATEGORY_ID) catId: Long,
    @Query(QUERY_NEWS_FEED_CURSOR) cursor: String?,
    @Query(QUERY_NEWS_FEED_DIRECTION) direction: String?,
    @Header(HEADER_CITIES) cities: String?,
  ): ApiNewsFeedDTO

  companion object {
    private const val QUERY_NEWS_FEED_CURSOR = "cursor"
    private const val QUERY_NEWS_FEED_DIRECTION = "direction"
    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     * CATEGORY_NEWS_FEED_URL has no leading slash, so it resolves below the base URL's path.
     */
    private const val HOME_NEWS_FEED_URL = "/api/2.0/feed/home"
    private const val CATEGORY_NEWS_FEED_URL = "api/2.0/feed/category/{catId}"
    private const val PATH_CATEGORY_ID = "catId"
    private const val NEW_COMPONENTS_BACKWARD_COMPATIBILITY_IOS = "divOnwSupprt"
    private const val HEADER_CITIES = "cities"
    private const val DIVIDER_ONWARDS = 1
  }
}
