/*
 * Fetches the video feed straight from the network for refresh. fetchFromNetwork requests the feed
 * for the recent cities, and processResponse ranks the items, stores them with their cursor
 * through VideoFeedRepository, and returns the ranked list.
 */
package app.prefetch

import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import network.datasources.NetworkOnlyResource

internal class RefreshResource(private val repository: VideoFeedRepository) :
    NetworkOnlyResource<VideoFeedDTO<VideoFeedItemDTO>, List<VideoFeedItemEntity>>() {
    override suspend fun processResponse(
        response: VideoFeedDTO<VideoFeedItemDTO>,
    ): List<VideoFeedItemEntity> {
        // rankVideoFeed throws on the main thread, so processResponse must run off it.
        val videoEntities = repository.rankVideoFeed(response)
        val cursorEntity =
            VideoFeedRepository.createCursorInfo(response.cursor, response.cursor)
        repository.saveCursorInfo(videoEntities, cursorEntity)
        return videoEntities
    }

    override suspend fun fetchFromNetwork(): VideoFeedDTO<VideoFeedItemDTO> {
        repository.apply {
            // Up to 50 recent cities are sent as one string joined with ", ", such as "A, B". A
            // null result from the DAO sends null.
            return videoFeedRemoteDataSource.service.fetchHomeFeed(
                videoFeedPersistentDataSource.cityDataDao
                    .getSelectedLocationIds(50)?.joinToString(", "),
            )
        }
    }
}
