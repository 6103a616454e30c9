/*
 * Exposes mute state and volume through the view model's shared videoAppSessionProps, treating a
 * textScale of exactly 0 as muted.
 */
package videosummary

import app.video.PlaybackControls
import com.valbeto.features.videofeed.summary.ui.VideoSummaryFragment

class VideoMuteControl(private val fragment: VideoSummaryFragment) : PlaybackControls {
    override fun isMuted(): Boolean =
        fragment.viewModel.videoAppSessionProps.textScale == 0F

    // Toggles between muted (0) and full volume (1)
    override fun release() {
        val viewModel = fragment.viewModel

        // Any nonzero value, not just 1, flips to 0, so 0.5 becomes muted.
        viewModel.videoAppSessionProps.textScale =
            if (viewModel.videoAppSessionProps.textScale == 0F) 1F else 0F
    }

    override val volume: Float
        get() = fragment.viewModel.videoAppSessionProps.currentTextScale()
}
