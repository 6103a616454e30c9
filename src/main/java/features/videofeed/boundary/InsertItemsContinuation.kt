/*
 * Holds one fetched page and stores it through the boundary callback's saveResponse, returning
 * that call's inserted row ids or null.
 */
package features.videofeed.boundary

import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO

class InsertItemsContinuation(
    private val boundaryCallback: VideoDetailBoundaryCallback,
    private val videoFeedDto: VideoFeedDTO<VideoFeedItemDTO>
) {

    suspend fun insertItemsIntoDb(): List<Long>? {
       return boundaryCallback.saveResponse(videoFeedDto)
    }
}
