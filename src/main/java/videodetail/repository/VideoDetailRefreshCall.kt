/*
 * Fetches a video feed for one source from the remote data source and stores it locally with a
 * cursor record. fetchFromNetwork sends recent city data, the source id and the launch source to
 * the remote call. processResponse takes that same response type, ranks its items through the
 * repository, inserts them with cursor info under the same source id, and returns the ranked list.
 */
package videodetail.repository

import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import launchsource.LaunchSource
import network.datasources.NetworkOnlyResource

class VideoDetailRefreshCall(
    private val repository: VideoDetailRepository,
    private val sourceId: Long,
    private val dataSource: LaunchSource
) : NetworkOnlyResource<VideoFeedDTO<VideoFeedItemDTO>, List<VideoDetailItemEntity>>() {

    override suspend fun processResponse(
        apiResponse: VideoFeedDTO<VideoFeedItemDTO>
    ): List<VideoDetailItemEntity> {
        val ranked = repository.rankVideoFeed(apiResponse, sourceId)

        repository.insertEntities(
            videoEntities = ranked,
            cursorInfoEntity = CursorInfoEntity(
                previousCursor = apiResponse.cursor,
                nextCursor = apiResponse.cursor,
                isEndReached = apiResponse.cursor == null,
                isStartReached = apiResponse.cursor == null
            ),

            timestamp = sourceId
        )
        return ranked
    }

    override suspend fun fetchFromNetwork(): VideoFeedDTO<VideoFeedItemDTO> {

        val batchSize = 50L
        // The latest city data rows, requested with a batch size of 50, travel with the request.
        val mergedContentBlocks = repository.localDataSource.cityDataDao.getSelectedLocationIds(batchSize)
        return repository.remoteDataSource.fetchVideoFeed(
            sourceId,
            dataSource,
            mergedContentBlocks
        )

    }
}
