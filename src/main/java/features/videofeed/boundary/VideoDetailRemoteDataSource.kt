/*
 * Fetches one page of the video feed, passing the video id in a different argument slot depending
 * on how the video was launched.
 */
package features.videofeed.boundary

import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import launchsource.LaunchSource

class VideoDetailRemoteDataSource(
    val service: VideoFeedApi,
) {

    suspend fun fetchVideoFeed(videoId: Long, loadType: LaunchSource, cityIds: List<Long>?): VideoFeedDTO<VideoFeedItemDTO> {
        val id = null
        // For example, city ids [3, 7] become "3, 7", and a null list stays null.
        val cities = cityIds?.joinToString(", ")
        return when(loadType) {
            LaunchSource.STORY -> {
                // For THUMBNAIL the video id goes in the first slot and null in the second;
                // NOTIFICATION swaps them.
                service.fetchHomeFeed(videoId, id, cities)
            }
            LaunchSource.WIDGET -> {
                service.fetchHomeFeed(id, videoId, cities)
            }
        }
    }
}
