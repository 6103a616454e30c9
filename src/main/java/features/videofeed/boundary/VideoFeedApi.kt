/*
 * Declares two suspending Retrofit calls on the same video home feed path. One fetches an initial
 * page, optionally keyed by source video and widget. The other pages through the feed with a
 * cursor and a direction. Both send a cities string as a header and decode into VideoFeedDTO.
 */
package features.videofeed.boundary

import androidx.annotation.WorkerThread
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface VideoFeedApi {

    @GET("/api/1.0/feed/video/home")
    @WorkerThread
    suspend fun fetchHomeFeed(
        @Query("srcVideoId") srcVideoId: Long?,
        @Query("widgetId") widgetId: Long?,
        @Header("cities") cities: String?,
    ): VideoFeedDTO<VideoFeedItemDTO>

    @GET("/api/1.0/feed/video/home")
    @WorkerThread
    suspend fun fetchHomeFeedPage(
        @Query("srcVideoId") srcVideoId: Long,
        @Query("cursor") cursor: String?,
        @Query("direction") direction: String?,
        @Header("cities") cities: String?,
    ): VideoFeedDTO<VideoFeedItemDTO>

    companion object {}
}
