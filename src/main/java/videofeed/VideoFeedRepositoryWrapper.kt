/*
 * Exposes a video feed repository through a single-property wrapper.
 */
package videofeed

import app.prefetch.VideoFeedRepository

class VideoFeedRepositoryWrapper
    constructor(
        val videoFeedRepository: VideoFeedRepository,
    )
