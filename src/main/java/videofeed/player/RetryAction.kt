/*
 * Retries loading the feed listing and records a retry event. The event is tagged with the
 * previous, section and current screen names, and Content ID is a fixed label rather than an item
 * id.
 */
package videofeed.player

import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment

class RetryAction(private val feedFragment: VideoFeedFragment) : () -> Unit {
    override fun invoke() {
        feedFragment.viewModel.run {
            feedListing.retry()
            videoTelemetry.run {
                track(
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
