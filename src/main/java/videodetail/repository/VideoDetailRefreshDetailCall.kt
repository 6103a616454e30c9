/*
 * Loads the video feed for a single source over the network and saves the ranked result.
 * fetchFromNetwork bundles the latest city data with the source id and launch source into the
 * remote request. processResponse ranks the returned items and writes them with a cursor record
 * keyed by the same source id. It returns the ranked list, so the caller gets exactly what was
 * stored.
 */
package videodetail.repository

import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import launchsource.LaunchSource
import network.datasources.NetworkOnlyResource

class VideoDetailRefreshDetailCall(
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
        // City data fetched with a batch size of 50 is sent along with the source and launch
        // source.
        val mergedContentBlocks = repository.localDataSource.cityDataDao.getSelectedLocationIds(batchSize)
        return repository.remoteDataSource.fetchVideoFeed(
            sourceId,
            dataSource,
            mergedContentBlocks
        )

    }
}
