/*
 * Holds one mutable, nullable video feed DTO, null until a caller assigns it.
 */
package app.di.factories

import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO

class VideoFeedDtoHolder {
    var videoFeed: VideoFeedDTO<VideoFeedItemDTO>? = null
}
