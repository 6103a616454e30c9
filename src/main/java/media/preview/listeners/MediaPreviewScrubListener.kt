/*
 * Handles the end of a scrub on the player's time bar; scrub start and move do nothing. When the
 * released position reaches the configured non-subscribed video threshold, it asks the fragment's
 * view model to check the video subscription, using the fragment's deep link data.
 */
package media.preview.listeners

import android.util.Log
import androidx.media3.ui.TimeBar
import app.core.NotificationHelper
import timber.log.Timber
import app.support.DeepLinks
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment

internal class MediaPreviewScrubListener(private val fragment: MediaPreviewVideoFragment) :
    TimeBar.OnScrubListener {

    override fun onScrubStart(timeBar: TimeBar, position: Long) {}

    override fun onScrubMove(timeBar: TimeBar, position: Long) {}

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: seekbar onScrubMove MediaPreviewVideoFragment progress: $position")
        }
        val seekPositionVideoLimit =
            (NotificationHelper.getConfigValue(DeepLinks.nonSubscribedVideoThresholdKey) as Number).toLong()
        // The check runs at or past the threshold. For example, with a threshold of 30000, a
        // release at 30000 or 45000 triggers it, but 29999 does not.
        if (position >= seekPositionVideoLimit) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.DEBUG, null as Throwable?, "VIDEO: seek progress MediaPreviewVideoFragment via scrub, time: $position")
            }
            with(fragment) {
                viewModel.checkForVideoSubscription(
                    videoDeepLinkData.contentId ?: "",
                    videoDeepLinkData.videoThumbUrl,
                    videoDeepLinkData.isInline,
                )
            }
        }
    }
}
