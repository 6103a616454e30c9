/*
 * Declares two suspend calls to the home video feed endpoint, both returning VideoFeedDTO of
 * VideoFeedItemDTO: a first load that sends only an optional cities value, and a page load that
 * adds a cursor and a direction.
 */
package feed.boundary

import androidx.annotation.WorkerThread
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO

interface VideoFeedApi {

    @WorkerThread
    @GET("/api/1.0/feed/video/home")
    suspend fun fetchHomeFeed(
        @Header("cities") cities: String?,
    ): VideoFeedDTO<VideoFeedItemDTO>

    @WorkerThread
    @GET("api/1.0/feed/video/home")
    suspend fun fetchHomeFeedPage(
        @Query("cursor") cursor: String,
        @Query("direction") direction: String,
        @Header("cities") cities: String?,
    ): VideoFeedDTO<VideoFeedItemDTO>

    companion object
}
