/*
 * Wraps the VideoFeedApi service that the boundary callback calls for feed pages.
 */
package feed.boundary

class VideoFeedRemoteDataSource(val service: VideoFeedApi)
