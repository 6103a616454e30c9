/*
 * Records a "Video" content view through the view model's dayEventTracking.
 */
package videodetail

class SendDayEventTracking(private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.dayEventTracking.trackContentViewed("Video")
    }
}
