/*
 * Restarts loading of the video listing, then reports the retry through videoTelemetry with the
 * current screen's source, section and content type.
 */
package videodetail

import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment

internal class RetryAction(private val fragment: VideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.run {
            listing.retry()
            with(videoTelemetry) {
                // Content ID here is the fixed label Video Section, not an item ID.
                sendEvent(
                    "Loading Error Retried",
                    mapOf(
                        "Content ID" to "Video Section",
                        "Source" to screenInfo.previous,
                        "Source Section" to screenInfo.section,
                        "Content Type" to screenInfo.current
                    )
                )
            }
        }
    }
}
