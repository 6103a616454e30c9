/*
 * Applies a visibility to a button. When the button is hidden while the fragment's paused flag is
 * set, it resumes past the preview limit by seeking the fragment to the configured threshold
 * position.
 */
package media.preview.listeners

import android.view.View
import android.widget.Button
import app.core.NotificationHelper
import app.support.DeepLinks
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment

/**
 * Applies the given visibility to [button].
 *
 * When the button is not visible and the fragment's paused flag is set, the flag is cleared
 * and the fragment seeks to the configured video threshold position.
 */
internal class VideoProgressVisibilityAction(
    private val button: Button,
    private val fragment: MediaPreviewVideoFragment,
) : (Int) -> Unit {
    override fun invoke(visibility: Int) {
        button.visibility = visibility
        if (visibility != View.VISIBLE) {
            with(fragment) {
                if (isPlaybackPaused) {
                    // The flag is cleared before seeking. Repeated hidden visibilities therefore
                    // seek only once, until the flag is set again.
                    isPlaybackPaused = false
                    val progressLimit =
                        NotificationHelper.getConfigValue(DeepLinks.nonSubscribedVideoThresholdKey)
                    updateSeekPosition((progressLimit as Number).toLong())
                }
            }
        }
    }
}
