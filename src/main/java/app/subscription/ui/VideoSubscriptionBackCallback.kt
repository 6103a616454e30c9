/*
 * Back-press handler, enabled from construction, that replaces default back navigation by passing
 * video_subscription_continue_video to the nudge fragment's setResultAndNavigateUp.
 */
package app.subscription.ui

import androidx.activity.OnBackPressedCallback
import com.valbeto.features.videofeed.subscription.ui.VideoFeedSubscriptionNudgeFragment

class VideoSubscriptionBackCallback(
    private val nudgeFragment: VideoFeedSubscriptionNudgeFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        nudgeFragment.setResultAndNavigateUp("video_subscription_continue_video")
    }
}
