/*
 * Declares two suspend calls to the home video feed endpoint, both returning VideoFeedDTO of
 * VideoFeedItemDTO: a first load that sends only an optional cities value, and a page load that
 * adds a cursor and a direction.
 */
package feed.boundary

import androidx.annotation.WorkerThread
import ay.f_2
import ay.i
import ay.t_2
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO

interface VideoFeedApi {

    @WorkerThread
    @f_2("/api/1.0/feed/video/home")
    suspend fun fetchHomeFeed(
        @i("cities") cities: String?,
    ): VideoFeedDTO<VideoFeedItemDTO>

    @WorkerThread
    @f_2("api/1.0/feed/video/home")
    suspend fun fetchHomeFeedPage(
        @t_2("cursor") cursor: String,
        @t_2("direction") direction: String,
        @i("cities") cities: String?,
    ): VideoFeedDTO<VideoFeedItemDTO>

    companion object
}
