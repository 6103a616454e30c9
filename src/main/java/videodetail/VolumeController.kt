/*
 * Exposes volume and mute state backed by the view model's session field textScale, where exactly
 * 0f means muted.
 */
package videodetail

import app.video.PlaybackControls
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment

class VolumeController(private val fragment: VideoDetailFragment) : PlaybackControls {
    override val volume: Float
        get() = fragment.viewModel.videoAppSessionProps.textScale

    override fun isMuted(): Boolean = fragment.viewModel.videoAppSessionProps.textScale == 0f

    /**
     * Toggles the value: 0 becomes 1 and any other value becomes 0, so 0.5 mutes.
     */
    override fun release() {
        with(fragment.viewModel.videoAppSessionProps) {
            textScale = if (textScale == 0f) 1f else 0f
        }
    }

}
