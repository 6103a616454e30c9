/*
 * Handles back presses on the subscription nudge, enabled from creation. It returns to the video
 * preview, passing a fixed string.
 */
package media.preview.listeners

import androidx.activity.OnBackPressedCallback
import com.valbeto.features.mediapreview.ui.MediaPreviewSubscriptionNudgeFragment

internal class SubscriptionNudgeBackCallback(private val fragment: MediaPreviewSubscriptionNudgeFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.setResultAndClose("video_subscription_continue_video")
    }
}
