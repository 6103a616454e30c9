/*
 * Reports a content-viewed event with the fixed type "Video" to day tracking.
 */
package videofeed.player

class SendDayEventTrackingCoroutine(private val viewModel: VideoFeedViewModel) {
    suspend fun execute() {
        viewModel.dayEventTracking.trackContentViewed("Video")
    }
}
