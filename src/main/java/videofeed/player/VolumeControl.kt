/*
 * Exposes mute state through the view model's session props, treating a volume of exactly zero as
 * muted.
 */
package videofeed.player

import app.video.PlaybackControls
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment

class VolumeControl(private val feedFragment: VideoFeedFragment) : PlaybackControls {
    override fun release() {
        val manager = feedFragment.viewModel.run { videoAppSessionProps }
        // The toggle only switches between 0 and 1: a volume of 0.4 mutes to 0, and unmuting then
        // restores 1, not 0.4.
        manager.volume = if (manager.volume == 0f) 1f else 0f
    }

    override val volume: Float
        get() = feedFragment.viewModel.videoAppSessionProps.volume

    override fun isMuted(): Boolean {
        return feedFragment.viewModel.videoAppSessionProps.volume == 0f
    }
}
