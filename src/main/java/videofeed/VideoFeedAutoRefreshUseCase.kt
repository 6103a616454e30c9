/*
 * Bundles the video feed repository and the auto-refresh enable use case together.
 */
package videofeed

import app.prefetch.VideoFeedRepository

class VideoFeedAutoRefreshUseCase(
    val videoFeedRepository: VideoFeedRepository,
    val autoRefreshEnableUseCase: VideoAutoRefreshEnableUseCase,
)
